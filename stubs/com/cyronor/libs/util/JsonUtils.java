// Stand-in for the ad SDK's string helpers.
package com.cyronor.libs.util;

public final class JsonUtils {
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
