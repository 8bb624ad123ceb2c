// Stand-in for media3's androidx.media3.exoplayer.source.ProgressiveMediaSource (its extractor factory).
package androidx.media3.exoplayer.source;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.extractor.ExtractorsFactory;

public final class ProgressiveMediaSource {
    public static final class Factory {
        /** An extractor that draws on the given extractors factory. */
        public static ProgressiveMediaExtractor a(ExtractorsFactory extractorsFactory, PlayerId playerId) {
            return new BundledExtractor(extractorsFactory);
        }
    }

    public static final class BundledExtractor implements ProgressiveMediaExtractor {
        public final ExtractorsFactory extractorsFactory;

        BundledExtractor(ExtractorsFactory extractorsFactory) {
            this.extractorsFactory = extractorsFactory;
        }
    }
}
