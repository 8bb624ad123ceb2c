/*
 * Presents an ad response inside a FrameLayout container that is registered with its AdView host,
 * showing one creative entry at a time. Each entry is shown either as a video through a lazily
 * created AudioProgressTracker or as an image loaded through BitmapCache into an ImageView. Sizes
 * and margins are scaled by the screen factors held in AdManager. Clicks and impressions are
 * passed to the host and to the bound AdResponse. bind() must run first: it creates the container
 * and sets the creative, and showCreative, handleClick, trackImpression and applyLayoutParams all
 * return early while either of those is null. hasError collects failures from both the image path
 * and the video path.
 */
package com.cyronor.libs.adwebview;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyronor.libs.callback.ConnectivityMapper;
import com.cyronor.libs.core.AdDispatcher;
import com.cyronor.libs.core.AdManager;
import com.cyronor.libs.core.AdMediaType;
import com.cyronor.libs.core.CreativeType;
import com.cyronor.libs.ui.BitmapCache;
import com.cyronor.libs.image.ImageLoadTask;
import com.cyronor.libs.response.AdResponse;
import com.cyronor.libs.thread.MainThread;
import com.cyronor.libs.touch.TouchInfo;
import com.cyronor.libs.util.JsonUtils;
import com.cyronor.libs.video.AudioProgressTracker;
import com.cyronor.libs.video.VideoCompletionListener;
import com.cyronor.libs.video.VideoErrorListener;
import com.cyronor.libs.video.VideoInfoListener;
import com.cyronor.libs.video.VideoScaleType;

import java.lang.ref.SoftReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

/**
 * Presenter that shows an ad's image or video creatives inside a container
 * view owned by its {@link AdView} host.
 */
public final class AdWebViewPresenter implements AdWebViewContract {

    /**
     * Set once by the constructor, which also registers this presenter with it. Dispatcher,
     * tracking flag, media type and error reporting are all read from it.
     */
    public final AdView host;
    /**
     * Wraps the host's context at construction. The container and every ImageView are created with
     * this wrapper rather than with the host context directly.
     */
    public final MutableContextWrapper contextWrapper;

    /**
     * Null until bind() runs, and replaced by a new FrameLayout on every bind, so getView()
     * returns null before the first bind.
     */
    public FrameLayout container;
    /**
     * Created on the first VIDEO entry and reused for later video entries of any bound response.
     */
    public AudioProgressTracker videoPlayer = null;

    /**
     * Set only by bind(). A null response leaves the previous value in place.
     */
    public AdResponse creative = null;
    /**
     * Set to true by showCreative when the index is out of range or the URL is blank, and by the
     * video failure branches through the player's presenter. Nothing shown here resets it to
     * false.
     */
    public boolean hasError = false;
    public int creativeHeight;
    public int creativeWidth;
    public int creativeLeft;
    public int creativeTop;
    /**
     * Copied from the response and then passed to the video player. It is not read in the image
     * branch.
     */
    public int displayMode;
    /**
     * -1 means no entry is shown yet. bind() resets it so that showCreative(0) is not skipped as a
     * repeat of the current index.
     */
    public int currentIndex = -1;
    public boolean muted = true;
    public boolean showClose = false;
    public boolean showSkip = false;
    public boolean usingVideo = false;
    public boolean interactive = false;
    /**
     * -1 when the response is not skippable. Otherwise bind() clamps it to maxDuration.
     */
    public int skipOffset;
    /**
     * -1 when the response gives 0.
     */
    public int maxDuration;
    public int duration;
    public int pageIndex = 0;

    /**
     * host must be non-null, because getContext() is called on it before anything else.
     */
    public AdWebViewPresenter(AdView host) {
        contextWrapper = new MutableContextWrapper(host.getContext());
        this.host = host;
        host.setAdWebView(this);
    }

    @Override
    public AdWebViewPresenter getAdWebView() {
        return this;
    }

