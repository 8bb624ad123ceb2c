package com.cyronor.libs.pip

import android.os.Handler
import android.os.Looper

import com.cyronor.libs.compat.DispatchRunnable
import com.cyronor.libs.dispatch.CallbackAdapter
import com.milevex.comic_app.MainActivity
import com.milevex.comic_app.MediaDownloadService

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/**
 * Serves the media service channel: starts and stops [MediaDownloadService] while the activity
 * is started, and answers a waiting start once.
 */
class FlutterBridge(@JvmField val activity: MainActivity, messenger: BinaryMessenger) {

    /** True between the activity's onStart and onStop; a start is refused otherwise. */
    @JvmField var started = false
    var pendingResult: MethodChannel.Result? = null
    val handler = Handler(Looper.getMainLooper())

    /** Answers a start that got no service callback within its time false, and stops the service. */
    val timeoutTask = DispatchRunnable(this, 1)

    private val channel = MethodChannel(messenger, CHANNEL).apply {
        setMethodCallHandler(CallbackAdapter(this@FlutterBridge, 1))
    }

    /** Answers the waiting start, if any, with [ok]. */
    fun completeStart(ok: Boolean) {
        handler.removeCallbacks(timeoutTask)
        val result = pendingResult ?: return
        pendingResult = null
        MediaDownloadService.pendingCallback = null
        result.success(ok)
    }

    fun dispose() {
        channel.setMethodCallHandler(null)
        completeStart(false)
    }

    companion object {
        const val CHANNEL = "comic_app/media_service"
    }
}
