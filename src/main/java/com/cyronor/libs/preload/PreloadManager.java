/*
 * Holds one process-wide instance that starts interstitial and full-screen ad loads before they
 * are needed. startPreviously loads each placement whose id in the dto is non-empty and stores the
 * ad together with its raw id. The SDK request gets the id through AppManager.resolveId.
 */
package com.cyronor.libs.preload;

import android.app.Activity;
import android.text.TextUtils;

import com.cyronor.libs.util.AppManager;
import com.cyronor.openads.domain.SVPrevDto;
import com.quatatix.vivatb.interstitial.WMInterstitialAd;
import com.quatatix.vivatb.interstitial.WMInterstitialAdRequest;

/**
 * Preloads the interstitial and full-screen placements. The slots keep the raw ids, which
 * SVAdsSdkInterstitial compares with its request's id before reusing a ready ad.
 */
public final class PreloadManager {
    private static final PreloadManager INSTANCE = new PreloadManager();
    public String interstitialPlacementId;
    public String fullScreenPlacementId;
    public WMInterstitialAd interstitialAd;
    public WMInterstitialAd fullScreenAd;

    public static PreloadManager getInstance() {
        return INSTANCE;
    }

    public void startPreviously(Activity activity, SVPrevDto dto) {
        // A null or empty id leaves that slot's earlier ad and id as they were.
        if (!TextUtils.isEmpty(dto.interstitialPlacementId)) {
            interstitialAd = preload(activity, dto, dto.interstitialPlacementId);
            interstitialPlacementId = dto.interstitialPlacementId;
        }
        if (!TextUtils.isEmpty(dto.fullScreenPlacementId)) {
            fullScreenAd = preload(activity, dto, dto.fullScreenPlacementId);
            fullScreenPlacementId = dto.fullScreenPlacementId;
        }
    }

    private static WMInterstitialAd preload(Activity activity, SVPrevDto dto, String id) {
        // Both placements take the activity, user id and options from the same dto, and loading
        // starts at once.
        WMInterstitialAd ad = new WMInterstitialAd(activity, new WMInterstitialAdRequest(AppManager.resolveId(id), dto.userId, dto.options));
        ad.loadAd();
        return ad;
    }
}
