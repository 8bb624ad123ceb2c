// Stand-in for the ad SDK's main-thread callback: kind 4 tells the loader's listener the failure code.
package com.cyronor.libs.adwebview;

import com.cyronor.libs.ad.AdLoader;

public final class CallbackTask implements Runnable {
    private final Object owner;
    private final int code;
    private final int kind;

    public CallbackTask(Object owner, int code, int kind) {
        this.owner = owner;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            AdLoader loader = (AdLoader) ((MultiTypeHolder) owner).second;
            if (loader.adLoadListener != null) {
                loader.adLoadListener.onAdFailed(code);
            }
        }
    }
}
