/*
 * pendingCallback must be set before the start command arrives, because onStartCommand reads it,
 * clears it and calls it once with whether startForeground succeeded. On success the service
 * publishes itself as runningInstance and re-arms leaseTask on a main-thread handler LEASE_MS
 * after the latest start. On failure it stops itself. stopWithReason and onDestroy cancel the
 * lease and clear runningInstance only while it still points at this instance.
 */
package com.milevex.comic_app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log

import com.cyronor.libs.compat.DispatchRunnable

/**
 * Foreground service that keeps media downloads alive. It reports its start to the waiting
 * [pendingCallback] and stops itself when its lease runs out.
 */
class MediaDownloadService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private val leaseTask = DispatchRunnable(this, 2)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val started = try {
            startForeground()
            true
        } catch (e: Exception) {
            Log.w(TAG, "startForeground failed", e)
            false
        }
        if (started) {
            runningInstance = this
            // Removing first means a repeated start restarts the lease instead of queuing a second
            // task; 30 × 60 × 1000 gives 1,800,000 ms.
            handler.removeCallbacks(leaseTask)
            handler.postDelayed(leaseTask, LEASE_MS)
        }
        val callback = pendingCallback
        // Cleared before the call, so each callback runs at most once and one that sets a new
        // pendingCallback keeps it.
        pendingCallback = null
        callback?.invoke(started)
        // Stops only after the callback has heard false.
        if (!started) stopSelf()
        return START_NOT_STICKY
    }

    private fun startForeground() {
        // From Android O a notification needs a channel; low importance keeps it silent.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Media downloads", NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(this, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION") Notification.Builder(this)
        }
        val notification = builder.setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("Media service").setOngoing(true).build()
        // From Android Q the foreground service type is passed, here data sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    fun stopWithReason(reason: String) {
        Log.i(TAG, "stopping: $reason")
        lastStopReason = reason
        handler.removeCallbacks(leaseTask)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION") stopForeground(true)
        }
        stopSelf()
        // The identity check leaves a newer running instance registered.
        if (runningInstance === this) runningInstance = null
    }

    /**
     * Covers stops the system makes, which bypass stopWithReason.
     */
    override fun onDestroy() {
        handler.removeCallbacks(leaseTask)
        if (runningInstance === this) runningInstance = null
        super.onDestroy()
    }

    companion object {
        private const val TAG = "MediaDownloadService"
        private const val CHANNEL_ID = "media_download"
        private const val NOTIFICATION_ID = 7301

        /** How long the service runs before it stops itself. */
        const val LEASE_MS = 30 * 60 * 1000L

        @JvmField var runningInstance: MediaDownloadService? = null
        @JvmField var pendingCallback: ((Boolean) -> Unit)? = null
        @JvmField var lastStopReason: String? = null
    }
}
