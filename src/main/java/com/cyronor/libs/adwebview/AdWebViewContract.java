package com.cyronor.libs.adwebview;

import android.view.View;

/** Contract for the ad web view presenter. */
public interface AdWebViewContract {
    AdWebViewPresenter getAdWebView();

    View getView();

    int getCreativeHeight();

    int getCreativeWidth();

    /**
     * True once a creative entry could not be shown.
     */
    boolean hasError();

    void load();

    void scheduleLoad();

    void trackImpression();
}
