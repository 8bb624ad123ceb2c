/*
 * Tracks playback and picture-in-picture state for MainActivity and reports changes to Flutter
 * through an optional event sink. buildPipParams turns isPlaying and pictureRect into a 16:9
 * builder with a single play/pause action that fires a package-scoped broadcast. notifyPipChanged
 * marks PiP active on entry and, on exit, may emit a close event through sendCloseEvent. The
 * receivers are built with this controller, so they share its state.
 */
package com.cyronor.libs.pip

import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Process
import android.util.Rational

import com.milevex.comic_app.MainActivity

import io.flutter.plugin.common.EventChannel

/**
 * 画中画（PiP）控制器：封装状态同步与事件上报。
 * 负责维护播放状态、组装 PiP 参数，并向 Flutter 端广播变更。
 */
class PipController(@JvmField val activity: MainActivity) {

    /**
     * Stays null until set, and every event is silently dropped while it is null.
     */
    @JvmField var eventSink: EventChannel.EventSink? = null
    @JvmField var isPipActive = false
    var isPlaying = false
    var pictureRect: Rect? = null
    @JvmField var shouldCloseOnExit = false

    val actionIntentAction = "${activity.packageName}.PIP_PLAYBACK"

    @JvmField var isRegistered = false

    @JvmField val actionReceiver = PipActionReceiver(this)
    @JvmField val mediaReceiver = MediaReceiver(this)
    @JvmField var multicastLock: WifiManager.MulticastLock? = null

    /**
     * 检查当前设备是否真正支持并允许 PiP 模式。
     */
    fun isPipSupported(): Boolean {
        // PictureInPictureParams requires API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        if (!activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) return false

        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val uid = Process.myUid()
        val pkg = activity.packageName
        val op = "android:picture_in_picture"
        // From API 29 the non-deprecated call is used; both variants return an error mode instead
        // of throwing.
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(op, uid, pkg)
        } else {
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(op, uid, pkg)
        }
        // MODE_DEFAULT is treated as allowed too, and any other mode returns false.
        return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_DEFAULT
    }

    fun sendCloseEvent() {
        // Cleared first, so a later exit notification cannot send close a second time.
        isPipActive = false
        eventSink?.success(mapOf("type" to "action", "action" to "close"))
    }

    fun buildPipParams(): PictureInPictureParams.Builder {
        val actionIntent = Intent(actionIntentAction).apply {
            setPackage(activity.packageName)
        }
        // The fixed request code with FLAG_UPDATE_CURRENT makes each rebuild reuse the same
        // PendingIntent.
        val pendingAction = PendingIntent.getBroadcast(
            activity,
            7101,
            actionIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // 根据播放状态刷新 PiP 控制按钮
        val iconRes = if (isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        // The label names what a tap will do, so it reads "暂停" (pause) while playing.
        val actionTitle = if (isPlaying) "暂停" else "播放"
        val action = RemoteAction(
            Icon.createWithResource(activity, iconRes),
            actionTitle,
            actionTitle,
            pendingAction
        )

        return PictureInPictureParams.Builder()
            .setAspectRatio(Rational(16, 9))
            .setActions(listOf(action))
            .apply {
                pictureRect?.let { setSourceRectHint(it) }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setSeamlessResizeEnabled(true)
                }
            }
    }

    /**
     * 通知 Flutter 端 PiP 状态变化。
     * @param active 是否处于画中画模式。
     */
    fun notifyPipChanged(active: Boolean) {
        if (active) {
            isPipActive = true
        }
        eventSink?.success(mapOf("type" to "pip", "active" to active))
        // Close fires only after a real entry; an exit caused by a configuration change, such as
        // rotation, is not treated as closing.
        if (!active && shouldCloseOnExit && isPipActive && !activity.isChangingConfigurations) {
            sendCloseEvent()
        }
    }
}
