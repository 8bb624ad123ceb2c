// Stand-in for the ad SDK's ad request, whose result TaskRunnable kind 12 handles; the SDK's request code extends it.
package com.cyronor.libs.fetch;

import com.cyronor.libs.core.AdListener;
import com.cyronor.libs.response.AdResponse;
import com.cyronor.libs.utils.Tools;

import java.lang.ref.Reference;

public abstract class AdRequester {
    public Params params;
    public boolean retryDisabled, cancelled;
    public long startTime;
    public int attempt;
    public Reference<AdListener> listenerRef;

    public abstract void retry(String reason);

    public abstract void fail(int code);

    /** Tells the server that its answer held no ad, through the response's error trackers. */
    public static void reportEmpty(AdResponse response) {
        Tools.reportUrls(response.errorTrackers);
    }

    public static class Params {
        public String requestId;
    }
}
