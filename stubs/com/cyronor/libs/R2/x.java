// Stand-in for the renamed protobuf-lite GeneratedMessageLite.Builder: holds its own copy of the message being built.
package com.cyronor.libs.R2;

public abstract class x {
    protected final z a;
    protected z instance;

    public x(z defaultInstance) {
        a = defaultInstance;
        instance = (z) defaultInstance.i(4);
    }

    // The clone: a distinct builder holding an equal copy of the message.
    public final x c_4() {
        x copy = a.h();
        copy.instance = instance.copy();
        return copy;
    }

    public final z build() {
        return instance.copy();
    }
}
