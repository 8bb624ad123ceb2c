// Stand-in for the ad SDK's exposure, cancel and state callbacks.
package com.cyronor.libs.download;

import com.cyronor.libs.adwebview.AdWebViewContract;

public interface ExposureListener {
    void onReport(int type, String message, boolean report);

    void onCancel();

    void onEvent(AdWebViewContract contract);

    void onStateChanged(boolean state);
}
