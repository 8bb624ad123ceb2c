// Stand-in for the video player's scale type names; the same objects as api.ScaleType.
package com.cyronor.libs.video;

import com.cyronor.libs.api.ScaleType;

public final class VideoScaleType {
    public static final ScaleType FIT_XY = ScaleType.FIT_XY;
    public static final ScaleType FIT_START = ScaleType.FIT_START;
    public static final ScaleType FIT_CENTER = ScaleType.FIT_CENTER;
    public static final ScaleType FIT_END = ScaleType.FIT_END;
    public static final ScaleType LEFT_TOP = ScaleType.LEFT_TOP;
    public static final ScaleType LEFT_CENTER = ScaleType.LEFT_CENTER;
    public static final ScaleType LEFT_BOTTOM = ScaleType.LEFT_BOTTOM;
    public static final ScaleType CENTER_TOP = ScaleType.CENTER_TOP;
    public static final ScaleType CENTER = ScaleType.CENTER;
    public static final ScaleType CENTER_BOTTOM = ScaleType.CENTER_BOTTOM;
    public static final ScaleType RIGHT_TOP = ScaleType.RIGHT_TOP;
    public static final ScaleType RIGHT_CENTER = ScaleType.RIGHT_CENTER;
    public static final ScaleType RIGHT_BOTTOM = ScaleType.RIGHT_BOTTOM;
    public static final ScaleType LEFT_TOP_CROP = ScaleType.LEFT_TOP_CROP;
    public static final ScaleType LEFT_CENTER_CROP = ScaleType.LEFT_CENTER_CROP;
    public static final ScaleType LEFT_BOTTOM_CROP = ScaleType.LEFT_BOTTOM_CROP;
    public static final ScaleType CENTER_TOP_CROP = ScaleType.CENTER_TOP_CROP;
    public static final ScaleType CENTER_CROP = ScaleType.CENTER_CROP;
    public static final ScaleType CENTER_BOTTOM_CROP = ScaleType.CENTER_BOTTOM_CROP;
    public static final ScaleType RIGHT_TOP_CROP = ScaleType.RIGHT_TOP_CROP;
    public static final ScaleType RIGHT_CENTER_CROP = ScaleType.RIGHT_CENTER_CROP;
    public static final ScaleType RIGHT_BOTTOM_CROP = ScaleType.RIGHT_BOTTOM_CROP;
    public static final ScaleType START_INSIDE = ScaleType.START_INSIDE;
    public static final ScaleType CENTER_INSIDE = ScaleType.CENTER_INSIDE;
    public static final ScaleType END_INSIDE = ScaleType.END_INSIDE;
}
