/*
 * Keeps one splash ad and its event channel to Dart. loadSplash reuses the current ad when the
 * placement is unchanged and rebuilds it otherwise, and showSplash draws a ready ad over the
 * activity's decor view. destroyAd releases the ad and resets the placement, and sendEvent sends
 * an event name and its extras as one map to the Dart listener when one is attached.
 */
package com.cyronor.libs.flutterads;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyronor.libs.dispatch.AdDispatcher;
import com.cyronor.libs.util.Utils;
import com.cyronor.openads.SVAdsSdkSplash;
import com.cyronor.openads.req.SVSplashAdRequest;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;

public final class SplashEventHandler implements EventChannel.StreamHandler {
    public final EventChannel channel;
    public EventChannel.EventSink sink;
    public SVAdsSdkSplash splashAd;
    public String placementId = "";

    public SplashEventHandler(BinaryMessenger messenger) {
        channel = new EventChannel(messenger, "flutter_ads_plugin/events_SplashAd");
        channel.setStreamHandler(this);
    }

    @Override
    public void onListen(Object args, EventChannel.EventSink sink) {
        this.sink = sink;
    }

    @Override
    public void onCancel(Object args) {
        sink = null;
    }

    public void loadSplash(Activity activity, String placementId) {
        // For example, after loading "A", another loadSplash("A") reloads the same object, while
        // loadSplash("B") destroys it and builds a new one.
        if (splashAd != null && !placementId.equals(this.placementId)) {
            destroyAd();
        }
        this.placementId = placementId;
        if (splashAd == null) {
            SVSplashAdRequest request = new SVSplashAdRequest(placementId, null, null);
            splashAd = new SVAdsSdkSplash(activity, request, new AdDispatcher(this, 2));
        }
        splashAd.loadAdOnly();
    }

    void showSplash(Activity activity) {
        // A missing or unready ad makes the show do nothing, with no event or error reported.
        if (splashAd != null && splashAd.isReady()) {
            ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
            splashAd.showAd(container);
        }
    }

    void destroyAd() {
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
        // Resetting to "" makes the next load build a new ad whatever its placement.
        placementId = "";
    }

    public static void sendEvent(SplashEventHandler handler, String event, HashMap extras) {
        // Events sent while no Dart listener is attached are dropped.
        if (handler.sink == null) return;
        HashMap map = Utils.mapOf("event", event);
        if (extras != null) {
            map.putAll(extras);
        }
        handler.sink.success(map);
    }
}
