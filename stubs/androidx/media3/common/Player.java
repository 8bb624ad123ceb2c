// Stand-in for media3's androidx.media3.common.Player (its listener).
package androidx.media3.common;

public interface Player {
    interface Listener {
        default void onEvents(Player player, FlagSet events) {
        }

        default void onTracksChanged(Tracks tracks) {
        }

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }
    }
}
