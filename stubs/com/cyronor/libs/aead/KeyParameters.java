// Stand-in for the crypto library's AES-CMAC key parameters.
package com.cyronor.libs.aead;

public final class KeyParameters extends com.cyronor.libs.keyset.KeyParameters {
    public final int keySize;
    public final KeyVariant variant;

    /**
     * Any key size is kept as given, with no check; the library's AES-CMAC parameters reject sizes
     * other than 16 or 32 bytes.
     */
    public KeyParameters(Integer keySize, KeyVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    @Override
    public boolean hasIdRequirement() {
        return variant != KeyVariant.NO_PREFIX;
    }
}
