// Stand-in for media3's androidx.media3.common.SimpleBasePlayer (its listener notifications).
package androidx.media3.common;

public abstract class SimpleBasePlayer implements Player {
    public static void s(SimpleBasePlayer player, Player.Listener listener, FlagSet flags) {
        listener.onEvents(player, flags);
    }

    public static void d(Tracks tracks, Player.Listener listener) {
        listener.onTracksChanged(tracks);
    }

    public static void F(MediaMetadata mediaMetadata, Player.Listener listener) {
        listener.onMediaMetadataChanged(mediaMetadata);
    }
}
