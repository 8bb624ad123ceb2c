// Stand-in for media3's androidx.media3.extractor.ExtractorsFactory.
package androidx.media3.extractor;

public interface ExtractorsFactory {
}
