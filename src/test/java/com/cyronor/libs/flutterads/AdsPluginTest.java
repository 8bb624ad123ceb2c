/*
 * Drives the ads plugin through MainActivity's Flutter engine the way Dart would. The call helper
 * sends an argument map on the method channel and turns the answer into a string. The engine's
 * listeners collect splash and reward event maps, and dartReceiver logs each call the plugin makes
 * back toward Dart. Each test calls init first, then loads, shows or destroys, and runs the main
 * looper with idle so posted SDK callbacks reach the lists before the assertions read them.
 */
package com.cyronor.libs.flutterads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.milevex.comic_app.MainActivity;
import com.cyronor.openads.SVAdsSdk;
import com.cyronor.openads.SVStorage;
import com.quatatix.vivatb.banner.WMBannerView;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The ads plugin as GeneratedPluginRegistrant adds it to MainActivity's engine, called on its channels as Dart would. */
@RunWith(RobolectricTestRunner.class)
public class AdsPluginTest {
    private MainActivity activity;
    private FlutterEngine engine;
    private DartExecutor dart;
    /**
     * Event maps from the splash and reward event channels, in arrival order; tests read them back
     * one key at a time with field.
     */
    private final List<Map<String, Object>> splash = new ArrayList<>();
    private final List<Map<String, Object>> reward = new ArrayList<>();
    /**
     * Each plugin-to-Dart call as "channel method arguments", so the banner test can match a whole
     * string.
     */
    private final List<String> toDart = new ArrayList<>();

    @Before
    public void setUp() {
        // Called before the activity is built, so every test starts from the SDK's destroyed state
        // rather than from what an earlier test set up.
        SVAdsSdk.destroy();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        engine = activity.getFlutterEngine();
        dart = engine.getDartExecutor();
        dart.dartReceiver = (channel, call) -> toDart.add(channel + " " + call.method + " " + call.arguments);
        dart.listen("flutter_ads_plugin/events_SplashAd", null, e -> splash.add((Map<String, Object>) e));
        dart.listen("flutter_ads_plugin/events_RewardAd", null, e -> reward.add((Map<String, Object>) e));
    }

    /**
     * keyValues must come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
     * at the last key. The answer is read right after invokeMethod, so a reply sent later leaves
     * null; otherwise the result is "ok", the error code or "notImplemented".
     */
    private String call(String method, Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        String[] answer = new String[1];
        dart.invokeMethod("flutter_ads_plugin/method", method, args, new MethodChannel.Result() {
            public void success(Object result) { answer[0] = "ok"; }
            public void error(String code, String msg, Object details) { answer[0] = code; }
            public void notImplemented() { answer[0] = "notImplemented"; }
        });
        return answer[0];
    }

    /**
     * Runs every task queued on the main looper; SDK callbacks posted there reach the event lists
     * only after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes one key from each event in order, keeping null where an event lacks it, so a whole
     * sequence is checked with one equality.
     */
    private static List<Object> field(List<Map<String, Object>> events, String key) {
        List<Object> values = new ArrayList<>();
        events.forEach(e -> values.add(e.get(key)));
        return values;
    }

    @Test
    public void initNeedsActivityThenStartsSdk() {
        // With the engine detached, init has no activity and fails with no_activity; after
        // reattaching, the same call succeeds and the appId lands in SVStorage.
        engine.detachFromActivity();
        assertEquals("no_activity", call("init", "initId", "app-1"));
        engine.attachToActivity(activity);
        assertEquals("ok", call("init", "initId", "app-1", "debug", true));
        assertEquals("app-1", SVStorage.getInstance().get("appId"));
        // A load after init reaches the SDK and reports success once the looper runs.
        call("loadReward", "codeId", "r1");
        idle();
        assertEquals(List.of("onVideoAdLoadSuccess"), field(reward, "event"));
        assertEquals("notImplemented", call("unknown"));
    }

    @Test
    public void splashLoadsAndShowsOverContent() {
        call("init", "initId", "app-1");
        // The Flutter view and the child count are taken before the splash, so the test can prove
        // the splash leaves android.R.id.content untouched.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup flutterView = (ViewGroup) content.getChildAt(0);
        int children = content.getChildCount();
        assertEquals("ok", call("loadSplash", "codeId", "s1"));
        idle();
        assertEquals("ok", call("showSplash"));
        idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The splash is shown in a container added last to the decor view, above the content, and
        // that container holds exactly one child.
        ViewGroup overlay = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(1, overlay.getChildCount());
        // Four seconds of looper time let the splash run to its close; afterward the overlay is
        // detached and the content keeps the same first child and the same count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of("onSplashAdLoadSuccess", "onSplashAdShow", "onSplashAdClosed"), field(splash, "event"));
        assertEquals("s1", splash.get(0).get("placementId"));
        assertSame(flutterView, content.getChildAt(0));
        assertEquals(children, content.getChildCount());
        assertTrue(overlay.getParent() == null);
    }

