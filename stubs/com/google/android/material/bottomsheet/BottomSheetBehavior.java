// Working replacement for Material's BottomSheetBehavior: the inset state the sheet's insets listener writes.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int insetTop, insetBottom, gestureInsetBottom;
    public boolean paddingBottomSystemWindowInsets, paddingLeftSystemWindowInsets, paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets, marginRightSystemWindowInsets, marginTopSystemWindowInsets;
    public int peekHeight;
    /** The peek height in use: the set one raised above the gesture area. */
    public int calculatedPeekHeight;

    /** Updates the peek height after an inset change. */
    public void r() {
        calculatedPeekHeight = peekHeight + gestureInsetBottom;
    }
}