    /**
     * Handles a click event on the ad creative.
     * Does nothing unless a creative is bound, the host has a dispatcher
     * and the container view exists.
     */
    public void handleClick(final int coordinateMode, final TouchInfo touchInfo) {
        // Returns before any tracking or click state changes, so an unbound presenter records
        // nothing.
        if (creative == null || host == null || host.getAdDispatcher() == null || container == null) {
            return;
        }

        // Only the dispatcher callback depends on the tracking flag. The clicked state and
        // performClick below run either way, and the flag is passed on to performClick.
        if (host.isTrackingEnabled()) {
            host.getAdDispatcher().onAdClicked();
        }

        // track the click
        host.setIsClicked(true);
        // Copied onto the response before performClick, so the click uses the host's current
        // browser setting.
        creative.opensNativeBrowser = host.getOpensNativeBrowser();
        // The host's splash parent, when there is one, takes the place of the container as the
        // clicked view and supplies the context for the click.
        final View clickedView = host.getSplashParent() == null ? container : host.getSplashParent();
        final boolean trackingEnabled = host.isTrackingEnabled();
        final Context context = clickedView == null
                ? AdManager.getInstance().applicationContext
                : clickedView.getContext();
        // Pre-increment, so the first click passes 1. The count is kept on the response object, so
        // it carries over if the same response is bound again.
        final int clickCount = ++creative.clickCount;
        creative.performClick(
                context,
                coordinateMode,
                creative.clickAction,
                creative.fallbackAction,
                trackingEnabled,
                touchInfo,
                clickCount);
    }

