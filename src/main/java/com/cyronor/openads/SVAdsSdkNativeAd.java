/*
 * Loads native ads for one placement through a WMNativeAd that the constructor builds with the
 * requested ad count. loadAd reports only success or failure by placement id. The caller then
 * reads the loaded items with getNativeAdDataList, which wraps each vendor item in an
 * SVNativeAdData.
 */
package com.cyronor.openads;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.cyronor.libs.util.AppManager;
import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.domain.SVNativeAdData;
import com.cyronor.openads.listener.SVOnAdsNativeAdLoadListener;
import com.cyronor.openads.req.SVNativeAdRequest;
import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.natives.WMNativeAd;
import com.quatatix.vivatb.natives.WMNativeAdData;
import com.quatatix.vivatb.natives.WMNativeAdRequest;

import java.util.ArrayList;
import java.util.List;

public class SVAdsSdkNativeAd {

    public Context mContext;
    private WMNativeAd nativeAd;
    private String placementId;

    public SVAdsSdkNativeAd(Context context, SVNativeAdRequest request) {
        AppManager.logWithPid(AppManager.newBuilder("___"), "___Native_SVAdsSdkNativeAd");
        this.mContext = context;
        this.nativeAd = new WMNativeAd(context, new WMNativeAdRequest(AppManager.resolveId(request.getPlacementId()), request.getUserId(), request.getAdCount(), request.getOptions()));
        this.placementId = request.getPlacementId();
    }

    /**
     * Builds a new list on each call. The list is empty when the vendor list is null or empty.
     */
    public List<SVNativeAdData> getNativeAdDataList() {
        Log.d("SV######TAG", AppManager.newBuilder("___").append(Process.myPid()).append("___Native_getNativeAdDataList").toString());
        ArrayList<SVNativeAdData> list = new ArrayList<>();
        if (this.nativeAd.getNativeADDataList() != null && this.nativeAd.getNativeADDataList().size() > 0) {
            for (WMNativeAdData adData : this.nativeAd.getNativeADDataList()) {
                list.add(new SVNativeAdData.Builder().nativeAdData(adData).build());
            }
        }
        return list;
    }

    public void loadAd(final SVOnAdsNativeAdLoadListener listener) {
        AppManager.logWithPid(AppManager.newBuilder("___"), "___Native_loadAd");
        this.nativeAd.loadAd(new WMNativeAd.NativeAdLoadListener() {

            @Override
            public void onError(WindMillError error, String placementId) {
                // Failures are mapped to SVAdError with code "9902", and the vendor code is not
                // passed on. The listener is not null-checked.
                listener.onError(SVAdError.parseErr("9902", error.getMessage()), placementId);
            }

            @Override
            public void onFeedAdLoad(String placementId) {
                listener.onFeedAdLoad(placementId);
            }
        });
    }

    /**
     * nativeAd is not cleared, so later calls still reach the destroyed vendor object.
     */
    public void destroy() {
        this.nativeAd.destroy();
    }
}
