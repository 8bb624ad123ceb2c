// Stand-in for AndroidX Window's androidx.window.layout.WindowLayoutInfo.
package androidx.window.layout;

import java.util.List;

/**
 * Without an equals override, two layouts compare by identity here, unlike AndroidX, which
 * compares their display features.
 */
public final class WindowLayoutInfo {
    public final List<Object> displayFeatures;

    public WindowLayoutInfo(List<Object> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }
}
