// Stand-in for a renamed library internal: com.cyronor.libs.sheet.BottomSheetHelper, a sheet's settling tracker.
package com.cyronor.libs.sheet;

public class BottomSheetHelper {
    public boolean settling;
    public Object sheet;
    public int targetState;

    public void settle(int state) {
        targetState = state;
        settling = true;
    }
}
