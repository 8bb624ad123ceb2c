// Stand-in for the ad SDK's network init callback (com.quatatix.vivatb.WMNetworkInitListener).
package com.quatatix.vivatb;

public interface WMNetworkInitListener {
    void onNetworkInitSuccess(int adnId);

    void onNetworkInitFailed(int adnId, int code, String message);

    void onNetworkInitBefore(int adnId, Object config);
}
