/*
 * Robolectric tests for AdWebViewPresenter bound to an AdView, served by a local HTTP server. Each
 * test makes a view with host, whose listener logs callbacks as strings in events. It then binds
 * an AdResponse built by response and checks layout, child views, the server paths recorded in
 * hits and the logged events. Loads and trackers finish asynchronously, so waitFor alternates
 * idling the main looper with short sleeps until a condition holds. The server and the AdManager
 * singleton's screen scales are shared state, so tearDown stops one and resets the other.
 */
package com.cyronor.libs.adwebview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyronor.libs.api.ScaleType;
import com.cyronor.libs.core.AdManager;
import com.cyronor.libs.core.CreativeType;
import com.cyronor.libs.core.MediaType;
import com.cyronor.libs.response.AdResponse;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdWebViewPresenterTest {
    private HttpServer server;
    /**
     * A concurrent list, because the server's handler thread appends while the test thread reads.
     */
    private final List<String> hits = new CopyOnWriteArrayList<>();
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Same 300×250 size as response, so a shown bitmap can be checked against the ad's
        // declared size.
        Bitmap bmp = Bitmap.createBitmap(300, 250, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the OS pick a free port; base then reads the real one back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            hits.add(path);
            // Only /a.png returns image bytes, /missing.png gets a 404, and every other path gets
            // an empty 200.
            byte[] body = path.equals("/a.png") ? png.toByteArray() : new byte[0];
            // A length of -1 tells HttpServer there is no body, so the empty responses close at
            // once.
            ex.sendResponseHeaders(path.equals("/missing.png") ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // setup drives the activity through its lifecycle, so the view set by host is attached and
        // laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // The scales live on a singleton and would leak into later tests otherwise.
        AdManager.getInstance().screenScaleX = AdManager.getInstance().screenScaleY = 1f;
    }

    /**
     * Each call replaces the activity's content, so only the latest hosted view is on screen.
     */
    private AdView host(MediaType type) {
        AdView view = new AdView(activity, type);
        view.listener = new AdView.Listener() {
            public void onLoaded(boolean success) { events.add("loaded " + success); }
            public void onError(int code) { events.add("error " + code); }
            public void onClicked() { events.add("clicked"); }
            public void onImpression() { events.add("impression"); }
        };
        activity.setContentView(view);
        return view;
    }

    /**
     * Always a 300×250 banner with one creative; tests change other fields on the result before
     * binding.
     */
    private static AdResponse response(CreativeType type, String url) {
        AdResponse r = new AdResponse();
        r.width = 300;
        r.height = 250;
        r.mediaType = MediaType.BANNER;
        r.creatives.add(new Pair<>(type, url));
        return r;
    }

    /**
     * Fails after five seconds. Each pass idles the paused main looper so posted callbacks run,
     * then sleeps 10 ms so server and loader threads can progress.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void imageCreativeIsDownloadedOnceShownScaledAndReportedOnce() throws Exception {
        // The two scales differ so the expected size shows which factor is applied.
        AdManager.getInstance().screenScaleX = 1.5f;
        AdManager.getInstance().screenScaleY = 2f;
        AdView view = host(MediaType.BANNER);
        AdWebViewPresenter p = new AdWebViewPresenter(view);
        assertSame(p, view.presenter);
        p.bind(response(CreativeType.IMAGE, base + "/a.png"));
        // Waits for the first listener event, which marks the end of the load.
        waitFor(() -> !events.isEmpty());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) p.container.getLayoutParams();
        // 600 = 300 × 2 and 500 = 250 × 2: both sides use factor 2, the larger scale, not 1.5 on
        // the width.
        assertEquals(600, lp.width);
        assertEquals(500, lp.height);
        assertEquals(Gravity.CENTER, lp.gravity);
        ImageView image = (ImageView) p.container.getChildAt(0);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The bitmap keeps its 300×250 source size; only the container is enlarged.
        assertEquals(300, shown.getWidth());
        assertEquals(250, shown.getHeight());
        assertNotNull(image.getBackground());
        // One hit proves the image was fetched exactly once.
        assertEquals(List.of("/a.png"), hits);
        // Exactly one success event, with nothing logged before or after it.
        assertEquals(List.of("loaded true"), events);
        assertTrue(view.hasImageCreative);
        assertFalse(p.hasError());
    }

    @Test
    public void missingImageShowsTheFallback() throws Exception {
        AdView view = host(MediaType.BANNER);
        AdWebViewPresenter p = new AdWebViewPresenter(view);
        p.bind(response(CreativeType.IMAGE, base + "/missing.png"));
        // Puts the container under the view so the fallback can take its place.
        view.attachStatic(p.container);
        waitFor(() -> view.fallbackView != null);
        // The failed container is hidden and its image view is left without a drawable.
        assertEquals(View.GONE, p.container.getVisibility());
        assertSame(view, view.fallbackView.getParent());
        assertNull(((ImageView) p.container.getChildAt(0)).getDrawable());
    }

    @Test
    public void videoCreativePutsAScaledPlayerInTheContainer() {
        String url = base + "/v.mp4";
        // Registers the URL with Robolectric's player as 3000 ms long with no preparation delay,
        // so no request reaches the server.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        AdView view = host(MediaType.BANNER);
        AdWebViewPresenter p = new AdWebViewPresenter(view);
        AdResponse r = response(CreativeType.VIDEO, url);
        // The extra names the scale type as a string that the presenter turns into ScaleType.
        r.extras.put("SCALE", "CENTER_CROP");
        p.bind(r);
        // Checked right after bind with no waiting, so the player is created and configured
        // synchronously.
        assertSame(p.container, p.videoPlayer.getParent());
        assertEquals(ScaleType.CENTER_CROP, p.videoPlayer.scaleType);
        assertEquals(url, p.videoPlayer.videoPath);
        assertNotNull(p.videoPlayer.mediaPlayer);
        assertFalse(p.hasError());
    }

    @Test
    public void badVideoUrlsAreRejected() {
        AdView view = host(MediaType.BANNER);
        AdWebViewPresenter p = new AdWebViewPresenter(view);
        p.bind(response(CreativeType.VIDEO, base + "/still.png"));
        // A non-video URL fails during bind with error 80201, with no load event logged.
        assertEquals(List.of("error 80201"), events);
        assertTrue(p.hasError() && p.videoPlayer.failed);
        // A blank URL is caught by showCreative's first check, before the player's 80200.
        AdWebViewPresenter blank = new AdWebViewPresenter(host(MediaType.BANNER));
        blank.bind(response(CreativeType.VIDEO, " "));
        assertTrue(blank.hasError());
        assertNull(blank.videoPlayer);
    }

    @Test
    public void tapFiresTheClickTrackerAndOpensTheLandingPage() throws Exception {
        AdView view = host(MediaType.BANNER);
        AdWebViewPresenter p = new AdWebViewPresenter(view);
        AdResponse r = response(CreativeType.IMAGE, base + "/a.png");
        r.clickAction = base + "/landing";
        r.clickTrackers.add(base + "/clk");
        p.bind(r);
        long t = SystemClock.uptimeMillis();
        // Down then up 50 ms later and 1 pixel to the right, close enough in time and space to
        // count as a tap.
        p.container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        p.container.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 11, 10, 0));
        waitFor(() -> hits.contains("/clk"));
        // Robolectric records the started activity instead of launching it, so the landing page
        // never reaches the server.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(base + "/landing", started.getDataString());
        assertTrue(events.contains("clicked"));
        // The response counts the click itself, separately from the view's clicked flag.
        assertEquals(1, r.clickCount);
        assertTrue(view.clicked);
    }

    @Test
    public void impressionIsTrackedOnceForInterstitialsAndNotForBanners() throws Exception {
        // An interstitial view, unlike the banner below, is expected to take the container without
        // attachStatic.
        AdView view = host(MediaType.INTERSTITIAL);
        AdWebViewPresenter p = new AdWebViewPresenter(view);
        AdResponse r = response(CreativeType.IMAGE, base + "/a.png");
        r.skippable = true;
        r.skipOffset = 5;
        r.maxDuration = 30;
        r.impressionTrackers.add(base + "/imp");
        p.bind(r);
        // Called twice to show repeated calls report only once.
        p.trackImpression();
        p.trackImpression();
        waitFor(() -> hits.contains("/imp"));
        assertSame(view, p.container.getParent());
        // The response's skip offset and maximum duration are copied onto the interstitial view.
        assertEquals(5, view.skipOffset);
        assertEquals(30, view.maxDuration);
        assertEquals(1, events.stream().filter("impression"::equals).count());

        AdView banner = host(MediaType.BANNER);
        AdWebViewPresenter b = new AdWebViewPresenter(banner);
        AdResponse br = response(CreativeType.IMAGE, base + "/a.png");
        br.impressionTrackers.add(base + "/imp2");
        b.bind(br);
        b.trackImpression();
        // For a banner trackImpression reports nothing and leaves the flag false.
        assertFalse(br.impressionReported);
        // The banner keeps -1 because a banner gets no skip offset.
        assertEquals(-1, banner.skipOffset);
        // /imp must appear exactly once and /imp2 not at all.
        waitFor(() -> hits.stream().filter("/imp"::equals).count() == 1 && !hits.contains("/imp2"));
    }
}
