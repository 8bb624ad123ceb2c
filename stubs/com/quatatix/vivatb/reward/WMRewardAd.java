// Stand-in for the ad SDK's rewarded video (com.quatatix.vivatb.reward.WMRewardAd): no video is played.
package com.quatatix.vivatb.reward;

import android.app.Activity;
import android.content.Context;

import com.quatatix.vivatb.AdCore;
import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.models.AdInfo;

import java.util.HashMap;
import java.util.UUID;

public class WMRewardAd {
    private final AdCore core;
    private WMRewardAdListener listener;

    public WMRewardAd(Context context, WMRewardAdRequest request) {
        core = new AdCore(request.placementId);
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindMillError error = core.loadError();
        core.post(() -> {
            core.ready = error == null;
            if (error == null) {
                listener.onVideoAdLoadSuccess(core.placementId);
            } else {
                listener.onVideoAdLoadError(error, core.placementId);
            }
        });
    }

    public boolean isReady() {
        return core.ready;
    }

    /** Plays start, end, the reward with a fresh transaction id, then close. */
    public void show(Activity activity, HashMap<String, Object> options) {
        if (!core.ready) {
            core.post(() -> listener.onVideoAdPlayError(core.notReady(), core.placementId));
            return;
        }
        core.ready = false;
        AdInfo info = core.info();
        core.post(() -> listener.onVideoAdPlayStart(info));
        core.post(() -> listener.onVideoAdPlayEnd(info));
        core.post(() -> listener.onVideoRewarded(info, UUID.randomUUID().toString(), true));
        core.post(() -> listener.onVideoAdClosed(info));
    }

    public void destroy() {
        core.destroy();
    }
}
