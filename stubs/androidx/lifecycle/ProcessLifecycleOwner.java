// Stand-in for AndroidX Lifecycle's androidx.lifecycle.ProcessLifecycleOwner (its delayed pause/stop step).
package androidx.lifecycle;

public final class ProcessLifecycleOwner {
    public boolean paused;
    public boolean stopped;

    public static void a(ProcessLifecycleOwner owner) {
        owner.paused = true;
        owner.stopped = true;
    }
}
