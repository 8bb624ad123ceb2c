// Stand-in for media3's androidx.media3.exoplayer.offline.DownloadManager (its requirements listener).
package androidx.media3.exoplayer.offline;

import androidx.media3.exoplayer.scheduler.RequirementsWatcher;

public final class DownloadManager {
    public int notMetRequirements;

    public static void a(DownloadManager manager, RequirementsWatcher watcher, int notMetRequirements) {
        // Only stores this; media3 also notifies listeners.
        manager.notMetRequirements = notMetRequirements;
    }
}
