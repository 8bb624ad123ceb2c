// Stand-in for the renamed protobuf-lite ByteString: immutable bytes, equal by content.
package com.cyronor.libs.R2;

import java.util.Arrays;

public abstract class j {
    public static final j b_3 = new i(new byte[0]);
    final byte[] bytes;

    j(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }

    public final int size() {
        return bytes.length;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof j && Arrays.equals(bytes, ((j) o).bytes);
    }

    @Override
    public final int hashCode() {
        // Protobuf-lite seeds this hash with the length, so the values differ from it, though
        // equal contents still hash alike.
        return Arrays.hashCode(bytes);
    }
}
