// Stand-in for Flutter's io.flutter.plugin.common.StandardMessageCodec: values pass in memory, nothing is encoded.
package io.flutter.plugin.common;

public final class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
