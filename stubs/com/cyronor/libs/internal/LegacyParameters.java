// Stands in for the crypto library's renamed parameters known only by their serialized template.
package com.cyronor.libs.internal;

import com.cyronor.libs.common.AppManager;
import com.cyronor.libs.keyset.KeyParameters;
import java.security.GeneralSecurityException;

public final class LegacyParameters extends KeyParameters {
    public final SerializedParameters serialization;

    public LegacyParameters(SerializedParameters serialization) {
        this.serialization = serialization;
    }

    @Override
    public boolean hasIdRequirement() {
        try {
            // Re-parses the template; the real class checks the output prefix type.
            return AppManager.parseParameters(serialization.template.toByteArray()).hasIdRequirement();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
