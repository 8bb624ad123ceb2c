// Stand-in for the device-id library's OAID provider.
package com.cyronor.libs.oaid;

public interface OaidProvider {
    boolean isSupported();

    void fetchOaid(OaidCallback callback);
}
