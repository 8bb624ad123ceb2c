// Stand-in for the ad SDK's merged callback class; kind 1 tells the presenter's host that the impression was reported.
package com.cyronor.libs.callback;

import com.cyronor.libs.adwebview.AdView;
import com.cyronor.libs.adwebview.AdWebViewPresenter;

public final class ConnectivityMapper implements Runnable {
    private final Object owner;
    private final int kind;

    public ConnectivityMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AdView host = ((AdWebViewPresenter) owner).host;
            if (host != null && host.listener != null) {
                host.listener.onImpression();
            }
        }
    }
}
