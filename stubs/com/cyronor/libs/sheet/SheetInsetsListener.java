// Stand-in for Material's bottom sheet insets listener state.
package com.cyronor.libs.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetInsetsListener {
    public BottomSheetBehavior behavior;
    public boolean handleGestureInsets;
}
