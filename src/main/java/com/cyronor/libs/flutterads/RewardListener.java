/*
 * Turns each reward SDK callback into a RewardEventHandler.dispatch call whose event name matches
 * the callback name. The load, play-error and reward callbacks also attach a small extras map.
 * Every method casts handler to RewardEventHandler and attemptId to String, so both fields must
 * hold those types before the SDK calls back.
 */
package com.cyronor.libs.flutterads;

import com.cyronor.libs.util.Utils;
import com.cyronor.openads.SVRewardVerify;
import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.listener.SVOnAdsSdkRewardListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Forwards each SDK reward callback as a named event, tagged with the requestId of the load that
 * created it. RewardEventHandler.loadRewardAd assigns the fields directly: handler gets that
 * RewardEventHandler and attemptId gets the attempt id string.
 */
public final class RewardListener implements SVOnAdsSdkRewardListener {
    /**
     * Compared with the handler's sessionCounter when the event runs, and any mismatch discards
     * the event.
     */
    public long requestId;
    public Object attemptId;
    public Object handler;

    public RewardListener() {
    }

    /**
     * The argument is not stored, so both constructors leave every field at its default until the
     * fields are assigned.
     */
    public RewardListener(int kind) {
    }

    public void setHandler(ArrayList handler) { this.handler = handler; }
    public void setAttemptId(ArrayList attemptId) { this.attemptId = attemptId; }
    public void setRequestId(long requestId) { this.requestId = requestId; }

    @Override
    public void onVideoAdClicked() {
        RewardEventHandler.dispatch((RewardEventHandler) handler, requestId, (String) attemptId, "onVideoAdClicked", null);
    }

    @Override
    public void onVideoAdClosed() {
        RewardEventHandler.dispatch((RewardEventHandler) handler, requestId, (String) attemptId, "onVideoAdClosed", null);
    }

    @Override
    public void onVideoAdLoadError(SVAdError error, String adId) {
        // The "placementId" key carries the SDK's adId. The event's attempt_id comes from the
        // attemptId field.
        HashMap map = Utils.mapOf("placementId", adId);
        // The error is dereferenced, so it must be non-null, and its code and msg are forwarded
        // unchanged under "code" and "msg".
        map.put("code", error.code);
        map.put("msg", error.msg);
        RewardEventHandler.dispatch((RewardEventHandler) handler, requestId, (String) attemptId, "onVideoAdLoadError", map);
    }

    @Override
    public void onVideoAdLoadSuccess(String adId) {
        HashMap map = Utils.mapOf("placementId", adId);
        RewardEventHandler.dispatch((RewardEventHandler) handler, requestId, (String) attemptId, "onVideoAdLoadSuccess", map);
    }

    @Override
    public void onVideoAdPlayEnd() {
        RewardEventHandler.dispatch((RewardEventHandler) handler, requestId, (String) attemptId, "onVideoAdPlayEnd", null);
    }

    @Override
    public void onVideoAdPlayError(SVAdError error, String adId) {
        HashMap map = Utils.mapOf("placementId", adId);
        map.put("code", error.code);
        map.put("msg", error.msg);
        RewardEventHandler.dispatch((RewardEventHandler) handler, requestId, (String) attemptId, "onVideoAdPlayError", map);
    }

    @Override
    public void onVideoAdPlayStart() {
        RewardEventHandler.dispatch((RewardEventHandler) handler, requestId, (String) attemptId, "onVideoAdPlayStart", null);
    }

    @Override
    public void onVideoRewarded(String transId, SVRewardVerify verify) {
        HashMap map = Utils.mapOf("transId", transId);
        // A null verify still produces an event, with isReward set to false and both error fields
        // set to empty strings.
        map.put("isReward", verify != null && verify.isReward());
        map.put("errorCode", verify == null ? "" : verify.getErrorCode());
        map.put("errorMsg", verify != null ? verify.getErrorMsg() : "");
        RewardEventHandler.dispatch((RewardEventHandler) handler, requestId, (String) attemptId, "onVideoRewarded", map);
    }
}
