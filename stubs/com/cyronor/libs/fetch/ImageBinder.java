// Stand-in for the native-ad SDK's image binder: the ad view and the image view it fills.
package com.cyronor.libs.fetch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cyronor.libs.listener.RenderListener;
import com.cyronor.libs.response.AdResponse;

public final class ImageBinder {
    public NativeView adView;
    public ImageView imageView;

    /** The native ad view being rendered. */
    public static final class NativeView {
        public Context context;
        public View loadingView;
        public RenderListener renderListener;
        public AdResponse response;
    }
}
