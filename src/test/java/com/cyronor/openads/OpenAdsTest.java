/*
 * Calls the openads wrapper's public API under Robolectric: SDK start, preloading, interstitial
 * and native loads, and splash template views. setUp destroys the SDK before each test. Listener
 * callbacks append short strings to events, so after idle runs the main looper each test checks
 * both which callbacks fired and in what order.
 */
package com.cyronor.openads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cyronor.libs.preload.PreloadManager;
import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.domain.SVNativeAdData;
import com.cyronor.openads.domain.SVPrevDto;
import com.cyronor.openads.listener.SVOnAdsNativeAdLoadListener;
import com.cyronor.openads.listener.SVOnAdsSdkInterstitialListener;
import com.cyronor.openads.req.SVInterstitialAdRequest;
import com.cyronor.openads.req.SVNativeAdRequest;
import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.widget.SplashViewManager;
import com.quatatix.vivatb.widget.ViewInteractionListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The openads wrapper's public calls over the ad SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OpenAdsTest {
    private final List<String> events = new ArrayList<>();
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        SVAdsSdk.destroy();
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initConfigIsStoredInPrefs() {
        SVAdsSdk.sharedAds().setInitForPangle(app, "{\"appId\":\"p1\"}");
        // The config string is stored unchanged, as raw JSON, under the pref file and key read
        // here.
        assertEquals("{\"appId\":\"p1\"}", app.getSharedPreferences("Ads_Init_sv", 0).getString("InitForPangle", null));
    }

    @Test
    public void startWithAdn22ReportsItsInitOnce() {
        // The four-argument start takes a second app id and a callback, which runs only after the
        // looper has run, and only once.
        SVAdsSdk.sharedAds().startWithAppId(app, "app-1", "app-22", () -> events.add("before22"));
        idle();
        assertEquals(List.of("before22"), events);
    }

    private SVOnAdsSdkInterstitialListener interstitialListener() {
        return new SVOnAdsSdkInterstitialListener() {
            public void onInterstitialAdClicked() { events.add("clicked"); }
            public void onInterstitialAdClosed() { events.add("closed"); }
            public void onInterstitialAdLoadError(SVAdError error, String id) { events.add("error " + error.code); }
            public void onInterstitialAdLoadSuccess(String id) { events.add("loaded " + id); }
            public void onInterstitialAdPlayEnd() { events.add("end"); }
            public void onInterstitialAdPlayStart() { events.add("start"); }
        };
    }

    @Test
    public void interstitialReusesReadyPreloadAndShows() {
        SVAdsSdk.sharedAds().startWithAppId(app, "app-1");
        // startAdPreviously preloads interstitial i1 for the activity, so a wrapper built later
        // for i1 can be ready at once.
        SVAdsSdk.sharedAds().startAdPreviously(activity, new SVPrevDto("i1", null, null, null));
        idle();
        SVAdsSdkInterstitial preloaded = new SVAdsSdkInterstitial(activity, new SVInterstitialAdRequest("i1", null, null), interstitialListener());
        assertTrue(preloaded.isReady());
        // A different id finds no preload and stays not ready until its own loadAd completes.
        SVAdsSdkInterstitial fresh = new SVAdsSdkInterstitial(activity, new SVInterstitialAdRequest("i2", null, null), interstitialListener());
        assertFalse(fresh.isReady());
        fresh.loadAd();
        idle();
        assertTrue(fresh.isReady());
        // Showing the preloaded wrapper uses up the preload manager's interstitial.
        preloaded.show(new HashMap());
        idle();
        assertFalse(PreloadManager.getInstance().interstitialAd.isReady());
        // Both wrappers write to one log. Only i2 reports a load, because i1 was loaded before its
        // wrapper existed. The show then reports start, end and closed.
        assertEquals(List.of("loaded i2", "start", "end", "closed"), events);
    }

    @Test
    public void nativeAdLoadsWrappedData() {
        SVAdsSdk.sharedAds().startWithAppId(app, "app-1");
        // The request's third argument, 2, yields two SVNativeAdData entries, each wrapping its ad
        // data.
        SVAdsSdkNativeAd ad = new SVAdsSdkNativeAd(app, new SVNativeAdRequest("n1", null, 2, null));
        ad.loadAd(new SVOnAdsNativeAdLoadListener() {
            public void onError(SVAdError error, String id) { events.add("error"); }
            public void onFeedAdLoad(String id) { events.add("loaded " + id); }
        });
        idle();
        assertEquals(List.of("loaded n1"), events);
        List<SVNativeAdData> data = ad.getNativeAdDataList();
        assertEquals(2, data.size());
        assertTrue(data.get(0).nativeAdData != null);
    }

    @Test
    public void splashViewManagerReportsOneError() {
        ViewInteractionListener listener = new ViewInteractionListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { }
            public void onAdClose() { }
            public void onAdShowError(WMAdapterError error) { events.add("error"); }
        };
        // Showing template 2002001 twice with a null container reports only one error; template 1
        // fails even with a real container.
        SplashViewManager known = new SplashViewManager(0, 0, null, Map.of("templateId", "2002001"), listener);
        known.show(null);
        known.show(null);
        assertEquals(List.of("error"), events);
        new SplashViewManager(0, 0, null, Map.of("templateId", "1"), listener).show(new FrameLayout(activity));
        assertEquals(List.of("error", "error"), events);
    }
}
