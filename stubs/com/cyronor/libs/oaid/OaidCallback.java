// Stand-in for the device-id library's OAID callback.
package com.cyronor.libs.oaid;

public interface OaidCallback {
    void onOaidReady(String oaid);

    void fetchDeviceId(Exception cause);
}
