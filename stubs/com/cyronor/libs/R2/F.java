// Stand-in for the renamed protobuf-lite InvalidProtocolBufferException.
package com.cyronor.libs.R2;

import java.io.IOException;

public class F extends IOException {
    public F(String message) {
        super(message);
    }
}
