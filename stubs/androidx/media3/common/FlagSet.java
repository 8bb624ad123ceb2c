// Stand-in for media3's androidx.media3.common.FlagSet.
package androidx.media3.common;

public final class FlagSet {
}
