/*
 * Callback interface with a single no-argument method for callers to implement.
 */
package com.cyronor.openads.listener;

public interface OnAdsSdkListener {
    void onNetworkInitBefore22();
}
