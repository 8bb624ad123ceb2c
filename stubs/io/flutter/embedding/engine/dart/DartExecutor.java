// Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor: the in-memory messenger, with the Dart side's hooks.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public final class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
    private final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();
    private final Map<String, EventChannel.EventSink> activeSinks = new HashMap<>();
    /** Dart side: receives each platform call to Dart with its channel name. */
    public BiConsumer<String, MethodCall> dartReceiver;

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            methodHandlers.remove(channel);
        } else {
            methodHandlers.put(channel, handler);
        }
    }

    @Override
    public void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
        if (handler == null) {
            streamHandlers.remove(channel);
        } else {
            streamHandlers.put(channel, handler);
        }
    }

    @Override
    public void sendToDart(String channel, MethodCall call) {
        if (dartReceiver != null) {
            dartReceiver.accept(channel, call);
        }
    }

    /** Dart side: invokes a method; reply gets one answer, now or later. No handler answers notImplemented. */
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = methodHandlers.get(channel);
        MethodChannel.Result once = new OnceResult(reply);
        if (handler == null) {
            once.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), once);
        } catch (RuntimeException e) {
            once.error("error", e.getMessage(), null);
        }
    }

    /** Dart side: listens on an event channel; a stream already open there is cancelled first. */
    public void listen(String channel, Object arguments, EventChannel.EventSink events) {
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        if (handler == null) {
            // With no stream handler this stub throws, unlike Flutter, where the listen message
            // finds no handler and the Dart side gets a missing-plugin error.
            throw new IllegalStateException("No stream handler on " + channel);
        }
        if (activeSinks.remove(channel) != null) {
            handler.onCancel(null);
        }
        EventChannel.EventSink sink = new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                // Events of a cancelled or replaced stream are dropped.
                if (activeSinks.get(channel) == this) {
                    events.success(event);
                }
            }
        };
        activeSinks.put(channel, sink);
        // A RuntimeException from onListen propagates here and the sink stays registered, unlike
        // Flutter, which catches it, clears the active sink and answers the listen call with an
        // error.
        handler.onListen(arguments, sink);
    }

    /** Dart side: cancels the open stream of an event channel. */
    public void cancel(String channel, Object arguments) {
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        // With no open stream this stub does nothing, unlike Flutter, which answers the cancel
        // call with an error that no stream is active.
        if (activeSinks.remove(channel) != null && handler != null) {
            handler.onCancel(arguments);
        }
    }

    private static final class OnceResult implements MethodChannel.Result {
        private final MethodChannel.Result reply;
        private boolean done;

        OnceResult(MethodChannel.Result reply) {
            this.reply = reply;
        }

        private void answer() {
            if (done) {
                throw new IllegalStateException("Reply already submitted");
            }
            done = true;
        }

        @Override
        public void success(Object result) {
            answer();
            reply.success(result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answer();
            reply.error(errorCode, errorMessage, errorDetails);
        }

        @Override
        public void notImplemented() {
            answer();
            reply.notImplemented();
        }
    }
}
