/*
 * Connects Dart to the ad SDK through three parts: one method channel takes init, load, show and
 * destroy commands, two event handlers stream splash and reward callbacks, and a platform view
 * factory builds banners. The current activity is tracked through the attach, config-change and
 * detach callbacks, and the banner factory reads it through ActivitySupplier. A command replies
 * success as soon as its work is handed to the SDK or a handler, and ad outcomes arrive later on
 * the event channels. Any exception inside a command becomes an ad_error reply that carries the
 * exception message.
 */
package com.cyronor.libs.flutterads;

import android.app.Activity;
import android.util.Log;

import com.cyronor.openads.SVAdsSdk;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class AdsPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    static final String TAG = "ComicAds";
    public MethodChannel channel;
    /**
     * Null while no activity is attached, including the gap between a config-change detach and the
     * reattach; commands sent then fail with no_activity or ad_error.
     */
    public Activity activity;
    public SplashEventHandler splashHandler;
    public RewardEventHandler rewardHandler;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "flutter_ads_plugin/method");
        channel.setMethodCallHandler(this);
        splashHandler = new SplashEventHandler(binding.getBinaryMessenger());
        rewardHandler = new RewardEventHandler(binding.getBinaryMessenger());
        // Passing the supplier, not an activity, lets each banner creation read whichever activity
        // is attached at that moment.
        binding.getPlatformViewRegistry()
                .registerViewFactory("flutter_ads_plugin/bannerview",
                        new BannerViewFactory(binding.getBinaryMessenger(), new ActivitySupplier(this)));
        Log.d(TAG, "Plugin attached to Flutter engine");
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Destroying both ads and clearing both sinks means that any reward task still queued on
        // the main thread, and any later splash event, is dropped instead of reaching a detached
        // channel.
        splashHandler.destroyAd();
        splashHandler.channel.setStreamHandler(null);
        splashHandler.sink = null;
        rewardHandler.destroyAd();
        rewardHandler.channel.setStreamHandler(null);
        rewardHandler.sink = null;
        channel.setMethodCallHandler(null);
        activity = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Read once, so every check and use in this call sees the same activity.
        Activity activity = this.activity;
        try {
            switch (call.method) {
                case "init":
                    // init only needs a non-null activity for its Application, so unlike the load
                    // commands it accepts one that is finishing or destroyed.
                    if (activity == null) {
                        result.error("no_activity", "Activity unavailable", null);
                        return;
                    }
                    String appId = argumentString(call, "initId");
                    SVAdsSdk sdk = SVAdsSdk.sharedAds();
                    // Boolean.TRUE.equals turns a missing or non-boolean argument into false.
                    sdk.setAdult(Boolean.TRUE.equals(call.argument("adult")));
                    sdk.setPersonalizedAdvertisingOn(Boolean.TRUE.equals(call.argument("personalizedAds")));
                    sdk.setDebugEnable(Boolean.TRUE.equals(call.argument("debug")));
                    sdk.startWithAppId(activity.getApplication(), appId);
                    Log.d(TAG, "SDK initialized, appId=" + appId);
                    result.success(null);
                    return;
                case "loadSplash":
                    // A missing codeId becomes an empty string rather than an error, and that
                    // empty value is passed on as the placement.
                    String splashId = argumentString(call, "codeId");
                    // checkActivity throws for a null, finishing or destroyed activity, and the
                    // catch below turns that into ad_error with the message Activity unavailable.
                    checkActivity(activity);
                    Log.d(TAG, "Splash load requested, placement=" + splashId);
                    splashHandler.loadSplash(activity, splashId);
                    result.success(null);
                    return;
                case "showSplash":
                    checkActivity(activity);
                    Log.d(TAG, "Splash show requested");
                    splashHandler.showSplash(activity);
                    result.success(null);
                    return;
                case "loadReward":
                    String rewardId = argumentString(call, "codeId");
                    checkActivity(activity);
                    Log.d(TAG, "Reward load requested, placement=" + rewardId);
                    rewardHandler.loadRewardAd(activity, rewardId, argumentString(call, "userId"), call.argument("option"));
                    result.success(null);
                    return;
                case "showReward":
                    Log.d(TAG, "Reward show requested");
                    // Needs no activity, and if no reward ad is loaded or ready the reply is still
                    // success.
                    rewardHandler.showAd(call.argument("option"));
                    result.success(null);
                    return;
                case "destroy":
                    String target = argumentString(call, "type");
                    // A type of "all" destroys both ads, while any other value, including a
                    // missing one read as "", destroys nothing and still replies success.
                    if ("splash".equals(target) || "all".equals(target)) {
                        splashHandler.destroyAd();
                    }
                    if ("reward".equals(target) || "all".equals(target)) {
                        rewardHandler.destroyAd();
                    }
                    result.success(null);
                    return;
                default:
                    result.notImplemented();
                    return;
            }
        } catch (Exception e) {
            Log.e(TAG, "Ad call failed: " + call.method, e);
            result.error("ad_error", e.getMessage(), null);
        }
    }

    public static void checkActivity(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            throw new IllegalStateException("Activity unavailable");
        }
    }

    /**
     * A missing or null argument becomes "", and any other value goes through toString, so the
     * number 42 becomes "42".
     */
    public static String argumentString(MethodCall call, String key) {
        Object value = call.argument(key);
        return value == null ? "" : value.toString();
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
        Log.d(TAG, "Plugin attached to activity");
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }
}
