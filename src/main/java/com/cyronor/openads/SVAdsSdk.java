/*
 * Front door of the ad layer: a lazily created singleton that wraps a WindMillAd instance,
 * forwards settings to it and runs SDK start-up. Multi-process support and the init listener are
 * only kept in fields until startWithAppId reads them, so they must be set before that call to
 * take effect. startWithAppId can register an extra network config, starts WindMillAd, and
 * installs a network-init listener that keeps a com.kwad SdkConfig.Builder and reports adapter 22.
 * It then passes the app id to FutureResolver.initConfig. The setInitFor methods only store config
 * strings in the "Ads_Init_sv" preferences, and nothing here reads them back.
 */
package com.cyronor.openads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.cyronor.libs.preload.PreloadManager;
import com.cyronor.libs.support.FutureResolver;
import com.cyronor.libs.util.AppManager;
import com.cyronor.openads.core.SVAdManger;
import com.cyronor.openads.domain.SVPrevDto;
import com.cyronor.openads.listener.OnAdsSdkListener;
import com.kwad.sdk.api.SdkConfig;
import com.quatatix.vivatb.WMNetworkConfig;
import com.quatatix.vivatb.WMNetworkInitListener;
import com.quatatix.vivatb.WindMillAd;

import java.lang.reflect.Field;
import java.util.HashMap;

public class SVAdsSdk {

    private static final String TAG = "SV-log";


    /**
     * Saves the config string under "InitForGdt", and a null application returns silently.
     * commit() writes synchronously, so the value is stored when this returns, at the cost of
     * blocking the calling thread.
     */
    public void setInitForGdt(Application application, String config) {
        if (application == null) {
            return;
        }
        Log.d("SV######TAG", AppManager.newBuilder("___").append(Process.myPid()).append("___SVAdsSdk_Init_setInitForGdt=").append(config).toString());
        SharedPreferences.Editor edit = application.getSharedPreferences("Ads_Init_sv", Context.MODE_PRIVATE).edit();
        edit.putString("InitForGdt", config);
        edit.commit();
    }


    /**
     * Same pattern as setInitForGdt, under the key "InitForGromore".
     */
    public void setInitForGromore(Application application, String config) {
        if (application == null) {
            return;
        }
        Log.d("SV######TAG", AppManager.newBuilder("___").append(Process.myPid()).append("___SVAdsSdk_Init_setInitForGromore=").append(config).toString());
        SharedPreferences.Editor edit = application.getSharedPreferences("Ads_Init_sv", Context.MODE_PRIVATE).edit();
        edit.putString("InitForGromore", config);
        edit.commit();
    }


    /**
     * Same pattern, under the key "InitForKuaishou".
     */
    public void setInitForKuaishou(Application application, String config) {
        if (application == null) {
            return;
        }
        Log.d("SV######TAG", AppManager.newBuilder("___").append(Process.myPid()).append("___SVAdsSdk_Init_setInitForKuaishou=").append(config).toString());
        SharedPreferences.Editor edit = application.getSharedPreferences("Ads_Init_sv", Context.MODE_PRIVATE).edit();
        edit.putString("InitForKuaishou", config);
        edit.commit();
    }

    /**
     * Same pattern, under the key "InitForPangle".
     */
    public void setInitForPangle(Application application, String config) {
        if (application == null) {
            return;
        }
        Log.d("SV######TAG", AppManager.newBuilder("___").append(Process.myPid()).append("___SVAdsSdk_Init_setInitForPangle=").append(config).toString());
        SharedPreferences.Editor edit = application.getSharedPreferences("Ads_Init_sv", Context.MODE_PRIVATE).edit();
        edit.putString("InitForPangle", config);
        edit.commit();
    }


    /**
     * Exceptions from the preload step are logged through FutureResolver.logError and not
     * rethrown.
     */
    public void startAdPreviously(Activity activity, SVPrevDto prevDto) {
        try {
            PreloadManager.getInstance().startPreviously(activity, prevDto);
        } catch (Exception e) {
            FutureResolver.logError(AppManager.newBuilder("SDK previously error: ").append(e.getMessage()).toString());
        }
    }


    /**
     * Shorthand with no extra app id and no OnAdsSdkListener, which skips both the adapter 22
     * config and its success callback.
     */
    public void startWithAppId(Application application, String appId) {
        startWithAppId(application, appId, null, null);
    }


