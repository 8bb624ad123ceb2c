/*
 * Android activity that hosts a Flutter engine, wires platform channels to a lazily built
 * PipController and a FlutterBridge, and keeps both in step with the activity lifecycle.
 * configureFlutterEngine replaces any earlier bridge, seeds its started flag from isStarted and
 * registers the method and event channels. onStart and onStop flip isStarted and the bridge flag
 * together. onStop also reacts to an active picture-in-picture session. cleanUpFlutterEngine and
 * onDestroy dispose the bridge, and onDestroy also frees the listeners, the multicast lock and the
 * broadcast receiver.
 */
package com.milevex.comic_app;

import android.app.Activity;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.cyronor.libs.activity.BaseFlutterActivity;
import com.cyronor.libs.pip.ContentChangeObserver;
import com.cyronor.libs.pip.DeviceOrientationListener;
import com.cyronor.libs.pip.FlutterBridge;
import com.cyronor.libs.pip.LazyInitializer;
import com.cyronor.libs.pip.PipController;
import kotlin.LazyKt;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

public final class MainActivity extends BaseFlutterActivity {

    public static boolean wasInitialized = false;
    public FlutterBridge flutterBridge;

    /**
     * True between onStart and onStop; copied into each new FlutterBridge, so a bridge built after
     * onStart starts with started = true.
     */
    public boolean isStarted = false;
    public DeviceOrientationListener orientationListener;

    public String lastOrientation;
    public ContentChangeObserver contentObserver;
    public String lastAutoRotate;
    public EventChannel.EventSink postureSink;

    // Video feature controller, created on first use
    public final kotlin.Lazy<Object> videoControllerLazy = LazyKt.lazy(new LazyInitializer(this, 0));


    /**
     * The first call runs LazyInitializer and later calls return the same instance, so every
     * lifecycle method here works on one shared controller.
     */
    public final PipController getVideoController() {
        return (PipController) videoControllerLazy.getValue();
    }

    /**
     * Disables all listeners and clears the cached fields.
     */
    public final void releaseResources() {
        // Step 1: Stop listening to physical sensors
        if (orientationListener != null) {
            orientationListener.disable();
        }
        // Nulling after disable makes onResume's null check skip re-enabling a released listener.
        orientationListener = null;

        // Step 2: Stop listening to content changes
        if (contentObserver != null) {
            // Only an observer that was actually created is unregistered.
            getContentResolver().unregisterContentObserver(contentObserver);
        }
        contentObserver = null;

        // Step 3: Clear references to the Flutter callback and disposable data
        postureSink = null;
        lastOrientation = null;
        lastAutoRotate = null;

    }

    @Override
    public final void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
        FlutterBridge bridge = this.flutterBridge;
        if (bridge != null) {
            // Dispose before dropping the reference so the bridge's resources are released; the
            // null assignment then stops onDestroy from disposing it a second time.
            bridge.dispose();
        }
        this.flutterBridge = null;
        super.cleanUpFlutterEngine(flutterEngine);

    }

    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // configureFlutterEngine can run again for a new engine, so the previous bridge is
        // disposed first rather than left active beside the new one.
        FlutterBridge oldBridge = this.flutterBridge;
        if (oldBridge != null) {
            oldBridge.dispose();
        }
        BinaryMessenger binaryMessenger = flutterEngine.getDartExecutor().getBinaryMessenger();
        FlutterBridge bridge = new FlutterBridge(this, binaryMessenger);
        // Keeps the new bridge in sync if the activity is already started when the engine is
        // configured.
        bridge.started = this.isStarted;

        this.flutterBridge = bridge;
        MethodChannel featureChannel = new MethodChannel(binaryMessenger, "comic_app/video_features");
        PipController videoController = getVideoController();
        // Calls on this channel reach the same controller whose mediaReceiver serves the events
        // channel registered next.
        featureChannel.setMethodCallHandler(new com.cyronor.libs.dispatch.CallbackAdapter(videoController, 2));


        new EventChannel(binaryMessenger, "comic_app/video_features/events").setStreamHandler(videoController.mediaReceiver);

        new EventChannel(binaryMessenger, "comic_app/device_posture").setStreamHandler(new com.cyronor.libs.pip.PostureStreamHandler(this));


        // Calls on the talking_data channel are dispatched back to this activity.
        new MethodChannel(binaryMessenger, "comic_app/talking_data").setMethodCallHandler(new com.cyronor.libs.dispatch.CallbackAdapter(this, 3));
    }

    @Override
    public final void onDestroy() {
        releaseResources();

        PipController videoController = getVideoController();
        WifiManager.MulticastLock multicastLock = videoController.multicastLock;
        // Only a lock that is still held is released; the field is cleared either way.
        if (multicastLock != null && multicastLock.isHeld()) {
            multicastLock.release();
        }
        videoController.multicastLock = null;
        // isRegistered guards unregisterReceiver, which throws IllegalArgumentException for a
        // receiver that is not registered.
        if (videoController.isRegistered) {
            videoController.activity.unregisterReceiver(videoController.actionReceiver);
        }
        videoController.isRegistered = false;
        videoController.eventSink = null;
        FlutterBridge bridge = this.flutterBridge;
        if (bridge != null) {
            bridge.dispose();
        }
        this.flutterBridge = null;
        super.onDestroy();

    }

    @Override
    public final void onPause() {
        if (this.orientationListener != null) {
            // The listener is re-enabled in onResume, and only when it can detect orientation.
            this.orientationListener.disable();

        }
        super.onPause();

    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, configuration);
        getVideoController().notifyPipChanged(isInPictureInPictureMode);

    }


    @Override
    public final void onResume() {
        super.onResume();

        PipController videoController = getVideoController();
        // Undoes the true that onStop sets, since the activity is visible again.
        videoController.shouldCloseOnExit = false;

        // Below API 26 the short-circuit avoids calling isInPictureInPictureMode; the PiP flag is
        // cleared whenever the activity is not in picture-in-picture.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !videoController.activity.isInPictureInPictureMode()) {
            videoController.isPipActive = false;
        }

        // Orientation Logic
        if (this.orientationListener != null) {
            if (this.orientationListener.canDetectOrientation()) {
                this.orientationListener.enable();

            }
        }

    }


    @Override
    public final void onStart() {
        super.onStart();
        this.isStarted = true;
        FlutterBridge bridge = this.flutterBridge;
        if (bridge != null) {
            bridge.started = true;
        }
        getVideoController().shouldCloseOnExit = false;

    }


    @Override
    public final void onStop() {
        // Both started flags are cleared before the controller is told it should close on exit.
        this.isStarted = false;
        FlutterBridge bridge = this.flutterBridge;
        if (bridge != null) {
            bridge.started = false;
        }
        PipController videoController = getVideoController();
        Activity activity = videoController.activity;
        videoController.shouldCloseOnExit = true;
        // Configuration changes such as rotation are excluded. Example: on API 26+ while still in
        // PiP, Flutter receives {"type": "action", "action": "pause"}. After PiP has ended,
        // sendCloseEvent runs instead.
        if (videoController.isPipActive && !activity.isChangingConfigurations()) {
            EventChannel.EventSink eventSink;
            // While still in picture-in-picture, only pause playback instead of closing
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity.isInPictureInPictureMode()) {
                eventSink = videoController.eventSink;
                if (eventSink != null) {
                    eventSink.success(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("type", "action"), new kotlin.Pair<>("action", "pause")));

                }
            } else {
                videoController.sendCloseEvent();

            }
        }
        super.onStop();
    }

}
