// Stand-in for the image loader's callback; ui.BitmapListener is the same role and extends it.
package com.cyronor.libs.image;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
