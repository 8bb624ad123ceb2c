// Stand-in for media3 HLS's androidx.media3.exoplayer.hls.HlsSampleStreamWrapper (its callback).
package androidx.media3.exoplayer.hls;

public final class HlsSampleStreamWrapper {
    public interface Callback {
        void onPrepared();
    }
}
