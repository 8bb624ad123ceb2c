// Stand-in for the ad SDK's image load callback.
package com.cyronor.libs.ui;

import android.graphics.Bitmap;

import com.cyronor.libs.image.BitmapCallback;

public interface BitmapListener extends BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void onBitmapLoadFailed();
}
