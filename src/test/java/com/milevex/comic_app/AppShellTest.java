/*
 * Starts MainActivity under Robolectric and checks its Flutter channels and lifecycle through
 * DartSide, where call sends a method call and returns a Reply and listen collects event channel
 * data. Each test resets the static flags, counters and service fields the activity reads, then
 * checks one area. The areas are picture-in-picture and multicast, device posture events,
 * analytics start, the media download service lease, and how pausing, stopping, reconfiguring and
 * destroying rebuild or drop the bridge.
 */
package com.milevex.comic_app;

import static com.milevex.comic_app.DartSide.call;
import static com.milevex.comic_app.DartSide.listen;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;

import com.cyronor.libs.pip.FlutterBridge;
import com.cyronor.libs.pip.PipController;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The app's channels and lifecycle through MainActivity as Robolectric starts it, with the stand-in engine routing the calls. */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
    private static final String VIDEO = "comic_app/video_features";
    private static final String MEDIA = "comic_app/media_service";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // Static fields are cleared before each launch so that no value left from an earlier test
        // changes what the activity does on start.
        MainActivity.wasInitialized = false;
        TalkingDataSDK.initCount = 0;
        MediaDownloadService.runningInstance = null;
        MediaDownloadService.pendingCallback = null;
        // Declaring the picture-in-picture feature lets isPipAvailable answer true.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * left is an Object so a test can pass a non-number and make enterPip fail.
     */
    private static Map<String, Object> rect(Object left, int top, int right, int bottom) {
        return Map.of("left", left, "top", top, "right", right, "bottom", bottom);
    }

    @Test
    public void videoFeatures() {
        PipController pip = activity.getVideoController();
        assertEquals(true, call(activity, VIDEO, "isPipAvailable", null).value);
        // A 160 by 90 source rect is kept by the controller. A later rect with left equal to right
        // has zero width, so it clears the picture rect while enterPip still answers true.
        assertEquals(true, call(activity, VIDEO, "enterPip", Map.of("playing", true, "sourceRect", rect(0, 0, 160, 90))).value);
        assertNotNull(pip.getPictureRect());
        assertTrue(pip.isPipActive);
        assertEquals(true, call(activity, VIDEO, "enterPip", Map.of("sourceRect", rect(10, 0, 10, 50))).value);
        assertNull(pip.getPictureRect());
        // Two enterPip calls leave exactly one receiver for the PIP action, so the receiver is not
        // registered twice.
        long receivers = shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction(pip.getActionIntentAction())).count();
        assertEquals(1, receivers);

        // A second acquire reuses the lock already held; release frees it and drops the reference.
        call(activity, VIDEO, "acquireMulticast", null);
        WifiManager.MulticastLock lock = pip.multicastLock;
        call(activity, VIDEO, "acquireMulticast", null);
        assertSame(lock, pip.multicastLock);
        assertTrue(lock.isHeld());
        call(activity, VIDEO, "releaseMulticast", null);
        assertFalse(lock.isHeld());
        assertNull(pip.multicastLock);

        // rotate is not a known method, and a string left in sourceRect makes enterPip answer
        // video_feature_failed.
        assertTrue(call(activity, VIDEO, "rotate", null).notImplemented);
        assertEquals("video_feature_failed", call(activity, VIDEO, "enterPip", Map.of("sourceRect", rect("x", 0, 1, 1))).error);
    }

    @Test
    public void pipEventsAndButton() {
        List<Object> events = listen(activity, "comic_app/video_features/events");
        call(activity, VIDEO, "enterPip", Map.of("playing", true));
        // The mode change is forwarded as a pip event with active true.
        activity.onPictureInPictureModeChanged(true, activity.getResources().getConfiguration());
        assertEquals(Map.of("type", "pip", "active", true), events.get(0));

        // The playback button broadcast goes to the app's own package and toggles playback: the
        // first press pauses, the second plays, and each sends one action event.
        Intent button = new Intent(activity.getPackageName() + ".PIP_PLAYBACK").setPackage(activity.getPackageName());
        activity.sendBroadcast(button);
        idle();
        assertFalse(activity.getVideoController().isPlaying());
        assertEquals(Map.of("type", "action", "action", "pause"), events.get(1));
        activity.sendBroadcast(button);
        idle();
        assertEquals(Map.of("type", "action", "action", "play"), events.get(2));
        assertEquals(3, events.size());
    }

    @Test
    public void devicePosture() {
        List<Object> events = listen(activity, "comic_app/device_posture");
        // Listening sends the current posture at once: orientation 0 and auto-rotate off.
        assertEquals(Map.of("orientation", 0, "autoRotate", false), events.get(0));
        // Turning accelerometer rotation on and notifying its URI makes the content observer send
        // a second event.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        activity.getContentResolver().notifyChange(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), null);
        idle();
        assertEquals(Map.of("orientation", 0, "autoRotate", true), events.get(1));
        // The readings 260 and 280 together produce a single event with orientation 270.
        activity.orientationListener.onOrientationChanged(260);
        activity.orientationListener.onOrientationChanged(280);
        assertEquals(Map.of("orientation", 270, "autoRotate", true), events.get(2));
        assertEquals(3, events.size());

        // Cancelling the stream unregisters and nulls the orientation listener, the content
        // observer, the sink and the last orientation.
        DartSide.dart(activity).cancel("comic_app/device_posture", null);
        assertNull(activity.orientationListener);
        assertNull(activity.contentObserver);
        assertNull(activity.postureSink);
        assertNull(activity.lastOrientation);
    }

    @Test
    public void talkingData() {
        String channel = "comic_app/talking_data";
        // Events sent before start fail with sdk_inactive, and a blank appId is refused before any
        // init.
        assertEquals("sdk_inactive", call(activity, channel, "event", Map.of("eventId", "open")).error);
        assertEquals("missing_app_id", call(activity, channel, "start", Map.of("appId", "  ")).error);
        assertTrue(call(activity, channel, "start", Map.of("appId", "app-1")).answered);
        // A repeated start is answered but does not init again, so initCount stays 1; the channel
        // is official and every config switch is off.
        call(activity, channel, "start", Map.of("appId", "app-1"));
        assertEquals(1, TalkingDataSDK.initCount);
        assertEquals("official", TalkingDataSDK.channelId);
        assertFalse(TalkingDataSDK.config.switches.containsValue(true));
        assertNull(call(activity, channel, "event", Map.of("eventId", "open")).error);
    }

    @Test
    public void mediaService() {
        // While the activity is stopped, start answers false at once.
        controller.pause().stop();
        assertEquals(false, call(activity, MEDIA, "start", null).value);
        controller.restart();

        // After the restart, start asks for the service and holds its answer until the service
        // starts; startCommand then answers true.
        DartSide.Reply start = call(activity, MEDIA, "start", null);
        assertFalse(start.answered);
        Intent intent = shadowOf(activity).getNextStartedService();
        MediaDownloadService service = Robolectric.buildService(MediaDownloadService.class, intent).create().startCommand(0, 1).get();
        assertEquals(true, start.value);
        assertSame(service, MediaDownloadService.runningInstance);
        // After LEASE_MS the service stops itself with reason lease_timeout and clears
        // runningInstance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MediaDownloadService.LEASE_MS));
        assertEquals("lease_timeout", MediaDownloadService.lastStopReason);
        assertNull(MediaDownloadService.runningInstance);
        assertTrue(shadowOf(service).isStoppedBySelf());

        DartSide.Reply refused = call(activity, MEDIA, "start", null);
        ServiceController<MediaDownloadService> failing = Robolectric.buildService(MediaDownloadService.class).create();
        // A service whose startForeground throws answers the pending start with false and leaves
        // no running instance.
        shadowOf(failing.get()).setThrowInStartForeground(new IllegalStateException("not allowed"));
        failing.startCommand(0, 2);
        assertEquals(false, refused.value);
        assertNull(MediaDownloadService.runningInstance);

        DartSide.Reply late = call(activity, MEDIA, "start", null);
        // If no service starts within 10 seconds, the pending start answers false and the activity
        // stops the service it asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(false, late.value);
        assertNotNull(shadowOf(activity).getNextStoppedService());

        // stop answers null at once, stops the running instance with reason released and clears
        // it.
        MediaDownloadService.runningInstance = service;
        DartSide.Reply stop = call(activity, MEDIA, "stop", null);
        assertTrue(stop.answered);
        assertNull(stop.value);
        assertEquals("released", MediaDownloadService.lastStopReason);
        assertNull(MediaDownloadService.runningInstance);
    }

    @Test
    public void lifecycle() {
        List<Object> events = listen(activity, "comic_app/video_features/events");
        call(activity, VIDEO, "enterPip", Map.of("playing", true));
        // Stopping while in picture-in-picture and playing sends a pause action and stops the
        // bridge; resuming starts the bridge again.
        controller.pause().stop();
        assertEquals(Map.of("type", "action", "action", "pause"), events.get(0));
        assertFalse(activity.flutterBridge.started);
        controller.restart().resume();
        assertTrue(activity.flutterBridge.started);

        // With the shadow reporting no picture-in-picture mode, stopping sends close and leaves
        // PIP inactive.
        ReflectionHelpers.setField(shadowOf(activity), "isInPictureInPictureMode", false);
        controller.pause().stop();
        assertEquals(Map.of("type", "action", "action", "close"), events.get(1));
        assertFalse(activity.getVideoController().isPipActive);
        controller.restart().resume();

        FlutterBridge old = activity.flutterBridge;
        // Configuring the engine again replaces the bridge with a new, started one that still
        // answers the media channel.
        activity.configureFlutterEngine(activity.getFlutterEngine());
        assertNotSame(old, activity.flutterBridge);
        assertTrue(activity.flutterBridge.started);
        assertTrue(call(activity, MEDIA, "stop", null).answered);
        // Destroy drops the bridge, after which media calls answer notImplemented.
        controller.pause().stop().destroy();
        assertNull(activity.flutterBridge);
        assertTrue(call(activity, MEDIA, "stop", null).notImplemented);
    }
}
