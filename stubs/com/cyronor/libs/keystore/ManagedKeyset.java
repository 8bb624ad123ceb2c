// Stands in for the crypto library's renamed Android keyset manager: holds the keyset that a ShareKeysetManager read or made.
package com.cyronor.libs.keystore;

import com.cyronor.libs.keyset.KeysetComponent;
import com.cyronor.libs.sharing.ShareKeysetManager;

public final class ManagedKeyset {
    public static final Object LOCK = new Object();
    public final KeysetComponent keyset;

    public ManagedKeyset(ShareKeysetManager manager) {
        this.keyset = (KeysetComponent) manager.keyset;
    }
}
