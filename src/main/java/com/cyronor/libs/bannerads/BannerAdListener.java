package com.cyronor.libs.bannerads;

import com.cyronor.libs.flutterads.PlatformBannerView;
import com.cyronor.libs.util.Utils;
import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.listener.SVOnAdsSdkBannerListener;

import java.util.HashMap;

/**
 * Shows a loaded banner in its platform view's container and reports each callback on the view's
 * channel under the callback's name; load and refresh errors go as "failed" with code and msg.
 */
public final class BannerAdListener implements SVOnAdsSdkBannerListener {
    public final PlatformBannerView view;

    public BannerAdListener(PlatformBannerView view) {
        this.view = view;
    }

    @Override
    public void onAdLoadSuccess(String placementId) {
        // After dispose the banner is null and nothing is shown.
        if (view.banner != null) {
            view.banner.showAd(view.container);
        }
        view.channel.invokeMethod("onAdLoadSuccess", Utils.mapOf("placementId", placementId));
    }

    @Override
    public void onAdLoadError(SVAdError error, String placementId) {
        failed(error, placementId);
    }

    @Override
    public void onAdAutoRefreshFail(SVAdError error, String placementId) {
        failed(error, placementId);
    }

    private void failed(SVAdError error, String placementId) {
        HashMap map = Utils.mapOf("placementId", placementId);
        map.put("code", error.code);
        map.put("msg", error.msg);
        view.channel.invokeMethod("failed", map);
    }

    @Override
    public void onAdAutoRefreshed() {
        view.channel.invokeMethod("onAdAutoRefreshed", null);
    }

    @Override
    public void onAdClicked() {
        view.channel.invokeMethod("onAdClicked", null);
    }

    @Override
    public void onAdClosed() {
        view.container.removeAllViews();
        view.channel.invokeMethod("onAdClosed", null);
    }

    @Override
    public void onAdShown() {
        view.channel.invokeMethod("onAdShown", null);
    }
}
