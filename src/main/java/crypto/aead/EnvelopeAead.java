/*
 * Implements envelope encryption as a Tink Aead. Each encrypt call creates a fresh data key from
 * the key template, encrypts that key with the wrapping Aead, and encrypts the payload with the
 * new key. Decrypt reverses this: it reads the wrapped key from the header, unwraps it with the
 * same Aead, and decrypts the rest. The data key is wrapped with empty associated data, so the
 * caller's associated data applies only to the payload.
 */
package crypto.aead;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.KeyManagerImpl;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class EnvelopeAead implements Aead {
    public static final byte[] EMPTY_ASSOCIATED_DATA = new byte[0];
    public final KeyTemplate keyData;
    public final Aead dekAead;

    public EnvelopeAead(KeyTemplate keyData, Aead dekAead) {
        this.keyData = keyData;
        this.dekAead = dekAead;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        MessageLite dekKey;
        // The key manager lookup and the newKey permission check happen under the Registry class
        // lock. Encryption fails if new keys are not allowed for the template's type.
        synchronized (Registry.class) {
            KeyManager manager = Registry.getKeyManagerContainerOrThrow(this.keyData.getTypeUrl()).getUntypedKeyManager();
            if (!((Boolean) Registry.newKeyAllowedMap.get(this.keyData.getTypeUrl())).booleanValue()) {
                throw new GeneralSecurityException("newKey-operation not permitted for key type " + this.keyData.getTypeUrl());
            }
            dekKey = ((KeyManagerImpl) manager).newKey(this.keyData.getValue());
        }
        // The serialized data key is both wrapped and turned back into the primitive that encrypts
        // the payload.
        byte[] dekBytes = dekKey.toByteArray();
        byte[] encryptedDek = this.dekAead.encrypt(dekBytes, EMPTY_ASSOCIATED_DATA);
        Aead aead = (Aead) Registry.getPrimitive(this.keyData.getTypeUrl(),
                ByteString.copyFrom(dekBytes, 0, dekBytes.length), Aead.class);
        byte[] encryptedPayload = aead.encrypt(plaintext, associatedData);
        // Layout: 4-byte length of the encrypted DEK, the encrypted DEK, then the encrypted payload.
        return ByteBuffer.allocate(4 + encryptedDek.length + encryptedPayload.length)
                .putInt(encryptedDek.length).put(encryptedDek).put(encryptedPayload).array();
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        try {
            ByteBuffer buf = ByteBuffer.wrap(ciphertext);
            // The first 4 bytes, read big-endian as ByteBuffer does by default, give the
            // wrapped-key length, which must be between 1 and the total length minus 4. For
            // example, a 100-byte input with length 40 leaves a 56-byte payload.
            int dekLength = buf.getInt();
            if (dekLength <= 0 || dekLength > ciphertext.length - 4) {
                throw new GeneralSecurityException("invalid ciphertext");
            }
            byte[] encryptedDek = new byte[dekLength];
            buf.get(encryptedDek, 0, dekLength);
            // Everything after the wrapped key is the payload, which may be empty.
            byte[] encryptedPayload = new byte[buf.remaining()];
            buf.get(encryptedPayload, 0, buf.remaining());
            byte[] dek = this.dekAead.decrypt(encryptedDek, EMPTY_ASSOCIATED_DATA);
            return ((Aead) Registry.getPrimitive(this.keyData.getTypeUrl(), dek)).decrypt(encryptedPayload, associatedData);
        } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException error) {
            // Short or malformed input becomes a GeneralSecurityException. For example, fewer than
            // 4 bytes underflows in getInt and ends up here.
            throw new GeneralSecurityException("invalid ciphertext", error);
        }
    }
}
