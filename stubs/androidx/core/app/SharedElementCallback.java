// Stand-in for AndroidX Core's androidx.core.app.SharedElementCallback (its ready listener).
package androidx.core.app;

public abstract class SharedElementCallback {
    public interface OnSharedElementsReadyListener {
        void onSharedElementsReady();
    }
}
