// Stand-in for the ad SDK's banner view (com.quatatix.vivatb.banner.WMBannerView): a plain labelled strip.
package com.quatatix.vivatb.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.quatatix.vivatb.AdCore;
import com.quatatix.vivatb.WindMillError;

public class WMBannerView extends TextView {
    private AdCore core = new AdCore(null);
    private WMBannerAdListener listener;

    public WMBannerView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.rgb(21, 101, 192));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        setOnClickListener(v -> core.post(() -> listener.onAdClicked(core.info())));
    }

    public void setAutoAnimation(boolean animate) {
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(WMBannerAdRequest request) {
        core.destroy();
        AdCore c = core = new AdCore(request.placementId);
        WindMillError error = c.loadError();
        setText("Ad " + c.placementId);
        c.post(() -> {
            c.ready = error == null;
            if (error == null) {
                listener.onAdLoadSuccess(c.placementId);
            } else {
                listener.onAdLoadError(error, c.placementId);
            }
        });
    }

    public boolean isReady() {
        return core.ready;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdCore c = core;
        if (c.ready) {
            c.post(() -> listener.onAdShown(c.info()));
        }
    }

    public void destroy() {
        core.destroy();
    }
}
