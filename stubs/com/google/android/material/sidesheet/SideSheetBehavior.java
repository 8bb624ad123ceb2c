// Stand-in for Material's com.google.android.material.sidesheet.SideSheetBehavior (drag helper i, state h).
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public ViewDragHelper i;
    public int h;

    /** Sets the state. */
    public void a(int state) {
        h = state;
    }
}
