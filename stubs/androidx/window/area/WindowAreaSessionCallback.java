// Stand-in for AndroidX Window's androidx.window.area.WindowAreaSessionCallback.
package androidx.window.area;

public interface WindowAreaSessionCallback {
    void onSessionEnded(Throwable t);
}
