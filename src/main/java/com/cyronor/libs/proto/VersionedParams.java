/*
 * Holds a message with three fields (an int version, a nested Params and a key-value field) built
 * around one static default instance. Reads go through the getters, and writes go through static
 * setters that take the target message as their first argument. For six operation codes, the
 * overridden i method returns a flag, the field-name table, a fresh message, a builder, the
 * default instance or a lazily created shared parser.
 */
package com.cyronor.libs.proto;

import com.cyronor.libs.R2.Y;
import com.cyronor.libs.R2.b0;
import com.cyronor.libs.R2.i;
import com.cyronor.libs.R2.j;
import com.cyronor.libs.R2.y;
import com.cyronor.libs.R2.z;

public final class VersionedParams extends z {
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Bit 0x1 records that setParams has been called on this message.
     */
    private int bitField0_;
    private int version_;
    private Params params_;
    private j keyValue_ = com.cyronor.libs.R2.j.b_3;

    public final Params getParams() {
        // Never returns null: an unset params_ yields the Params default instance instead.
        return params_ == null ? Params.getDefaultInstance() : params_;
    }

    public final int getVersion() {
        return version_;
    }

    public final j getKeyValue() {
        return keyValue_;
    }

    public static VersionedParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedParamsBuilder newBuilder() {
        return (VersionedParamsBuilder) DEFAULT_INSTANCE.h();
    }

    public static void setParams(VersionedParams message, Params params) {
        // getClass() throws NullPointerException when message is null, so a null target fails
        // before any field is written.
        message.getClass();
        message.params_ = params;
        message.bitField0_ |= 0x1;
    }

    public static void setKeyValue(VersionedParams message, i keyValue) {
        message.getClass();
        message.keyValue_ = keyValue;
    }

    /**
     * Declared before the static block because static initializers run in textual order; placed
     * after it, the registration would receive null.
     */
    private static final VersionedParams DEFAULT_INSTANCE = new VersionedParams();

    static {
        v(VersionedParams.class, DEFAULT_INSTANCE);
    }

    // Answers the lite runtime's requests, selected by the operation's ordinal.
    @Override
    public final Object i(final int method) {
        switch (com.cyronor.libs.o1.h.b(method)) {
        case 0:
            return (byte) 1;

        case 2:
            // The field names are listed in the same order as the field declarations above.
            return new b0(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {
                            "bitField0_",
                            "version_",
                            "params_",
                            "keyValue_",
                    }
            );

        case 3:
            return new VersionedParams();

        case 4:
            return new VersionedParamsBuilder(DEFAULT_INSTANCE);

        case 5:
            return DEFAULT_INSTANCE;

        case 6: {
            // Double-checked locking: the volatile field is read once without the lock, then
            // checked again under the class lock, so concurrent first calls create only one
            // parser.
            final Y parser = VersionedParams.PARSER;
            if (parser == null) {
                synchronized (VersionedParams.class) {
                    final Y lockedParser = VersionedParams.PARSER;
                    if (lockedParser == null) {
                        return (VersionedParams.PARSER = new y());
                    } else {
                        return lockedParser;
                    }
                }
            } else {
                return parser;
            }
        }

        // Any code without a case, including 1, ends here with a NullPointerException.
        default:
            throw new NullPointerException();
        }
    }

    private volatile static Y PARSER;

}
