// Stand-in for the ad SDK's image load callback.
package com.cyronor.libs.ui;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);

    void onBitmapLoadFailed();
}
