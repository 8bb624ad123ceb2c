// Stand-in for the renamed protobuf-lite operation index: the op code messages get is the operation's ordinal + 1.
package com.cyronor.libs.o1;

public final class h {
    public static int b(int op) {
        return op - 1;
    }
}
