package com.cyronor.libs.util;

import java.util.HashMap;

public final class Utils {
    private Utils() {
    }

    public static String numbered(int id, String prefix) {
        return prefix + id;
    }

    /** A mutable map holding one entry, for callers to add more. */
    public static HashMap mapOf(String key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
