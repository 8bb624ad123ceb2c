// Stand-in for the ad SDK's parsed ad (also its ad.AdResponse and fetch.AdResponse): creatives, layout, timing and tracking.
package com.cyronor.libs.response;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.cyronor.libs.callback.ConnectivityMapper;
import com.cyronor.libs.config.CacheConfig;
import com.cyronor.libs.core.CreativeType;
import com.cyronor.libs.core.MediaType;
import com.cyronor.libs.core.SlotConfig;
import com.cyronor.libs.data.AppInfo;
import com.cyronor.libs.touch.TouchInfo;
import com.cyronor.libs.ui.BitmapCache;
import com.cyronor.libs.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdResponse {
    public int height, width, left, top, displayMode;
    public boolean skippable;
    public int skipOffset, maxDuration, skipMode, duration;
    public boolean muted, showClose, showSkip, interactive, showFullscreenClose, opensNativeBrowser;
    public List<Pair<CreativeType, String>> creatives = new ArrayList<>();
    public HashMap<String, Object> extras = new HashMap<>();
    public MediaType mediaType;
    public int clickCount;
    /** The landing page, and the page opened when it cannot be. */
    public String clickAction, fallbackAction;
    public ArrayList<String> clickTrackers = new ArrayList<>();
    public ArrayList<String> impressionTrackers = new ArrayList<>();
    public boolean impressionReported;

    public int groupId;
    public String slotId;
    public boolean exposureEnabled;
    public SlotConfig slotConfig;
    public BitmapCache bitmapCache;
    public CacheConfig cacheConfig;
    public Object cacheScope;
    public String sourceId, extraData, detail;
    public AppInfo appInfo;

    /** Fires the click trackers (when tracking) and opens the landing page, else the fallback. */
    public void performClick(Context context, int mode, String clickAction, String fallbackAction,
                             boolean tracking, TouchInfo info, int clickCount) {
        if (tracking) {
            Tools.reportUrls(clickTrackers);
        }
        if (!open(context, clickAction)) {
            open(context, fallbackAction);
        }
    }

    private static boolean open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Fires the impression trackers once (when tracking), then calls back. */
    public void reportImpression(boolean tracking, ConnectivityMapper callback) {
        if (impressionReported) {
            return;
        }
        impressionReported = true;
        if (tracking) {
            Tools.reportUrls(impressionTrackers);
        }
        callback.run();
    }
}
