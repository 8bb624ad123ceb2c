// Stand-in for the ad SDK's splash template view base (com.quatatix.vivatb.widget.SplashBaseView).
package com.quatatix.vivatb.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class SplashBaseView extends FrameLayout {
    public SplashBaseView(Context context) {
        super(context);
    }

    public abstract void startCountDown();
}
