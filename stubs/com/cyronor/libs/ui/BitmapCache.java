// Stand-in for the ad SDK's image cache (a merged class: the keyset roles are added beside it).
package com.cyronor.libs.ui;

import android.content.Context;
import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache {
    private static BitmapCache instance;
    public static SoftReference<Context> contextRef;

    /** The ad configuration a response carries with its cache (a TimerConfig). */
    public Object extra;
    private final Map<String, Bitmap> memory = new HashMap<>();

    public BitmapCache() {
    }

    public static synchronized BitmapCache getInstance(Context context) {
        if (contextRef == null || contextRef.get() == null) {
            contextRef = new SoftReference<>(context.getApplicationContext());
        }
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public synchronized Bitmap get(String url) {
        return memory.get(url);
    }

    public synchronized void put(String url, Bitmap bitmap) {
        memory.put(url, bitmap);
    }
}
