package com.cyronor.libs.proto;

import com.cyronor.libs.R2.S;
import com.cyronor.libs.R2.x;
import com.cyronor.libs.R2.z;

/**
 * Builder for a generated protobuf lite message.
 */
public final class RecordBuilder extends x implements S {
    @Override
    public final Object clone() {
        return c_4();
    }
    @Override
    public final z getDefaultInstanceForType() {
        return a;
    }

    /**
     * Instantiate the builder.
     *
     * @param defaultInstance default instance of the message
     */
    public RecordBuilder(final z defaultInstance) {
        super(defaultInstance);
    }
}
