/*
 * Turns a splash ad's listener callbacks into events. Each callback passes its own name to send;
 * error callbacks also pass a map of placementId, code and msg. send forwards these to
 * SplashEventHandler.sendEvent with target as the handler. Only an instance built with kind 2
 * sends anything, and any other kind drops every callback. Delivery happens on the main thread:
 * inline when the caller is already there, otherwise posted.
 */
package com.cyronor.libs.dispatch;

import android.os.Handler;
import android.os.Looper;

import com.cyronor.libs.flutterads.SplashEventHandler;
import com.cyronor.libs.util.Utils;
import com.cyronor.openads.domain.SVAdError;
import com.cyronor.openads.listener.SVOnAdsSdkSplashListener;

import java.util.HashMap;

/**
 * Kind 2: a splash ad's callbacks, sent as events named after them through
 * SplashEventHandler.sendEvent, on the main thread.
 */
public final class AdDispatcher implements SVOnAdsSdkSplashListener {
    /**
     * With kind 2 this is cast to SplashEventHandler inside the task, so any other type throws
     * ClassCastException when the task runs.
     */
    public final Object target;
    public final int kind;

    public AdDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private void send(String event, HashMap extras) {
        // The kind is checked before the task is built, so with any other kind target is never
        // cast or used.
        if (kind != 2) {
            return;
        }
        Runnable task = () -> SplashEventHandler.sendEvent((SplashEventHandler) target, event, extras);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    private void sendError(String event, SVAdError error, String placementId) {
        HashMap map = Utils.mapOf("placementId", placementId);
        map.put("code", error.code);
        map.put("msg", error.msg);
        send(event, map);
    }

    @Override
    public void onSplashAdLoadSuccess(String placementId) {
        send("onSplashAdLoadSuccess", Utils.mapOf("placementId", placementId));
    }

    @Override
    public void onSplashAdLoadError(SVAdError error, String placementId) {
        sendError("onSplashAdLoadError", error, placementId);
    }

    @Override
    public void onSplashAdShow() {
        send("onSplashAdShow", null);
    }

    @Override
    public void onSplashAdShowError(SVAdError error, String placementId) {
        sendError("onSplashAdShowError", error, placementId);
    }

    @Override
    public void onSplashAdClicked() {
        send("onSplashAdClicked", null);
    }

    @Override
    public void onSplashAdClosed() {
        send("onSplashAdClosed", null);
    }
}
