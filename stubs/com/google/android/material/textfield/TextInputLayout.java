// Stand-in for Material's com.google.android.material.textfield.TextInputLayout (its edit text d_3).
package com.google.android.material.textfield;

import android.widget.EditText;

public class TextInputLayout {
    public EditText d_3;
}
