// Stand-in for AndroidX Window's androidx.window.area.WindowAreaPresentationSessionCallback.
package androidx.window.area;

public interface WindowAreaPresentationSessionCallback {
    void onSessionEnded(Throwable t);
}
