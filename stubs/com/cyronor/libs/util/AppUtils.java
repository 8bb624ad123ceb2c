// Stand-in for a renamed library internal: com.cyronor.libs.util.AppUtils (edit-text helpers).
package com.cyronor.libs.util;

import android.text.InputType;
import android.widget.EditText;

public final class AppUtils {
    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }
}
