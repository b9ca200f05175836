/*
 * A Tink key type manager for KMS envelope keys. The key holds only parameters, a key-encryption
 * key URI and a data-key template, so its material is remote. Getting the primitive looks up the
 * KmsClient registered for that URI, takes its Aead, and wraps it in EnvelopeAead, which then
 * creates a data key from the template on each encryption. New keys are built by copying a format
 * into the key, and stored keys are parsed from protobuf bytes with an empty extension registry.
 */
package crypto.aead;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;
import java.util.Objects;

public final class KmsEnvelopeAeadKeyManager extends KeyTypeManager {
    public KmsEnvelopeAeadKeyManager() {
        super(KmsEnvelopeAeadKey.class, new KeyTypeManager.PrimitiveFactory(Aead.class) {
            @Override
            public final Object getPrimitive(Object o) throws GeneralSecurityException {
                KmsEnvelopeAeadKey key = (KmsEnvelopeAeadKey) o;
                String convertedKeyUri = key.getParams().getKekUri();
                // KmsClients.get throws GeneralSecurityException when no registered client
                // supports the URI, so a matching client must be registered beforehand.
                Aead aead = KmsClients.get(convertedKeyUri).getAead(convertedKeyUri);
                return new EnvelopeAead(key.getParams().getDekTemplate(), aead);
            }
        });
    }

    @Override
    public final String getKeyType() {
        // The Registry uses this type URL to route keys of this type to this manager.
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    @Override
    public final KeyData.KeyMaterialType keyMaterialType() {
        // REMOTE means the key-encryption key itself stays in the KMS and only its URI is stored.
        return KeyData.KeyMaterialType.REMOTE;
    }

    @Override
    public final MessageLite parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        return KmsEnvelopeAeadKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public final void validateKey(MessageLite messageLite) throws GeneralSecurityException {
        // Only the key's version is passed to the validator; the parameters are not checked here.
        Validators.c(((KmsEnvelopeAeadKey) messageLite).getVersion());
    }

    @Override
    public final KeyTypeManager.KeyFactory<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey> keyFactory() {
        return new KeyTypeManager.KeyFactory(KmsEnvelopeAeadKeyFormat.class) {
            @Override
            public final Object createKey(MessageLite messageLite) {
                KmsEnvelopeAeadKeyFormat kmsEnvelopeAeadKeyFormat = (KmsEnvelopeAeadKeyFormat) messageLite;
                GeneratedMessageLite.Builder builder = KmsEnvelopeAeadKey.newBuilder();
                // Protobuf-lite builders need copyOnWrite before each direct change to
                // builder.instance.
                builder.copyOnWrite();
                KmsEnvelopeAeadKey.s((KmsEnvelopeAeadKey) builder.instance, kmsEnvelopeAeadKeyFormat);
                Objects.requireNonNull(KmsEnvelopeAeadKeyManager.this);
                builder.copyOnWrite();
                KmsEnvelopeAeadKey.r((KmsEnvelopeAeadKey) builder.instance);
                // The key carries only the format's parameters; no key bytes are generated.
                return (KmsEnvelopeAeadKey) builder.build();
            }

            @Override
            public final MessageLite parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
                return KmsEnvelopeAeadKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            // No format is rejected at this step.
            @Override
            public final void validateKeyFormat(MessageLite messageLite) {
            }
        };
    }
}
