// Stand-in for a renamed library internal: com.cyronor.libs.menu.PopupMenuHelper (also dropdown.PopupMenuHelper), a dropdown's end-icon delegate.
package com.cyronor.libs.menu;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

public class PopupMenuHelper {
    public EditText input;
    public AutoCompleteTextView anchor;
    public boolean wasShowing;
    public boolean popupVisible;

    public void updateVisibility(boolean showing) {
        popupVisible = showing;
    }
}
