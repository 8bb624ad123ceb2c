// Stand-in for AndroidX Core's androidx.core.view.accessibility.AccessibilityManagerCompat (its listener).
package androidx.core.view.accessibility;

public final class AccessibilityManagerCompat {
    public interface TouchExplorationStateChangeListener {
        void onTouchExplorationStateChanged(boolean enabled);
    }
}
