// Stand-in for media3's androidx.media3.extractor.text.CuesWithTiming.
package androidx.media3.extractor.text;

public final class CuesWithTiming {
}
