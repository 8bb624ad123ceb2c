// Stand-in for the TalkingData analytics SDK's com.tendcloud.tenddata.TalkingDataSDKConfig: keeps each collection switch.
package com.tendcloud.tenddata;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TalkingDataSDKConfig {
    public final Map<String, Boolean> switches = new LinkedHashMap<>();

    private TalkingDataSDKConfig set(String name, boolean enabled) {
        switches.put(name, enabled);
        return this;
    }

    public TalkingDataSDKConfig setIMEIAndMEIDEnabled(boolean b) { return set("IMEIAndMEID", b); }
    public TalkingDataSDKConfig setMACEnabled(boolean b) { return set("MAC", b); }
    public TalkingDataSDKConfig setAppListEnabled(boolean b) { return set("AppList", b); }
    public TalkingDataSDKConfig setLocationEnabled(boolean b) { return set("Location", b); }
    public TalkingDataSDKConfig setWifiEnabled(boolean b) { return set("Wifi", b); }
    public TalkingDataSDKConfig setOAIDEnabled(boolean b) { return set("OAID", b); }
    public TalkingDataSDKConfig setAAIDEnabled(boolean b) { return set("AAID", b); }
    public TalkingDataSDKConfig setVAIDEnabled(boolean b) { return set("VAID", b); }
    public TalkingDataSDKConfig setUDIDEnabled(boolean b) { return set("UDID", b); }
    public TalkingDataSDKConfig setModelEnabled(boolean b) { return set("Model", b); }
    public TalkingDataSDKConfig setOSVersionEnabled(boolean b) { return set("OSVersion", b); }
    public TalkingDataSDKConfig setPixelEnabled(boolean b) { return set("Pixel", b); }

    @Override
    public String toString() {
        return switches.toString();
    }
}
