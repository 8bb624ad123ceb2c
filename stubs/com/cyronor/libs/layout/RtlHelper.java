// Stand-in for Material's ViewUtils.isLayoutRtl.
package com.cyronor.libs.layout;

import android.view.View;

public final class RtlHelper {
    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
