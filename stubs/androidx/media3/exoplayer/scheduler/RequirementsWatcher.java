// Stand-in for media3's androidx.media3.exoplayer.scheduler.RequirementsWatcher (its listener).
package androidx.media3.exoplayer.scheduler;

public final class RequirementsWatcher {
    public interface Listener {
        void onRequirementsStateChanged(RequirementsWatcher watcher, int notMetRequirements);
    }
}
