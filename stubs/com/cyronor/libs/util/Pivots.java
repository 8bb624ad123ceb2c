// Stand-in for the scalable video view's pivot points, numbered 1..9 (LEFT_TOP .. RIGHT_BOTTOM).
package com.cyronor.libs.util;

public final class Pivots {
    public static int ordinal(int pivot) {
        return pivot - 1;
    }
}
