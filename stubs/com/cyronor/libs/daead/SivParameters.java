// Stand-in for the crypto library's AES-SIV key parameters.
package com.cyronor.libs.daead;

import com.cyronor.libs.keyset.KeyParameters;

public final class SivParameters extends KeyParameters {
    public final int keySize;
    public final SivVariant variant;

    /**
     * Unlike the crypto library's builder, no key size is rejected here.
     */
    public SivParameters(Integer keySize, SivVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    @Override
    public boolean hasIdRequirement() {
        return variant != SivVariant.NO_PREFIX;
    }
}
