// Stand-in for the ad SDK's image loader: cache, else HTTP download and decode; answers on the main thread.
package com.cyronor.libs.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyronor.libs.thread.MainThread;
import com.cyronor.libs.ui.BitmapCache;
import com.cyronor.libs.ui.BitmapListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageLoadTask implements Runnable {
    private final BitmapCache cache;
    private final String url;
    private final BitmapListener callback;

    /** Kind 0 is the only load the presenter asks for. */
    public ImageLoadTask(int kind, BitmapCache cache, String url, BitmapListener callback) {
        this.cache = cache;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        Bitmap bitmap = cache.get(url);
        if (bitmap == null) {
            bitmap = download();
            if (bitmap != null) {
                cache.put(url, bitmap);
            }
        }
        final Bitmap result = bitmap;
        MainThread.post(() -> {
            if (result != null) {
                callback.onBitmapLoaded(result);
            } else {
                callback.onBitmapLoadFailed();
            }
        });
    }

    private Bitmap download() {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = c.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
