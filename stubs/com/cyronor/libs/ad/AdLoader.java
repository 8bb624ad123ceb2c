// Stand-in for the ad SDK's native ad loader state.
package com.cyronor.libs.ad;

import com.cyronor.libs.api.AdLoadListener;
import com.cyronor.libs.core.SlotConfig;

public class AdLoader {
    public SlotConfig slotConfig;
    public AdLoadListener loadListener;
    public AdLoadListener adLoadListener;
    public boolean loaded, loading;
    public long loadedAt, duration;
    public int groupId;

    /** Only a loaded ad is exposed. */
    public boolean canReportExposure() {
        return loaded;
    }
}
