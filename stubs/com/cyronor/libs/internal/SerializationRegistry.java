// Stands in for the crypto library's renamed parameters serializer: AES-CMAC and AES-SIV parameters to a KeyTemplate message.
package com.cyronor.libs.internal;

import com.cyronor.libs.aead.KeyParameters;
import com.cyronor.libs.daead.SivParameters;
import com.cyronor.libs.proto.KeyTemplate;
import java.security.GeneralSecurityException;

public final class SerializationRegistry {
    public static final SerializationRegistry INSTANCE = new SerializationRegistry();

    public Object serializeParameters(com.cyronor.libs.keyset.KeyParameters parameters) throws GeneralSecurityException {
        KeyTemplate template = new KeyTemplate();
        if (parameters instanceof KeyParameters) {
            KeyParameters cmac = (KeyParameters) parameters;
            KeyTemplate.setKeySize(template, cmac.keySize);
            KeyTemplate.setVariant(template, cmac.variant.ordinal());
        } else if (parameters instanceof SivParameters) {
            SivParameters siv = (SivParameters) parameters;
            KeyTemplate.setKeySize(template, siv.keySize);
            KeyTemplate.setVariant(template, siv.variant.ordinal());
        } else {
            throw new GeneralSecurityException("No serializer for parameters " + parameters);
        }
        // Writes the Java class name as the type URL; the real serializer writes the key type's
        // own type URL.
        KeyTemplate.setTypeUrl(template, parameters.getClass().getName());
        return new SerializedParameters(template);
    }
}
