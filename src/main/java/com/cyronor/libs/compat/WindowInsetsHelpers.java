package com.cyronor.libs.compat;

import android.view.WindowInsets;

import java.util.List;

public abstract class WindowInsetsHelpers {
    /**
     * typeMask is a WindowInsets type mask. rects sets that type's bounding rectangles.
     */
    public static void setBoundingRects(WindowInsets.Builder builder, int typeMask, List rects) {
        builder.setBoundingRects(typeMask, rects);
    }

    public static void setBoundingRectsIgnoringVisibility(WindowInsets.Builder builder, int typeMask, List rects) {
        builder.setBoundingRectsIgnoringVisibility(typeMask, rects);
    }
}
