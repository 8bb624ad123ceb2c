/*
 * Relays interstitial ad events from the WindMill interstitial listener to an
 * SVOnAdsSdkInterstitialListener, and logs each event under the "SV######TAG" tag before relaying
 * it. SVAdsSdkInterstitial creates one adapter on each setInterstitialAdListener call and hands it
 * to its WMInterstitialAd, so every callback here runs when that ad object reports. Errors are
 * turned into SVAdError through SVAdError.parseErr, using a fixed code string plus the vendor
 * message. The vendor's own error code shows up only in the log line.
 */
package com.cyronor.openads;

import android.os.Process;
import android.util.Log;

import com.cyronor.libs.support.FutureResolver;
import com.cyronor.libs.util.AppManager;
import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.listener.SVOnAdsSdkInterstitialListener;
import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.interstitial.WMInterstitialAdListener;
import com.quatatix.vivatb.models.AdInfo;

class InterstitialListenerAdapter implements WMInterstitialAdListener {

    public final SVAdsSdkInterstitial owner;
    /**
     * Receives every relayed event. It is never null-checked, so a null listener makes each
     * callback throw NullPointerException after its log line.
     */
    public final SVOnAdsSdkInterstitialListener listener;

    @Override
    public void onInterstitialAdClicked(AdInfo adInfo) {
        StringBuilder builder = AppManager.newBuilder("___");
        FutureResolver.appendPid(builder, "___Interstitial_onInterstitialAdClicked=");
        Log.d("SV######TAG", builder.append(adInfo.toString()).toString());
        this.listener.onInterstitialAdClicked();
    }

    @Override
    public void onInterstitialAdClosed(AdInfo adInfo) {
        StringBuilder builder = AppManager.newBuilder("___");
        FutureResolver.appendPid(builder, "___Interstitial_onInterstitialAdClosed=");
        Log.d("SV######TAG", builder.append(adInfo.toString()).toString());
        this.listener.onInterstitialAdClosed();
    }

    @Override
    public void onInterstitialAdLoadError(WindMillError error, String placementId) {
        StringBuilder builder = AppManager.newBuilder("___");
        FutureResolver.appendPid(builder, "___Interstitial_onInterstitialAdLoadError=");
        Log.d("SV######TAG", builder.append(error.getErrorCode()).append(":").append(error.getMessage()).append(":").append(placementId).toString());
        // Load failures go out with code "9902". The vendor code from getErrorCode is dropped here
        // and appears only in the log above.
        this.listener.onInterstitialAdLoadError(SVAdError.parseErr("9902", error.getMessage()), placementId);
    }

    @Override
    public void onInterstitialAdLoadSuccess(String placementId) {
        // Success carries no AdInfo, so the log line is built from the process id and the
        // placement id alone.
        Log.d("SV######TAG", AppManager.newBuilder("___").append(Process.myPid()).append("___Interstitial_onInterstitialAdLoadSuccess=").append(placementId).toString());
        this.listener.onInterstitialAdLoadSuccess(placementId);
    }

    @Override
    public void onInterstitialAdPlayEnd(AdInfo adInfo) {
        StringBuilder builder = AppManager.newBuilder("___");
        FutureResolver.appendPid(builder, "___Interstitial_onInterstitialAdPlayEnd=");
        Log.d("SV######TAG", builder.append(adInfo.toString()).toString());
        this.listener.onInterstitialAdPlayEnd();
    }

    @Override
    public void onInterstitialAdPlayError(WindMillError error, String placementId) {
        StringBuilder builder = AppManager.newBuilder("___");
        FutureResolver.appendPid(builder, "___Interstitial_onInterstitialAdPlayError=");
        Log.d("SV######TAG", builder.append(error.getErrorCode()).append(":").append(error.getMessage()).append(":").append(placementId).toString());
        // Play errors also reach the listener through its load-error callback. The code "9903", in
        // place of "9902", is all that marks them as play errors.
        this.listener.onInterstitialAdLoadError(SVAdError.parseErr("9903", error.getMessage()), placementId);
    }

    @Override
    public void onInterstitialAdPlayStart(AdInfo adInfo) {
        StringBuilder builder = AppManager.newBuilder("___");
        FutureResolver.appendPid(builder, "___Interstitial_onInterstitialAdPlayStart=");
        Log.d("SV######TAG", builder.append(adInfo.toString()).toString());
        this.listener.onInterstitialAdPlayStart();
    }

    public InterstitialListenerAdapter(SVAdsSdkInterstitial owner, SVOnAdsSdkInterstitialListener listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
