// Stand-in for AndroidX Activity's androidx.activity.FullyDrawnReporter.
package androidx.activity;

public final class FullyDrawnReporter {
    public boolean reported;

    /** Reports the activity fully drawn, once. */
    public static void a(FullyDrawnReporter reporter) {
        reporter.reported = true;
    }
}
