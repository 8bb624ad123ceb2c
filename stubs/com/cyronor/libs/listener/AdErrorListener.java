// Stand-in for the ad SDK's app-side ad event listener.
package com.cyronor.libs.listener;

public interface AdErrorListener {
    void onADExposed();

    void onADClosed(int code);
}