    @Test
    public void rewardDropsStaleLoadAndPlaysThrough() {
        call("init", "initId", "app-1");
        // Two loads for the same code id differ only in session_id; the looper does not run
        // between them, so both are pending at once.
        call("loadReward", "codeId", "r1", "userId", "u", "option", Map.of("session_id", "a1"));
        call("loadReward", "codeId", "r1", "userId", "u", "option", Map.of("session_id", "a2"));
        idle();
        // Only one load success arrives, carrying a2, so the first attempt is dropped rather than
        // reported.
        assertEquals(List.of("onVideoAdLoadSuccess"), field(reward, "event"));
        assertEquals("a2", reward.get(0).get("attempt_id"));
        assertEquals("r1", reward.get(0).get("placementId"));
        // Cleared so the play events start at index 0, which puts onVideoRewarded and its isReward
        // flag at index 2.
        reward.clear();
        assertEquals("ok", call("showReward", "option", new HashMap<>()));
        idle();
        assertEquals(List.of("onVideoAdPlayStart", "onVideoAdPlayEnd", "onVideoRewarded", "onVideoAdClosed"), field(reward, "event"));
        assertEquals(true, reward.get(2).get("isReward"));
        // Every play event carries the attempt id of the load that won.
        assertEquals(List.of("a2", "a2", "a2", "a2"), field(reward, "attempt_id"));
    }

    @Test
    public void rewardWithEmptyCodeIdFailsToLoad() {
        call("init", "initId", "app-1");
        // An empty codeId still gets an answer to the call; the failure comes later as an
        // onVideoAdLoadError event carrying code 9902.
        call("loadReward", "codeId", "");
        idle();
        assertEquals(List.of("onVideoAdLoadError"), field(reward, "event"));
        assertEquals("9902", reward.get(0).get("code"));
    }

    @Test
    public void destroyAllStopsEvents() {
        call("init", "initId", "app-1");
        call("loadSplash", "codeId", "s1");
        call("loadReward", "codeId", "r1");
        // destroy with type all runs before idle, while both loads still have callbacks queued; no
        // splash or reward event may arrive after it.
        assertEquals("ok", call("destroy", "type", "all"));
        idle();
        assertEquals(0, splash.size() + reward.size());
    }

    @Test
    public void bannerViewHoldsBannerOrFails() {
        call("init", "initId", "app-1");
        // Views 1 to 3 get a code id, null creation arguments and an empty code id; each view
        // talks on its own channel, named bannerview_ plus the view id.
        PlatformView view = engine.getPlatformViewsController().createView("flutter_ads_plugin/bannerview", 1, Map.of("codeId", "b1"));
        engine.getPlatformViewsController().createView("flutter_ads_plugin/bannerview", 2, null);
        engine.getPlatformViewsController().createView("flutter_ads_plugin/bannerview", 3, Map.of("codeId", ""));
        idle();
        ViewGroup container = (ViewGroup) view.getView();
        // After the looper runs, view 1 holds a loaded banner as its container's first child.
        assertTrue(container.getChildAt(0) instanceof WMBannerView);
        // Shown in another container and back, the banner moves with no parent left over.
        View banner = container.getChildAt(0);
        FrameLayout other = new FrameLayout(activity);
        ((PlatformBannerView) view).banner.showAd(other);
        assertSame(banner, other.getChildAt(0));
        ((PlatformBannerView) view).banner.showAd(container);
        // Showing in the container again leaves the other frame empty, so showAd takes the banner
        // out of its old parent before adding it.
        assertEquals(0, other.getChildCount());
        assertTrue(toDart.contains("flutter_ads_plugin/bannerview_1 onAdLoadSuccess {placementId=b1}"));
        assertTrue(toDart.contains("flutter_ads_plugin/bannerview_1 onAdShown null"));
        // View 2, created with null arguments, reports failed with null arguments; view 3's
        // failure is matched by prefix only, so its arguments are not pinned.
        assertTrue(toDart.contains("flutter_ads_plugin/bannerview_2 failed null"));
        assertTrue(toDart.stream().anyMatch(s -> s.startsWith("flutter_ads_plugin/bannerview_3 failed")));
        // dispose on view 1's own channel must empty its container; the answer is ignored.
        dart.invokeMethod("flutter_ads_plugin/bannerview_1", "dispose", null, new MethodChannel.Result() {
            public void success(Object result) { }
            public void error(String code, String msg, Object details) { }
            public void notImplemented() { }
        });
        assertEquals(0, container.getChildCount());
    }
}
