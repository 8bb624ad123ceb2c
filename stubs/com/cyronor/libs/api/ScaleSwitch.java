// Stand-in for the compiler's switch maps over ScaleType and the pivot points.
package com.cyronor.libs.api;

public final class ScaleSwitch {
    public static final int[] scaleTypeCases = new int[ScaleType.values().length];
    public static final int[] pivotCases = new int[9];

    static {
        for (ScaleType t : ScaleType.values()) {
            scaleTypeCases[t.ordinal()] = t.ordinal() + 1;
        }
        for (int i = 0; i < pivotCases.length; i++) {
            pivotCases[i] = i + 1;
        }
    }
}
