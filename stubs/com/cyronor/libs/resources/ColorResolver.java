// Stand-in for Material's MaterialResources.getColorStateList.
package com.cyronor.libs.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class ColorResolver {
    public static ColorStateList getColorStateList(Context context, TypedArray attrs, int index) {
        // Ignores context, unlike Material's AppCompat lookup.
        return attrs.getColorStateList(index);
    }
}
