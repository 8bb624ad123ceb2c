// Stands in for the crypto library's renamed key factory: random key bytes of the parameters' key size.
package com.cyronor.libs.internal;

import com.cyronor.libs.aead.KeyParameters;
import com.cyronor.libs.async.FutureResolver;
import com.cyronor.libs.daead.SivParameters;
import java.security.GeneralSecurityException;

public final class KeyCreationRegistry {
    public static final KeyCreationRegistry INSTANCE = new KeyCreationRegistry();

    public FutureResolver createKey(com.cyronor.libs.keyset.KeyParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        int keySize;
        // Handles only two parameter classes; the real registry dispatches to creators registered
        // per parameters class.
        if (parameters instanceof KeyParameters) {
            keySize = ((KeyParameters) parameters).keySize;
        } else if (parameters instanceof SivParameters) {
            keySize = ((SivParameters) parameters).keySize;
        } else {
            throw new GeneralSecurityException("Creating new keys is not allowed for parameters " + parameters);
        }
        return new FutureResolver(parameters, idRequirement, Randomness.randomBytes(keySize));
    }
}
