// Stand-in for the ad SDK's native-template view manager base (com.quatatix.vivatb.widget.BaseViewManager).
package com.quatatix.vivatb.widget;

import com.quatatix.vivatb.natives.WMNativeAdData;

import java.util.Map;

public class BaseViewManager {
    protected final WMNativeAdData nativeAdData;
    protected final Map<String, Object> templateConfig;
    protected ViewInteractionListener listener;

    public BaseViewManager(WMNativeAdData nativeAdData, Map<String, Object> templateConfig, ViewInteractionListener listener) {
        this.nativeAdData = nativeAdData;
        this.templateConfig = templateConfig;
        this.listener = listener;
    }

    public String getNativeTemplateId() {
        Object id = templateConfig == null ? null : templateConfig.get("templateId");
        return id == null ? null : id.toString();
    }
}
