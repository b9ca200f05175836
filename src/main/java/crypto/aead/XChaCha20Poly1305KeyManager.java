/*
 * A Tink key type manager for XChaCha20-Poly1305 keys. New keys are 32 random bytes from Tink's
 * random source, and createKey does not read the format's contents. Stored keys are parsed from
 * protobuf and accepted only when their value is 32 bytes long. The primitive factory hands a
 * key's raw bytes to q5.h_2 to produce the Aead.
 */
package crypto.aead;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.proto.XChaCha20Poly1305KeyFormat;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Objects;

public final class XChaCha20Poly1305KeyManager extends KeyTypeManager {
    @Override
    public final String getKeyType() {
        // The Registry uses this type URL to route keys of this type to this manager.
        return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
    }

    @Override
    public final KeyData.KeyMaterialType keyMaterialType() {
        // SYMMETRIC means the key value itself is the secret stored in the keyset.
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final MessageLite parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        return XChaCha20Poly1305Key.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public final void validateKey(MessageLite messageLite) throws GeneralSecurityException {
        XChaCha20Poly1305Key key = (XChaCha20Poly1305Key) messageLite;
        Validators.c(key.getVersion());
        // The key must be exactly 32 bytes; for example, a 16-byte value is rejected with this
        // exception.
        if (key.getKeyValue().size() != 32) {
            throw new GeneralSecurityException("invalid XChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    public final KeyTypeManager.KeyFactory<XChaCha20Poly1305KeyFormat, XChaCha20Poly1305Key> keyFactory() {
        return new KeyTypeManager.KeyFactory(XChaCha20Poly1305KeyFormat.class) {
            @Override
            public final Object createKey(MessageLite format) {
                GeneratedMessageLite.Builder builder = XChaCha20Poly1305Key.newBuilder();
                Objects.requireNonNull(XChaCha20Poly1305KeyManager.this);
                // Protobuf-lite builders need copyOnWrite before each direct change to
                // builder.instance.
                builder.copyOnWrite();
                XChaCha20Poly1305Key.r((XChaCha20Poly1305Key) builder.instance);
                // Each key gets a fresh 32 random bytes, the length validateKey requires.
                byte[] randomValue = Random.randBytes(32);
                ByteString keyValue = ByteString.copyFrom(randomValue, 0, randomValue.length);
                builder.copyOnWrite();
                XChaCha20Poly1305Key.s((XChaCha20Poly1305Key) builder.instance, keyValue);
                return (XChaCha20Poly1305Key) builder.build();
            }

            @Override
            public final MessageLite parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
                return XChaCha20Poly1305KeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            @Override
            public final void validateKeyFormat(MessageLite format) {
            }
        };
    }

    public XChaCha20Poly1305KeyManager() {
        super(XChaCha20Poly1305Key.class, new KeyTypeManager.PrimitiveFactory(Aead.class) {
            @Override
            public final Object getPrimitive(Object o) throws InvalidKeyException {
                XChaCha20Poly1305Key key = (XChaCha20Poly1305Key) o;
                // The key bytes are copied out of the ByteString into an array before being passed
                // on.
                return new q5.h_2(key.getKeyValue().toByteArray(), 1);
            }
        });
    }
}
