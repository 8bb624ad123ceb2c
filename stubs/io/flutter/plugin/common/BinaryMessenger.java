// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger: channel traffic is routed in memory, no codec.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void setStreamHandler(String channel, EventChannel.StreamHandler handler);

    /** A platform-side call to the Dart side of the channel. */
    void sendToDart(String channel, MethodCall call);
}
