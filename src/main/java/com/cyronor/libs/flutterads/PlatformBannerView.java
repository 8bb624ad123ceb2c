/*
 * Hosts one banner ad inside a Flutter platform view. An empty FrameLayout is returned as the
 * view, and a per-view method channel carries the failure notice and the dispose request. The
 * constructor creates and loads the banner, and dispose removes the channel handler, clears the
 * container and destroys the banner.
 */
package com.cyronor.libs.flutterads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.cyronor.libs.bannerads.BannerAdListener;
import com.cyronor.libs.util.Utils;
import com.cyronor.openads.SVAdsSdkBanner;
import com.cyronor.openads.req.SVBannerAdRequest;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public final class PlatformBannerView implements PlatformView, MethodChannel.MethodCallHandler {
    public final FrameLayout container;
    public final MethodChannel channel;
    public SVAdsSdkBanner banner;

    public PlatformBannerView(Activity activity, Context context, BinaryMessenger messenger, int id, Map map) {
        container = new FrameLayout(context);
        // The channel name is built from the view id by Utils.numbered, so each banner view gets
        // its own channel.
        channel = new MethodChannel(messenger, Utils.numbered(id, "flutter_ads_plugin/bannerview_"));
        channel.setMethodCallHandler(this);
        // Without an activity or creation parameters no banner is built, banner stays null, and
        // Dart is told through the "failed" method.
        if (activity == null || map == null) {
            Log.w(AdsPlugin.TAG, "Banner creation failed: activity or parameters unavailable");
            channel.invokeMethod("failed", null);
            return;
        }
        // String.valueOf turns a missing codeId into the text "null" rather than throwing.
        String placementId = String.valueOf(map.get("codeId"));
        Log.d(AdsPlugin.TAG, "Banner load requested: ".concat(placementId));
        banner = new SVAdsSdkBanner(activity, new BannerAdListener(this));
        banner.loadAd(new SVBannerAdRequest(placementId, null, null));
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        if (!"dispose".equals(methodCall.method)) {
            result.notImplemented();
            return;
        }
        dispose();
        result.success(null);
    }

    @Override
    public void dispose() {
        channel.setMethodCallHandler(null);
        container.removeAllViews();
        // banner is null after a failed construction or an earlier dispose, so repeat calls from
        // the channel and from the platform skip the destroy.
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
    }
}
