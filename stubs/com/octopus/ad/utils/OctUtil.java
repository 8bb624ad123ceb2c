// Plain stand-in for the Octopus ad SDK's utility singleton: it keeps the last code it was given.
package com.octopus.ad.utils;

public final class OctUtil {
    private static final OctUtil INSTANCE = new OctUtil();
    public int lastCode;

    public static OctUtil a() {
        return INSTANCE;
    }

    public void d(int code) {
        lastCode = code;
    }
}
