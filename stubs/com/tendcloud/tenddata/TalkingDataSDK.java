// Stand-in for the TalkingData analytics SDK's com.tendcloud.tenddata.TalkingDataSDK: keeps and logs what it is given, sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TalkingDataSDK {
    private static final String TAG = "TalkingData";
    public static boolean verboseLogDisabled;
    public static TalkingDataSDKConfig config;
    public static String appId;
    public static String channelId;
    public static String custom;
    public static int initCount;
    public static boolean started;
    public static final List<Object[]> events = new ArrayList<>();

    public static void setVerboseLogDisable() {
        verboseLogDisabled = true;
    }

    public static void setConfig(TalkingDataSDKConfig sdkConfig) {
        config = sdkConfig;
        Log.i(TAG, "config " + sdkConfig);
    }

    public static void initSDK(Context context, String id, String channel, String customParam) {
        appId = id;
        channelId = channel;
        custom = customParam;
        initCount++;
        Log.i(TAG, "init " + id + " channel " + channel);
    }

    public static void startA(Context context) {
        started = true;
        Log.i(TAG, "started");
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        events.add(new Object[] {eventId, params});
        Log.i(TAG, "event " + eventId + " " + params);
    }
}
