// Stand-in for the renamed protobuf-lite LiteralByteString.
package com.cyronor.libs.R2;

public final class i extends j {
    public i(byte[] bytes) {
        super(bytes);
    }
}