    /**
     * A null or empty appId starts nothing. It only logs a warning, and only when SVAdManger's
     * debug flag is on.
     */
    public void startWithAppId(Application application, String appId, String appId22, OnAdsSdkListener listener) {
        if (!TextUtils.isEmpty(appId)) {
            Log.d("SV######TAG", AppManager.newBuilder("___").append(Process.myPid()).append("___SVAdsSdk_Init_startWithAppId=").append(appId).toString());
            Log.d("SV######TAG", "___" + Process.myPid() + "___SVAdsSdk_Init_startWithAppId22=" + appId22);
            // The adapter 22 config is added only when both a listener and appId22 are given. It
            // carries appId22 with an empty app key, and it is set before the start call below so
            // WindMill has it at start.
            if (listener != null && !TextUtils.isEmpty(appId22)) {
                ads.setInitNetworkConfig(new WMNetworkConfig.Builder().addInitConfig(new WMNetworkConfig.WMAdnInit() {

                    @Override
                    public int getAdnId() {
                        return 22;
                    }

                    @Override
                    public String getAppKey() {
                        return "";
                    }

                    @Override
                    public String getAppId() {
                        return appId22;
                    }
                }).build());
            }
            // this.listener is the WindMillAdInitListener field set by setWindMillAdInitListener,
            // not the OnAdsSdkListener parameter. The anonymous classes below capture the
            // parameter.
            if (this.listener == null) {
                ads.startWithAppId(application, AppManager.resolveId(appId));
            } else {
                ads.startWithAppId(application, AppManager.resolveId(appId), this.listener);
            }
            // multiProcess is read at this point, so a later setSupportMultiProcess call only
            // changes the field until startWithAppId runs again.
            ads.setSupportMultiProcess(multiProcess);
            WindMillAd.sharedAds().setNetworkInitListener(new WMNetworkInitListener() {

                @Override
                public void onNetworkInitSuccess(int adnId) {
                    Log.d("SV######TAG", AppManager.newBuilder("___").append(Process.myPid()).append("___SVAdsSdk_Init_onNetworkInitSuccess=").append(adnId).toString());
                    // Only adapter 22 reaches the OnAdsSdkListener, and only on success. With a
                    // null listener, success is just logged.
                    if (listener != null && adnId == 22) {
                        listener.onNetworkInitBefore22();
                    }
                }

                @Override
                public void onNetworkInitFailed(int adnId, int code, String message) {
                }

                @Override
                public void onNetworkInitBefore(int adnId, Object config) {
                    Log.d("SV######TAG", AppManager.newBuilder("___").append(Process.myPid()).append("___SVAdsSdk_Init_onNetworkInitBefore=").append(adnId).append(":").append(config).toString());
                    // For adapter 19 the config object is cast to SdkConfig.Builder and kept in
                    // the static ksSdkConfigBuilder. A config of another type would throw
                    // ClassCastException inside this callback.
                    if (adnId == 19) {
                        ksSdkConfigBuilder = (SdkConfig.Builder) config;
                    }
                }
            });
            // The raw HashMap holds the resolved app id under "appId" for
            // FutureResolver.initConfig.
            HashMap config = new HashMap();
            config.put("appId", AppManager.resolveId(appId));
            try {
                Log.i(TAG, "SDK init: ");
                FutureResolver.initConfig(SVStorage.getInstance(), config);
            } catch (Exception e) {
                Log.i(TAG, AppManager.newBuilder("SDK config error: ").append(e.getMessage()).toString());
                FutureResolver.logError("SDK config error: " + e.getMessage());
            } catch (Throwable t) {
                Log.i(TAG, AppManager.newBuilder("#######SDK onError: ").append(t.getMessage()).toString());
                FutureResolver.logError("#######SDK onError: " + t.getMessage());
            }
        } else if (SVAdManger.getInstance().debug) {
            Log.d(TAG, "[S] SDK初始化失败：请检查应用id是否为空");
        }
    }

    /**
     * volatile lets the double-checked locking in sharedAds publish a fully built instance to
     * other threads.
     */
    private static volatile SVAdsSdk mInstance = null;
    private WindMillAd ads;
    private boolean debug;
    private boolean multiProcess;
    /**
     * Optional. When set, startWithAppId uses the start overload that takes it.
     */
    private WindMillAd.WindMillAdInitListener listener;

    /**
     * Static, and overwritten on each adapter 19 init callback. It stays null until that callback
     * has run.
     */
    public static SdkConfig.Builder ksSdkConfigBuilder;


    private SVAdsSdk() {
    }

    /**
     * Drops this instance and clears WindMillAd's cached singleton field by reflection.
     */
    public static void destroy(){
        // mInstance is cleared before the reflection step, so it stays null even if the field
        // lookup fails. Any exception is printed and swallowed.
        try{
            mInstance = null;
            Field field = WindMillAd.class.getDeclaredField("a");
            field.setAccessible(true);
            field.set(null, null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 没有就生成单例对象进行不断返回
    public static SVAdsSdk sharedAds() {
        if (mInstance == null) {
            synchronized (SVAdsSdk.class) {
                if (mInstance == null) {
                    SVAdsSdk instance = new SVAdsSdk();
                    // ads is bound once per instance, before the instance is shared. After destroy,
                    // the next call builds a new instance and asks WindMillAd.sharedAds() again.
                    instance.ads = WindMillAd.sharedAds();
                    mInstance = instance;
                }
            }
        }
        return mInstance;
    }

    public void setAdult(boolean adult) {
        ads.setAdult(adult);
    }

    /**
     * The flag is also copied into SVAdManger, which startWithAppId reads to decide whether to log
     * an empty app id.
     */
    public void setDebugEnable(boolean debug) {
        this.debug = debug;
        SVAdManger.getInstance().debug = this.debug;
        ads.setDebugEnable(debug);
    }

    public void setLocalAdsStrategyAssetPath(Context context, String path) {
        ads.setLocalStrategyAssetPath(context, path);
    }

    public void setPersonalizedAdvertisingOn(boolean personalized) {
        ads.setPersonalizedAdvertisingOn(personalized);
    }


    public void setSupportMultiProcess(boolean multiProcess) {
        this.multiProcess = multiProcess;
    }

    public void setWindMillAdInitListener(WindMillAd.WindMillAdInitListener windMillAdInitListener){
        listener = windMillAdInitListener;
    }

}
