// Stand-in for the ad SDK's template-view callbacks (com.quatatix.vivatb.widget.ViewInteractionListener).
package com.quatatix.vivatb.widget;

import com.quatatix.vivatb.base.WMAdapterError;

public interface ViewInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdShowError(WMAdapterError error);
}
