// Stand-in for the ad SDK's per-network init config (com.quatatix.vivatb.WMNetworkConfig).
package com.quatatix.vivatb;

import java.util.ArrayList;
import java.util.List;

public class WMNetworkConfig {
    final List<WMAdnInit> inits = new ArrayList<>();

    public interface WMAdnInit {
        int getAdnId();

        String getAppKey();

        String getAppId();
    }

    public static class Builder {
        private final WMNetworkConfig config = new WMNetworkConfig();

        public Builder addInitConfig(WMAdnInit init) {
            config.inits.add(init);
            return this;
        }

        public WMNetworkConfig build() {
            return config;
        }
    }
}
