// Stand-in for media3's androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector (its release step).
package androidx.media3.exoplayer.analytics;

public final class DefaultAnalyticsCollector {
    public boolean released;

    public static void Q(DefaultAnalyticsCollector collector) {
        collector.released = true;
    }
}
