// Stand-in for the renamed protobuf-lite ExtensionRegistryLite as the keyset code names it.
package com.cyronor.libs.protobuf;

import com.cyronor.libs.R2.r;

public final class ProtoRegistry extends r {
    private static final ProtoRegistry EMPTY = new ProtoRegistry();

    public static ProtoRegistry empty() {
        return EMPTY;
    }
}
