// Stand-in for the ad SDK's thread helper: the main looper and a background executor.
package com.cyronor.libs.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThread {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static Handler handler;

    public static synchronized void post(Runnable task) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(task);
    }

    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }
}
