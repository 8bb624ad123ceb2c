/*
 * Drives the app's platform code the way its Dart half would, one script line at a time. play
 * reads the file named by the play system property. For each line, step turns it into a channel
 * call, a stream subscription, a lifecycle move or a simulated system input. Then system does what
 * the OS would do next. The controller, the service controller and inPip carry state from line to
 * line, so a script runs in order against a single activity. The static helpers dart, call and
 * listen need only an activity, and json turns script arguments into the maps and lists that
 * channel calls carry.
 */
package com.milevex.comic_app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the Dart side of the app: launches MainActivity under Robolectric and plays a file of
 * Dart-side lines, printing each reply and event. Run: mvn -B -o test -Dtest=DartSide -Dplay=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class DartSide {
    /** What Dart gets back from one method call. */
    public static final class Reply implements MethodChannel.Result {
        /**
         * Set by whichever callback runs, so it stays false until the handler answers, which may
         * happen only after the main looper is idled.
         */
        public boolean answered;
        public Object value;
        /**
         * Keeps just the error code; the message and details are dropped.
         */
        public String error;
        public boolean notImplemented;
        /**
         * Null for replies made by the public call, which then print nothing.
         */
        final String label;

        Reply(String label) {
            this.label = label;
        }

        @Override
        public void success(Object result) {
            answered = true;
            value = result;
            print();
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answered = true;
            error = errorCode;
            print();
        }

        @Override
        public void notImplemented() {
            answered = true;
            notImplemented = true;
            print();
        }

        private void print() {
            if (label != null) {
                System.out.println("  reply " + label + ": " + this);
            }
        }

        @Override
        public String toString() {
            // Error takes precedence over notImplemented; a success with a null result prints as
            // "success null".
            return error != null ? "error " + error : notImplemented ? "notImplemented" : "success " + value;
        }
    }

    /**
     * Every helper below reaches the app through this executor of the activity's engine.
     */
    public static DartExecutor dart(MainActivity activity) {
        return activity.getFlutterEngine().getDartExecutor();
    }

    public static Reply call(MainActivity activity, String channel, String method, Object args) {
        return call(activity, channel, method, args, null);
    }

    static Reply call(MainActivity activity, String channel, String method, Object args, String label) {
        Reply reply = new Reply(label);
        // Returned at once, so callers check answered rather than assume the reply has arrived.
        dart(activity).invokeMethod(channel, method, args, reply);
        return reply;
    }

    public static List<Object> listen(MainActivity activity, String channel) {
        List<Object> events = new ArrayList<>();
        // The list is filled as events arrive, in arrival order; the null is the stream's
        // arguments.
        dart(activity).listen(channel, null, events::add);
        return events;
    }

    private ActivityController<MainActivity> controller;
    private ServiceController<MediaDownloadService> service;
    /**
     * The PiP state last reported to the activity; system compares it with the shadow's state so
     * the callback fires only on a change.
     */
    private boolean inPip;

    @Test
    public void play() throws Exception {
        // Defaults to examples/app.txt, relative to the working directory.
        String file = System.getProperty("play", "examples/app.txt");
        // A fresh process on a device with a PiP-capable screen.
        MainActivity.wasInitialized = false;
        MediaDownloadService.runningInstance = null;
        // Declared before the activity is built, since Robolectric's package manager reports no
        // features unless told.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Prints every message the app sends back to Dart.
        dart(activity).dartReceiver = (channel, call) -> System.out.println("  to dart " + channel + ": " + call.method + " " + call.arguments);
        for (String line : Files.readAllLines(Paths.get(file))) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> " + line);
            if (!line.startsWith("#")) {
                // Splitting into at most four words keeps the trailing JSON whole, spaces
                // included: call app/nav open {"id": 3} gives call, app/nav, open and {"id": 3}.
                step(activity, line.trim().split("\\s+", 4));
                // Runs work the step posted to the main thread before system looks at what
                // changed.
                shadowOf(Looper.getMainLooper()).idle();
                system(activity);
            }
        }
    }

    private void step(MainActivity activity, String[] w) throws Exception {
        switch (w[0]) {
            case "call":
                call(activity, w[1], w[2], w.length > 3 ? json(new JSONObject(w[3])) : null, w[1] + " " + w[2]);
                break;
            case "listen":
                dart(activity).listen(w[1], null, event -> System.out.println("  event " + w[1] + ": " + event));
                break;
            case "cancel":
                dart(activity).cancel(w[1], null);
                break;
            case "start": controller.restart(); break;
            case "resume": controller.resume(); break;
            case "pause": controller.pause(); break;
            case "stop": controller.stop(); break;
            case "destroy": controller.destroy(); break;
            case "pip-exit":
                // The user closes the PiP window.
                ReflectionHelpers.setField(shadowOf(activity), "isInPictureInPictureMode", false);
                break;
            case "broadcast":
                // Aimed at the app's own package so its receivers get it.
                activity.sendBroadcast(new Intent(w[1]).setPackage(activity.getPackageName()));
                break;
            case "sensor":
                activity.orientationListener.onOrientationChanged(Integer.parseInt(w[1]));
                break;
            case "setting":
                // For example, "setting accelerometer_rotation 0". The explicit notifyChange is
                // what tells observers of that setting's URI.
                Settings.System.putInt(activity.getContentResolver(), w[1], Integer.parseInt(w[2]));
                activity.getContentResolver().notifyChange(Settings.System.getUriFor(w[1]), null);
                break;
            case "view":
                // Dart's platform view: TYPE ID [JSON creation arguments]
                activity.getFlutterEngine().getPlatformViewsController().createView(w[1], Integer.parseInt(w[2]), w.length > 3 ? json(new JSONObject(w[3])) : null);
                break;
            case "idle":
                // Advances the looper clock, so delayed tasks due within the given milliseconds
                // run; "idle 500" runs those due within half a second.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(w[1])));
                break;
            default:
                // Unknown commands end the test; a known command short of words throws an index
                // error instead.
                throw new IllegalArgumentException("Unknown line: " + String.join(" ", w));
        }
    }

    /** The system's part that Robolectric leaves undone: run the service the app starts or stops, report PiP changes. */
    private void system(MainActivity activity) {
        // Each call takes one intent off the queue, so a second start in the same step is handled
        // after the next line.
        Intent started = shadowOf(activity).getNextStartedService();
        if (started != null) {
            if (service == null) {
                // Built once from the first intent; later starts only deliver another command to
                // the same service.
                service = Robolectric.buildService(MediaDownloadService.class, started).create();
            }
            System.out.println("  service started");
            // Flags 0 and start id 1 every time.
            service.startCommand(0, 1);
        }
        Intent stopped = shadowOf(activity).getNextStoppedService();
        // Either the activity stopped the service or the service stopped itself.
        if (service != null && (stopped != null || shadowOf(service.get()).isStoppedBySelf())) {
            service.destroy();
            service = null;
            System.out.println("  service stopped: " + MediaDownloadService.lastStopReason);
        }
        if (!activity.isDestroyed() && activity.isInPictureInPictureMode() != inPip) {
            inPip = !inPip;
            activity.onPictureInPictureModeChanged(inPip, activity.getResources().getConfiguration());
        }
        // Lets work posted by the service or the PiP callback finish before the next line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Recursively turns org.json values into LinkedHashMaps, ArrayLists and plain values, keeping
     * key order and mapping JSONObject.NULL to null; {"a":[1,null]} becomes {a=[1, null]}.
     */
    private static Object json(Object value) throws Exception {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(json(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
