/*
 * Bridges one SDK splash ad to an SVOnAdsSdkSplashListener, logging each SDK callback with the pid
 * before forwarding it. Load failures reach the listener as 9902 and present failures as 9903,
 * each with the SDK message. Call loadAdOnly first, then showAd once isReady is true. A present
 * failure, a close or destroy takes the overlay down, and the overlay field names the overlay
 * currently added, or null.
 */
package com.cyronor.openads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyronor.libs.preload.ActivityTracker;
import com.cyronor.libs.util.AppManager;
import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.listener.SVOnAdsSdkSplashListener;
import com.cyronor.openads.req.SVSplashAdRequest;
import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.models.AdInfo;
import com.quatatix.vivatb.splash.WMSplashAd;
import com.quatatix.vivatb.splash.WMSplashAdListener;
import com.quatatix.vivatb.splash.WMSplashAdRequest;

/**
 * Owns one WMSplashAd. showAd renders into an overlay of its own, added on top of the given
 * container and removed on close or destroy, so the container's views stay.
 */
public class SVAdsSdkSplash {

    public Activity mActivity;
    private WMSplashAd splashAd;
    private FrameLayout overlay;

    public SVAdsSdkSplash(Activity activity, SVSplashAdRequest request, final SVOnAdsSdkSplashListener listener) {
        AppManager.logWithPid(AppManager.newBuilder("___"), "___Splash_SVAdsSdkSplash");
        this.mActivity = activity;
        // The activity serves both as the ad's context and as the one ActivityTracker records on
        // each load.
        this.splashAd = new WMSplashAd(activity, new WMSplashAdRequest(AppManager.resolveId(request.getPlacementId()), request.getUserId(), request.getOptions()), new WMSplashAdListener() {

            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                AppManager.logWithPid(AppManager.newBuilder("___"), "___Splash_onSplashAdSuccessLoad=" + placementId);
                listener.onSplashAdLoadSuccess(placementId);
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError error, String placementId) {
                AppManager.logWithPid(AppManager.newBuilder("___"), "___Splash_onSplashAdFailToLoad=" + error.getErrorCode() + ":" + error.getMessage() + ":" + placementId);
                listener.onSplashAdLoadError(SVAdError.parseErr("9902", error.getMessage()), placementId);
            }

            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                AppManager.logWithPid(AppManager.newBuilder("___"), "___Splash_onSplashAdSuccessPresent=" + adInfo);
                listener.onSplashAdShow();
            }

            @Override
            public void onSplashAdFailToPresent(WindMillError error, String placementId) {
                AppManager.logWithPid(AppManager.newBuilder("___"), "___Splash_onSplashAdFailToPresent=" + error.getErrorCode() + ":" + error.getMessage() + ":" + placementId);
                // The overlay is removed before the listener is told, so a listener that inspects
                // or reuses the container sees it without the failed overlay.
                removeOverlay();
                listener.onSplashAdShowError(SVAdError.parseErr("9903", error.getMessage()), placementId);
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
                AppManager.logWithPid(AppManager.newBuilder("___"), "___Splash_onSplashAdClicked=" + adInfo);
                listener.onSplashAdClicked();
            }

            @Override
            public void onSplashClosed(AdInfo adInfo) {
                AppManager.logWithPid(AppManager.newBuilder("___"), "___Splash_onSplashClosed=" + adInfo);
                // Close follows the same order.
                removeOverlay();
                listener.onSplashAdClosed();
            }
        });
    }

    public void loadAdOnly() {
        AppManager.logWithPid(AppManager.newBuilder("___"), "___Splash_loadAdOnly");
        ActivityTracker.update(this.mActivity);
        this.splashAd.loadAdOnly();
    }

    public boolean isReady() {
        return this.splashAd.isReady();
    }

    /**
     * Adds a full-size overlay to container and shows the ad in it; container is never cleared.
     */
    public void showAd(ViewGroup container) {
        AppManager.logWithPid(AppManager.newBuilder("___"), "___Splash_showAd");
        // A null container, or an ad not yet ready, makes the call do nothing, with no callback.
        if (container != null && isReady()) {
            // Any overlay from an earlier show is removed first, so repeated shows never stack
            // overlays.
            removeOverlay();
            this.overlay = new FrameLayout(container.getContext());
            // MATCH_PARENT in both directions makes the overlay fill the container; it is added
            // after the container's existing children.
            container.addView(this.overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.splashAd.showAd(this.overlay);
        }
    }

    public void destroy() {
        // The SDK ad is destroyed before the overlay leaves the view hierarchy.
        this.splashAd.destroy();
        removeOverlay();
    }

    private void removeOverlay() {
        // The field is cleared before removal, so a repeated call, such as destroy after close,
        // finds null and does nothing.
        FrameLayout view = this.overlay;
        this.overlay = null;
        // An overlay that is already detached, or whose parent is not a ViewGroup, is simply
        // forgotten.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
