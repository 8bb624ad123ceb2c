/*
 * Keeps at most one rewarded ad at a time and streams its callbacks to Dart over an event channel.
 * Each load first destroys the previous ad and bumps sessionCounter, and the new listener is
 * tagged with the resulting request id. Callbacks are posted through dispatch to the main thread,
 * where RewardEventTask drops any event whose id no longer matches the counter.
 */
package com.cyronor.libs.flutterads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cyronor.openads.SVAdsSdkReward;
import com.cyronor.openads.req.SVRewardAdRequest;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;
import java.util.Map;

public final class RewardEventHandler implements EventChannel.StreamHandler {
    public final EventChannel channel;
    public SVAdsSdkReward rewardAd;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public EventChannel.EventSink sink;
    /**
     * Bumped by every load and destroy, so only events tagged with the current value reach Dart.
     */
    public long sessionCounter = 0L;

    public RewardEventHandler(BinaryMessenger messenger) {
        channel = new EventChannel(messenger, "flutter_ads_plugin/events_RewardAd");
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

    public void loadRewardAd(Activity activity, String placementId, String userId, Object rawOption) {
        destroyAd();
        // destroyAd has already bumped the counter, and this second bump gives the new load its
        // own id. For example, 4 becomes 5 in destroyAd and then 6 here, so requestId is 6, and a
        // later destroy that sets 7 silences this load.
        sessionCounter += 1L;
        long requestId = sessionCounter;
        // An option value that is not a map becomes an empty map, and its session_id is echoed to
        // Dart as attempt_id, or "" when there is none.
        Map options = rawOption instanceof Map ? (Map) rawOption : new HashMap();
        Object sessionObj = options.get("session_id");
        String attemptId = sessionObj == null ? "" : sessionObj.toString();
        SVRewardAdRequest request = new SVRewardAdRequest(placementId, userId, options);
        RewardListener listener = new RewardListener(0);
        listener.handler = this;
        listener.requestId = requestId;
        listener.attemptId = attemptId;
        rewardAd = new SVAdsSdkReward(activity, activity, request, listener);
        rewardAd.loadAd();
    }

    public void showAd(Object rawOption) {
        // The show is skipped without any event when nothing is loaded or the ad is not ready yet.
        if (rewardAd == null || !rewardAd.isReady()) return;
        HashMap options = rawOption instanceof HashMap ? (HashMap) rawOption : new HashMap();
        rewardAd.show(options);
    }

    public void destroyAd() {
        sessionCounter += 1L;
        if (rewardAd != null) {
            rewardAd.destroy();
            rewardAd = null;
        }
    }

    public static void dispatch(RewardEventHandler handler, long requestId, String attemptId, String event, HashMap extras) {
        handler.mainHandler.post(new RewardEventTask(handler, requestId, event, attemptId, extras));
    }
}
