// Stand-in for the ad SDK's banner view that may stretch its ad to fill its container.
package com.cyronor.libs.adwebview;

import android.content.Context;

import com.cyronor.libs.core.MediaType;

public class ResizableAdView extends AdView {
    public boolean resizeAdToFitContainer;

    public ResizableAdView(Context context) {
        super(context, MediaType.BANNER);
    }

    public boolean getResizeAdToFitContainer() {
        return resizeAdToFitContainer;
    }
}
