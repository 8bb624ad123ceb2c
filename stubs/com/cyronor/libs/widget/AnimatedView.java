// Stand-in for the ad SDK's animated view.
package com.cyronor.libs.widget;

import android.content.Context;
import android.view.View;

public class AnimatedView extends View {
    public AnimatedView(Context context) {
        super(context);
    }

    /** Puts back the properties an animation may have changed. */
    public void reset() {
        setAlpha(1f);
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0f);
        setTranslationY(0f);
        setRotation(0f);
    }
}
