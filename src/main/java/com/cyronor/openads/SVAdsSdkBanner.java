/*
 * Wraps one WMBannerView per SVAdsSdkBanner. The constructor creates the view and attaches a
 * listener, loadAd requests an ad for a placement, and showAd moves the ready view into a caller's
 * container. Vendor banner events are logged and relayed to an SVOnAdsSdkBannerListener, with
 * errors turned into SVAdError. The view is created once and never replaced, so after destroy
 * every later call still reaches the destroyed view.
 */
package com.cyronor.openads;

import android.app.Activity;
import android.os.Process;
import android.util.Log;
import android.view.ViewGroup;

import com.cyronor.libs.preload.ActivityTracker;
import com.cyronor.libs.support.FutureResolver;
import com.cyronor.libs.util.AppManager;
import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.listener.SVOnAdsSdkBannerListener;
import com.cyronor.openads.req.SVBannerAdRequest;
import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.banner.WMBannerAdListener;
import com.quatatix.vivatb.banner.WMBannerAdRequest;
import com.quatatix.vivatb.banner.WMBannerView;
import com.quatatix.vivatb.models.AdInfo;

public class SVAdsSdkBanner {

    public Activity mActivity;
    private WMBannerView bannerView;

    /**
     * The listener is attached during construction, so events from the first loadAd are already
     * relayed.
     */
    public SVAdsSdkBanner(Activity activity, final SVOnAdsSdkBannerListener listener) {
        AppManager.logWithPid(AppManager.newBuilder("___"), "___Banner_SVAdsSdkBanner");
        this.mActivity = activity;
        this.bannerView = new WMBannerView(activity);
        bannerView.setAutoAnimation(true);
        setBannerAdListener(listener);
    }

    /**
     * The activity is passed to ActivityTracker.update before each load. The placement id goes
     * through AppManager.resolveId, while the user id and options pass unchanged.
     */
    public void loadAd(SVBannerAdRequest request) {
        AppManager.logWithPid(AppManager.newBuilder("___"), "___Banner_loadAd");
        if (checkInit()) {
            ActivityTracker.update(this.mActivity);
            this.bannerView.loadAd(new WMBannerAdRequest(AppManager.resolveId(request.getPlacementId()), request.getUserId(), request.getOptions()));
        }
    }

    /**
     * Nothing happens unless the banner has finished loading. A banner that is not ready leaves
     * the container untouched, including its existing children.
     */
    public void showAd(ViewGroup viewGroup) {
        AppManager.logWithPid(AppManager.newBuilder("___"), "___Banner_showAd1");
        WMBannerView view = this.bannerView;
        if (view != null && viewGroup != null && view.isReady()) {
            // Taking the banner from an earlier container, then clearing this one, leaves the
            // banner as the container's only child.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            viewGroup.removeAllViews();
            viewGroup.addView(this.bannerView);
        }
    }

    /**
     * Same as showAd(ViewGroup), but attaches the view with the given layout params, which are not
     * checked for null here.
     */
    public void showAd(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        AppManager.logWithPid(AppManager.newBuilder("___"), "___Banner_showAd2");
        WMBannerView view = this.bannerView;
        if (view != null && viewGroup != null && view.isReady()) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            viewGroup.removeAllViews();
            viewGroup.addView(this.bannerView, layoutParams);
        }
    }

    /**
     * Guards loadAd. When no view exists it logs a warning and returns false.
     */
    private boolean checkInit() {
        if (this.bannerView != null) {
            return true;
        }
        FutureResolver.logWarn("未初始化banner对象");
        return false;
    }

    /**
     * bannerView is not cleared, so isReady, getWidth and getHeight still call the destroyed view
     * afterwards.
     */
    public void destroy() {
        WMBannerView view = this.bannerView;
        if (view != null) {
            view.destroy();
        }
    }

    /**
     * Returns the view's laid-out size in pixels, which Android reports as 0 until the view has
     * been measured and laid out.
     */
    public final int getHeight() {
        return this.bannerView.getHeight();
    }

    public final int getWidth() {
        return this.bannerView.getWidth();
    }

    public boolean isReady() {
        return this.bannerView.isReady();
    }

    /**
     * Replaces any earlier listener on the view. The listener is not null-checked, so passing null
     * makes each callback throw after its log line.
     */
    public void setBannerAdListener(final SVOnAdsSdkBannerListener listener) {
        WMBannerView view = this.bannerView;
        if (view != null) {
            view.setAdListener(new WMBannerAdListener() {

                @Override
                public void onAdAutoRefreshFail(WindMillError error, String placementId) {
                    StringBuilder builder = AppManager.newBuilder("___");
                    FutureResolver.appendPid(builder, "___Banner_onAdAutoRefreshFail=");
                    Log.d("SV######TAG", builder.append(error.getErrorCode()).append(":").append(error.getMessage()).append(":").append(placementId).toString());
                    // Auto-refresh failures and load errors both use code "9902", so only the
                    // callback method tells them apart.
                    listener.onAdAutoRefreshFail(SVAdError.parseErr("9902", error.getMessage()), placementId);
                }

                @Override
                public void onAdAutoRefreshed(AdInfo adInfo) {
                    StringBuilder builder = AppManager.newBuilder("___");
                    FutureResolver.appendPid(builder, "___Banner_onAdAutoRefreshed=");
                    Log.d("SV######TAG", builder.append(adInfo.toString()).toString());
                    listener.onAdAutoRefreshed();
                }

                @Override
                public void onAdClicked(AdInfo adInfo) {
                    StringBuilder builder = AppManager.newBuilder("___");
                    FutureResolver.appendPid(builder, "___Banner_onAdClicked=");
                    Log.d("SV######TAG", builder.append(adInfo.toString()).toString());
                    listener.onAdClicked();
                }

                @Override
                public void onAdClosed(AdInfo adInfo) {
                    StringBuilder builder = AppManager.newBuilder("___");
                    FutureResolver.appendPid(builder, "___Banner_onAdClosed=");
                    Log.d("SV######TAG", builder.append(adInfo.toString()).toString());
                    listener.onAdClosed();
                }

                @Override
                public void onAdLoadError(WindMillError error, String placementId) {
                    StringBuilder builder = AppManager.newBuilder("___");
                    FutureResolver.appendPid(builder, "___Banner_onAdLoadError=");
                    Log.d("SV######TAG", builder.append(error.getErrorCode()).append(":").append(error.getMessage()).append(":").append(placementId).toString());
                    listener.onAdLoadError(SVAdError.parseErr("9902", error.getMessage()), placementId);
                }

                @Override
                public void onAdLoadSuccess(String placementId) {
                    Log.d("SV######TAG", AppManager.newBuilder("___").append(Process.myPid()).append("___Banner_onAdLoadSuccess=").append(placementId).toString());
                    listener.onAdLoadSuccess(placementId);
                }

                @Override
                public void onAdShown(AdInfo adInfo) {
                    StringBuilder builder = AppManager.newBuilder("___");
                    FutureResolver.appendPid(builder, "___Banner_onAdShown=");
                    Log.d("SV######TAG", builder.append(adInfo.toString()).toString());
                    listener.onAdShown();
                }
            });
        }
    }
}
