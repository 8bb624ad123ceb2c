package com.cyronor.libs.compat;

import android.view.WindowInsets;

import java.util.List;

public abstract class WindowInsetsHelpers {
    /**
     * i is a WindowInsets type mask. The list sets that type's bounding rectangles.
     */
    public static void setBoundingRects(WindowInsets.Builder builder, int i, List list) {
        builder.setBoundingRects(i, list);
    }

    public static void setBoundingRectsIgnoringVisibility(WindowInsets.Builder builder, int i, List list) {
        builder.setBoundingRectsIgnoringVisibility(i, list);
    }
}