    /**
     * Applies layout parameters to the ad container view.
     * When the host is a {@link ResizableAdView} with resize-to-fit enabled,
     * the container is forced to MATCH_PARENT × MATCH_PARENT.
     * Otherwise the supplied params are applied as-is.
     */
    public void applyLayoutParams(FrameLayout.LayoutParams params) {
        // No-op before bind().
        if (container == null) {
            return;
        }
        // Resize-to-fit discards the caller's size, gravity and margins and centres a container
        // that fills its parent.
        if (host instanceof ResizableAdView) {
            final boolean shouldResize = ((ResizableAdView) host).getResizeAdToFitContainer();
            if (shouldResize) {
                params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER);
            }
        }
        container.setLayoutParams(params);
    }

    @Override
    public void trackImpression() {
        // Does nothing before bind().
        if (container == null || host == null) {
            return;
        }

        // Impression
        if (host.isInteractionSupported() && interactive) {
            // The interactive attach needs both host support and the response's interactive flag.
            // Otherwise the container is attached statically.
            host.attachInteractive(container);
        } else {
            host.attachStatic(container);
        }

        // Attached is signalled before ready, in that order, right after the attach call.
        host.onContainerAttached(container);
        host.onContainerReady(container);
        if (host.getMediaType() == AdMediaType.INTERSTITIAL
                || host.getMediaType() == AdMediaType.FULLSCREEN) {
            // Receives skipOffset and maxDuration exactly as bind() left them, including -1
            // values.
            host.setupSkipButton(skipOffset, maxDuration, container);
        }

        if (host.getMediaType() == AdMediaType.REWARD) {
            // maxDuration is passed as both the first and the last argument, with skipOffset
            // between them.
            host.setupRewardCountdown(maxDuration, skipOffset, maxDuration);
        }

        // Only interstitial, fullscreen and reward media types report an impression here, and only
        // when the host has a dispatcher and a creative is bound. Other media types get the attach
        // calls but no report from this method.
        if (host.getAdDispatcher() != null
                && (host.getMediaType() == AdMediaType.INTERSTITIAL
                || host.getMediaType() == AdMediaType.FULLSCREEN
                || host.getMediaType() == AdMediaType.REWARD)
                && creative != null) {
            creative.reportImpression(host.isTrackingEnabled(), new ConnectivityMapper(this, 1));
        }
    }

    /**
     * Binds a creative to the presenter. This method:
     * <ol>
     *   <li>copies size, position and timing values onto the presenter</li>
     *   <li>creates the root {@link FrameLayout} container with an
     *       {@link AdTouchListener} to handle touches</li>
     *   <li>shows the first creative entry</li>
     * </ol>
     */
    public void bind(final AdResponse response) {
        // A null response is ignored, and the previous creative and container stay as they were.
        if (response == null) {
            return;
        }

        creative = response;
        creativeHeight = response.height;
        creativeWidth = response.width;
        creativeLeft = response.left;
        creativeTop = response.top;
        displayMode = response.displayMode;
        // Trace: not skippable and maxDuration 0 give -1 and -1, so skipOffset becomes 0 unless
        // skipMode is 2, which leaves it at -1. Skippable with skipOffset 8 and maxDuration 5
        // clamps skipOffset to 5.
        skipOffset = response.skippable ? response.skipOffset : -1;
        maxDuration = response.maxDuration != 0 ? response.maxDuration : -1;
        // Default the skip offset when no timing is given, otherwise keep it within maxDuration
        if (skipOffset == -1 && maxDuration == -1
                && response.skipMode != 2) {
            skipOffset = 0;
        } else if (skipOffset != -1 && maxDuration != -1
                && skipOffset > maxDuration) {
            skipOffset = maxDuration;
        }
        muted = response.muted;
        showClose = response.showClose;
        showSkip = response.showSkip;
        duration = response.duration;
        interactive = response.interactive;
        // Must be reset before showCreative(0) below, or rebinding while index 0 is current would
        // return early without showing anything.
        currentIndex = -1;

        final boolean showFsClose = response.showFullscreenClose;

        // A fresh container is created on each bind, and the old one is not reused. Views added to
        // the previous container stay with it.
        container = new FrameLayout(contextWrapper);

        // set up touch listener on the container
        final AdTouchListener touchListener = new AdTouchListener(
                container,
                showFsClose,
                new AdDispatcher(this, 1));

        container.setOnTouchListener(touchListener);

        // show the first creative
        showCreative(0);
    }

    /**
     * Schedules the load task via {@link MainThread#post(Runnable)}.
     */
    @Override
    public void scheduleLoad() {
        // load() delegates here, so both entry points post the same task to the main thread.
        MainThread.post(new BackgroundTask(this, 2));
    }

    @Override
    public void load() {
        scheduleLoad();
    }

    /**
     * Swaps the visible creative content for the given index.
     * Creative entries can be either a video URL
     * ({@link CreativeType#VIDEO}) that gets played via {@link AudioProgressTracker},
     * or an image URL (any other type) that gets loaded via
     * {@link BitmapCache}. Flags an error if the index is out of bounds
     * or the entry's URL is blank.
     * Sizes are scaled onto the device screen and positioned with
     * {@link android.widget.FrameLayout.LayoutParams}, using margins
     * if {@code creativeLeft}/{@code creativeTop} are non-zero.
     */
    public boolean showCreative(final int index) {
        // Showing the current index again returns false without setting hasError, and before
        // bind() it does the same.
        if (creative == null || currentIndex == index) {
            return false;
        }

        // An index past the end flags an error. For example, with 2 entries, index 2 fails and
        // index 1 is shown.
        if (creative.creatives.isEmpty() || creative.creatives.size() <= index) {
            hasError = true;
            return false;
        }

        final Pair<CreativeType, String> selected =
                creative.creatives.get(index);

        // A blank URL flags an error before either branch runs, whatever the entry type.
        if (JsonUtils.isBlank(selected.second)) {
            hasError = true;
            return false;
        }

        // Any type other than VIDEO takes the image branch below.
        if (selected.first == CreativeType.VIDEO) {
            if (videoPlayer == null) {
                videoPlayer = new AudioProgressTracker(this);
            }

            final AudioProgressTracker player = videoPlayer;
            final String videoUrl = selected.second;
            // The presenter and host are read from the player, not from this object. The failure
            // branches report through them and skip reporting when either is null.
            final AdWebViewPresenter presenter = player.presenter;
            final AdView playerHost = player.host;
            // The labelled block lets the URI failure leave the rest of the video setup early
            // while still falling through to usingVideo = true.
            loadVideo:
            {
                // In each failure branch, the owning presenter is marked with hasError, the
                // player's failed flag is set, and an error code is reported to the player's host
                // when one exists.
                if (JsonUtils.isBlank(videoUrl)) {
                    final AdWebViewPresenter owner = player.presenter;
                    if (owner != null) {
                        owner.hasError = true;
                    }
                    player.failed = true;
                    if (playerHost != null) {
                        playerHost.reportError(80200);
                    }
                } else if (!videoUrl.endsWith(".jpg") && !videoUrl.endsWith(".jpeg") && !videoUrl.endsWith(".png")) {
                    // The geometry is copied onto the player first, because the size and margin
                    // calculation below reads it back through the player's getters.
                    if (presenter != null) {
                        player.creativeHeight = presenter.creativeHeight;
                        player.creativeWidth = presenter.creativeWidth;
                        player.creativeTop = presenter.creativeTop;
                        player.creativeLeft = presenter.creativeLeft;
                        player.displayMode = presenter.displayMode;
                    }
                    // java.net.URI only parses the string. Nothing is fetched, and a syntax error
                    // ends setup through the catch block.
                    try {
                        new URI(videoUrl);
                    } catch (URISyntaxException | NullPointerException e) {
                        final AdWebViewPresenter owner = player.presenter;
                        if (owner != null) {
                            owner.hasError = true;
                        }
                        player.failed = true;
                        if (playerHost != null) {
                            playerHost.reportError(80201);
                        }
                        break loadVideo;
                    }
                    // FIT_CENTER is set first, so a missing key, a null value or an unrecognised
                    // name all end in FIT_CENTER.
                    player.scaleType = VideoScaleType.FIT_CENTER;
                    if (presenter != null) {
                        final AdResponse presenterCreative = presenter.creative;
                        final HashMap<?, ?> extras = presenterCreative == null ? null : presenterCreative.extras;
                        // The SCALE value is cast to String, and its exact text picks the
                        // VideoScaleType with the same name.
                        if (!extras.isEmpty() && extras.containsKey("SCALE")) {
                            final String scale = (String) extras.get("SCALE");
                            if (scale != null) {
                                switch (scale) {
                                    case "RIGHT_TOP_CROP":
                                        player.scaleType = VideoScaleType.RIGHT_TOP_CROP;
                                        break;
                                    case "RIGHT_BOTTOM":
                                        player.scaleType = VideoScaleType.RIGHT_BOTTOM;
                                        break;
                                    case "RIGHT_CENTER":
                                        player.scaleType = VideoScaleType.RIGHT_CENTER;
                                        break;
                                    case "LEFT_TOP":
                                        player.scaleType = VideoScaleType.LEFT_TOP;
                                        break;
                                    case "RIGHT_CENTER_CROP":
                                        player.scaleType = VideoScaleType.RIGHT_CENTER_CROP;
                                        break;
                                    case "LEFT_TOP_CROP":
                                        player.scaleType = VideoScaleType.LEFT_TOP_CROP;
                                        break;
                                    case "END_INSIDE":
                                        player.scaleType = VideoScaleType.END_INSIDE;
                                        break;
                                    case "LEFT_BOTTOM":
                                        player.scaleType = VideoScaleType.LEFT_BOTTOM;
                                        break;
                                    case "LEFT_CENTER":
                                        player.scaleType = VideoScaleType.LEFT_CENTER;
                                        break;
                                    case "CENTER_CROP":
                                        player.scaleType = VideoScaleType.CENTER_CROP;
                                        break;
                                    case "CENTER_BOTTOM_CROP":
                                        player.scaleType = VideoScaleType.CENTER_BOTTOM_CROP;
                                        break;
                                    case "CENTER_TOP_CROP":
                                        player.scaleType = VideoScaleType.CENTER_TOP_CROP;
                                        break;
                                    case "LEFT_CENTER_CROP":
                                        player.scaleType = VideoScaleType.LEFT_CENTER_CROP;
                                        break;
                                    case "FIT_END":
                                        player.scaleType = VideoScaleType.FIT_END;
                                        break;
                                    case "START_INSIDE":
                                        player.scaleType = VideoScaleType.START_INSIDE;
                                        break;
                                    case "RIGHT_BOTTOM_CROP":
                                        player.scaleType = VideoScaleType.RIGHT_BOTTOM_CROP;
                                        break;
                                    case "FIT_START":
                                        player.scaleType = VideoScaleType.FIT_START;
                                        break;
                                    case "FIT_CENTER":
                                        player.scaleType = VideoScaleType.FIT_CENTER;
                                        break;
                                    case "RIGHT_TOP":
                                        player.scaleType = VideoScaleType.RIGHT_TOP;
                                        break;
                                    case "CENTER_BOTTOM":
                                        player.scaleType = VideoScaleType.CENTER_BOTTOM;
                                        break;
                                    case "CENTER_TOP":
                                        player.scaleType = VideoScaleType.CENTER_TOP;
                                        break;
                                    case "CENTER_INSIDE":
                                        player.scaleType = VideoScaleType.CENTER_INSIDE;
                                        break;
                                    case "LEFT_BOTTOM_CROP":
                                        player.scaleType = VideoScaleType.LEFT_BOTTOM_CROP;
                                        break;
                                    case "CENTER":
                                        player.scaleType = VideoScaleType.CENTER;
                                        break;
                                    case "FIT_XY":
                                        player.scaleType = VideoScaleType.FIT_XY;
                                        break;
                                    default:
                                        player.scaleType = VideoScaleType.FIT_CENTER;
                                        break;
                                }
                            }
                        }
                        // Sound is muted only when the response asks for it and the global
                        // muteVideo flag is also set. For example, muted=true with muteVideo=false
                        // plays with sound.
                        player.muted = presenter.muted && AdManager.getInstance().muteVideo;
                    }
                    // videoPath is set before initPlayer(), and volume is applied afterwards,
                    // because mediaPlayer is read only after initialisation. If it is still null,
                    // the volume is not set.
                    player.videoPath = videoUrl;
                    player.initPlayer();
                    if (player.muted) {
                        final MediaPlayer mediaPlayer = player.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(0.0f, 0.0f);
                        }
                    } else {
                        final MediaPlayer mediaPlayer = player.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(1.0f, 1.0f);
                        }
                    }
                    final float videoScaleX = AdManager.getInstance().screenScaleX;
                    final float videoScaleY = AdManager.getInstance().screenScaleY;
                    int videoWidth;
                    int videoHeight = -1;
                    // A 1×1 creative fills its parent: both sizes stay -1, which is MATCH_PARENT.
                    // Otherwise each axis is scaled and rounded separately, for example 320×50 at
                    // scale 2.0×1.5 gives 640×75 pixels.
                    if (player.getCreativeWidth() == 1 && player.getCreativeHeight() == 1) {
                        videoWidth = -1;
                    } else {
                        videoWidth = (int) (player.getCreativeWidth() * videoScaleX + 0.5f);
                        videoHeight = (int) (player.getCreativeHeight() * videoScaleY + 0.5f);
                    }
                    // With zero left and top the video is centred. Otherwise it is anchored
                    // top-start with scaled margins, for example left 10 at scaleX 1.5 gives
                    // (int)(15.5) = 15.
                    if (player.getCreativeLeft() == 0 && player.getCreativeTop() == 0) {
                        player.setLayoutParams(new FrameLayout.LayoutParams(videoWidth, videoHeight, Gravity.CENTER));
                    } else {
                        final ViewGroup.MarginLayoutParams videoLp = new FrameLayout.LayoutParams(
                                videoWidth,
                                videoHeight,
                                Gravity.TOP | Gravity.START);
                        videoLp.setMargins(
                                (int) (player.getCreativeLeft() * videoScaleX + 0.5f),
                                (int) (player.getCreativeTop() * videoScaleY + 0.5f),
                                0,
                                0);
                        player.setLayoutParams(videoLp);
                    }
                    // Listeners are attached last, and each is built around the player itself.
                    player.setOnCompletionListener(new VideoCompletionListener(player, 0));
                    player.setOnInfoListener(new VideoInfoListener(player));
                    player.setOnErrorListener(new VideoErrorListener(player, 0));
                } else {
                    // image URLs are rejected as video sources
                    final AdWebViewPresenter owner = player.presenter;
                    // Same failure handling as above, for a URL that ends in an image extension.
                    if (owner != null) {
                        owner.hasError = true;
                    }
                    player.failed = true;
                    if (playerHost != null) {
                        playerHost.reportError(80201);
                    }
                }
            }

            // Set even when the video setup failed, so it records the branch that was taken, not
            // whether playback worked.
            usingVideo = true;
        } else {
            final float screenScaleX = AdManager.getInstance().screenScaleX;
            final float screenScaleY = AdManager.getInstance().screenScaleY;

            // The image branch scales both dimensions by the larger factor, unlike the video
            // branch, which scales each axis separately. For example, 300×250 at scaleX 2 and
            // scaleY 3 becomes 900×750.
            final float maxScale =
                    Math.max(
                            screenScaleX,
                            screenScaleY);

            int imageHeight = creativeHeight;
            int imageWidth = creativeWidth;

            // Scaling is skipped only when both sizes are -1, so a creative that fills its parent
            // stays MATCH_PARENT.
            if (imageWidth != -1 || imageHeight != -1) {
                imageHeight = (int) (imageHeight * maxScale + 0.5f);
                imageWidth = (int) (imageWidth * maxScale + 0.5f);
            }

            // These params are applied to the container, not to the ImageView. Margins use the
            // separate X and Y factors, not maxScale.
            if (creativeLeft != 0 || creativeTop != 0) {
                // scale the creativeLeft and creativeTop
                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        imageWidth,
                        imageHeight,
                        Gravity.TOP | Gravity.START);
                lp.setMargins(
                        (int) (creativeLeft * screenScaleX + 0.5f),
                        (int) (creativeTop * screenScaleY + 0.5f),
                        0,
                        0);
                // Splash ads ignore the computed size and margins, and make the container fill its
                // parent without going through the resize-to-fit check.
                if (creative.mediaType == AdMediaType.SPLASH) {
                    // fill container
                    final FrameLayout.LayoutParams fullLp =
                            new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    Gravity.CENTER);
                    if (container != null) {
                        container.setLayoutParams(fullLp);
                    }
                } else {
                    // Non-splash ads go through applyLayoutParams, so a resize-to-fit host can
                    // still replace these params.
                    applyLayoutParams(lp);
                }
            } else {
                final FrameLayout.LayoutParams centered =
                        new FrameLayout.LayoutParams(
                                imageWidth,
                                imageHeight,
                                Gravity.CENTER);
                if (creative.mediaType == AdMediaType.SPLASH) {
                    // fill container
                    final FrameLayout.LayoutParams fullLp =
                            new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    Gravity.CENTER);
                    if (container != null) {
                        container.setLayoutParams(fullLp);
                    }
                } else {
                    applyLayoutParams(centered);
                }
            }

            if (host != null) {
                // Set for every image entry, including splash ads.
                host.hasImageCreative = true;
            }

            // load image
            final ImageView imageView = new ImageView(contextWrapper);
            // Loading depends on the cache's static context reference. When that reference is
            // gone, or the URL is empty, the ImageView is still added but no load is started.
            final BitmapCache bitmapCache = BitmapCache.getInstance(contextWrapper);
            final String imageUrl = selected.second;
            final MultiTypeHolder imageCallback = new MultiTypeHolder(2, this, imageView);
            final SoftReference contextRef = BitmapCache.contextRef;
            if (contextRef != null && contextRef.get() != null && !TextUtils.isEmpty(imageUrl)) {
                // The load task is run on the main thread and is given the cache, the URL, and the
                // holder built from this presenter and the new ImageView.
                MainThread.execute(new ImageLoadTask(0, bitmapCache, imageUrl, imageCallback));
            }

            if (container != null) {
                // Each image shown adds a new ImageView that fills the container. Earlier children
                // are not removed here.
                container.addView(
                        imageView,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }

            usingVideo = false;
        }

        // Both branches reach this point, including a video setup that flagged an error. A true
        // result means the entry was handled, not that its media loaded.
        currentIndex = index;
        return true;
    }

    @Override
    public View getView() {
        // Null before the first bind().
        return container;
    }

    @Override
    public int getCreativeWidth() {
        return creativeWidth;
    }

    @Override
    public int getCreativeHeight() {
        return creativeHeight;
    }

    @Override
    public boolean hasError() {
        return hasError;
    }
}
