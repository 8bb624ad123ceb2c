// Stand-in for media3's androidx.media3.exoplayer.video.CompositingVideoSinkProvider (its flush step).
package androidx.media3.exoplayer.video;

public final class CompositingVideoSinkProvider {
    public int pendingFlushCount;

    public static void a(CompositingVideoSinkProvider provider) {
        if (provider.pendingFlushCount > 0) {
            provider.pendingFlushCount--;
        }
    }
}
