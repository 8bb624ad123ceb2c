// Stand-in for Material's calendar item style, read from a style resource.
package com.cyronor.libs.calendarstyle;

import android.content.Context;

public final class ItemStyle {
    public final int styleResId;

    private ItemStyle(int styleResId) {
        this.styleResId = styleResId;
    }

    public static ItemStyle create(Context context, int styleResId) {
        if (styleResId == 0) {
            throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
        }
        return new ItemStyle(styleResId);
    }
}
