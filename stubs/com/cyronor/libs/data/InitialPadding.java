// Stand-in for Material's ViewUtils.RelativePadding: a view's padding before insets.
package com.cyronor.libs.data;

public final class InitialPadding {
    public int start, top, end, bottom;
}
