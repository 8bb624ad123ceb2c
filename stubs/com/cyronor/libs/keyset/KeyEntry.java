// Stands in for the crypto library's renamed keyset-handle entry.
package com.cyronor.libs.keyset;

import com.cyronor.libs.async.FutureResolver;
import com.cyronor.libs.proto.KeyState;
import com.cyronor.libs.shared.Variant;

public final class KeyEntry {
    public static final Variant DEFAULT_VARIANT = new Variant(0);
    public final FutureResolver key;
    public final KeyState status;
    public final int id;
    public final boolean primary;
    public final boolean flagged;
    public final Variant variant;

    public KeyEntry(FutureResolver key, KeyState status, int id, boolean primary, boolean flagged, Variant variant) {
        this.key = key;
        this.status = status;
        this.id = id;
        this.primary = primary;
        this.flagged = flagged;
        this.variant = variant;
    }
}
