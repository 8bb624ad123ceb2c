// Stand-in for the ad SDK's load/show machinery: answers from its input on the main looper, no network.
package com.quatatix.vivatb;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quatatix.vivatb.models.AdInfo;

public class AdCore {
    public final String placementId;
    public boolean ready;
    private boolean destroyed;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AdCore(String placementId) {
        this.placementId = placementId;
    }

    /** Null when a load succeeds: the SDK is started and the placement id is not empty. */
    public WindMillError loadError() {
        if (!WindMillAd.started()) {
            return new WindMillError(600001, "sdk not started");
        }
        return TextUtils.isEmpty(placementId) ? new WindMillError(600002, "placement id is empty") : null;
    }

    public WindMillError notReady() {
        return new WindMillError(600003, "ad not ready");
    }

    /** Posts r to the main looper; nothing runs after destroy. */
    public void post(Runnable r) {
        main.post(() -> {
            if (!destroyed) {
                r.run();
            }
        });
    }

    public AdInfo info() {
        return new AdInfo(placementId);
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        main.removeCallbacksAndMessages(null);
    }
}
