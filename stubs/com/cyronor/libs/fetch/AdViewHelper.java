// Stand-in for the native-ad SDK's view helper, called once the image is shown.
package com.cyronor.libs.fetch;

import android.view.View;

public final class AdViewHelper {
    private AdViewHelper() {
    }

    /** Hides the view's loading indicator. */
    public static void hide(ImageBinder.NativeView adView) {
        if (adView.loadingView != null) {
            adView.loadingView.setVisibility(View.GONE);
        }
    }
}
