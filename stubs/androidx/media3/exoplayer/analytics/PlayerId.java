// Stand-in for media3's androidx.media3.exoplayer.analytics.PlayerId.
package androidx.media3.exoplayer.analytics;

public final class PlayerId {
}
