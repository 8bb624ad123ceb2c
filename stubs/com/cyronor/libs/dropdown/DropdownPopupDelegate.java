// Stand-in for a renamed library internal: com.cyronor.libs.dropdown.DropdownPopupDelegate, a clear-text icon delegate.
package com.cyronor.libs.dropdown;

public class DropdownPopupDelegate {
    public boolean popupVisible;

    public void setPopupVisible(boolean visible) {
        popupVisible = visible;
    }
}
