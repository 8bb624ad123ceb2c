// Stand-in for the ad SDK's ad view: the host of an AdWebViewPresenter, telling its listener the outcome.
package com.cyronor.libs.adwebview;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyronor.libs.core.AdDispatcher;
import com.cyronor.libs.core.MediaType;
import com.cyronor.libs.response.AdResponse;
import com.cyronor.libs.touch.TouchInfo;

public class AdView extends FrameLayout {
    /** What the app hears from the view. */
    public interface Listener {
        void onLoaded(boolean success);

        void onError(int code);

        void onClicked();

        void onImpression();
    }

    public Listener listener;
    public AdWebViewPresenter presenter;
    /** The response a deferred load binds. */
    public AdResponse response;
    public int state;
    public boolean finished;
    public boolean hasImageCreative;
    public boolean clicked;
    public boolean trackingEnabled = true;
    public boolean opensNativeBrowser;
    public boolean interactionSupported;
    public View splashParent;
    public View fallbackView;
    /** -1 until setupSkipButton / setupRewardCountdown ran. */
    public int skipOffset = -1, maxDuration = -1, rewardDuration = -1;
    private final MediaType mediaType;
    private final AdDispatcher dispatcher = new AdDispatcher(this, 0);
    private boolean loadSuccess;
    private boolean loadFinished;

    public AdView(Context context, MediaType mediaType) {
        super(context);
        this.mediaType = mediaType;
    }

    public void setAdWebView(AdWebViewPresenter presenter) {
        this.presenter = presenter;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public AdDispatcher getAdDispatcher() {
        return dispatcher;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void setIsClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean getOpensNativeBrowser() {
        return opensNativeBrowser;
    }

    public View getSplashParent() {
        return splashParent;
    }

    public boolean isInteractionSupported() {
        return interactionSupported;
    }

    public void attachInteractive(View container) {
        attachStatic(container);
    }

    public void attachStatic(View container) {
        if (container.getParent() == this) {
            return;
        }
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        addView(container);
    }

    public void onContainerAttached(View container) {
        container.setVisibility(View.VISIBLE);
    }

    public void onContainerReady(View container) {
        container.requestLayout();
    }

    public void setupSkipButton(int skipOffset, int maxDuration, View container) {
        this.skipOffset = skipOffset;
        this.maxDuration = maxDuration;
    }

    public void setupRewardCountdown(int maxDuration, int skipOffset, int duration) {
        this.maxDuration = maxDuration;
        this.skipOffset = skipOffset;
        this.rewardDuration = duration;
    }

    public void reportError(int code) {
        if (listener != null) {
            listener.onError(code);
        }
    }

    public void setLoadSuccess(boolean success) {
        loadSuccess = success;
    }

    /** Tells the listener the outcome once; later calls do nothing. */
    public void finishLoad() {
        if (loadFinished) {
            return;
        }
        loadFinished = true;
        if (listener != null) {
            listener.onLoaded(loadSuccess);
        }
    }

    public void showContent(boolean show) {
        if (presenter != null && presenter.container != null) {
            presenter.container.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** A plain grey placeholder in place of the creative. */
    public void showFallback() {
        if (fallbackView == null) {
            fallbackView = new View(getContext());
            fallbackView.setBackgroundColor(Color.LTGRAY);
            addView(fallbackView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void close() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** A tap at the centre of the view, for clicks the view makes itself. */
    public static TouchInfo buildEventData(AdView view) {
        TouchInfo info = new TouchInfo();
        info.width = view.getWidth();
        info.height = view.getHeight();
        info.downX = info.upX = info.width / 2f;
        info.downY = info.upY = info.height / 2f;
        info.downTime = info.upTime = SystemClock.uptimeMillis();
        return info;
    }
}
