package com.cyronor.libs.pip

import android.provider.Settings

import com.milevex.comic_app.MainActivity

import io.flutter.plugin.common.EventChannel

/**
 * The device posture stream: {orientation: 0|90|180|270, autoRotate: Boolean}, sent on listen and
 * on each change. The last sent values are kept in the activity (lastOrientation, lastAutoRotate).
 */
class PostureStreamHandler(private val activity: MainActivity) : EventChannel.StreamHandler {
    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        activity.releaseResources()
        activity.postureSink = events
        activity.orientationListener = DeviceOrientationListener(activity).apply {
            if (canDetectOrientation()) enable()
        }
        activity.contentObserver = ContentChangeObserver(activity).also {
            activity.contentResolver.registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, it
            )
        }
        // Display rotation turns against the device, so it is mirrored to the sensor's degrees.
        @Suppress("DEPRECATION")
        send(activity, (360 - activity.windowManager.defaultDisplay.rotation * 90) % 360)
    }

    override fun onCancel(arguments: Any?) {
        activity.releaseResources()
    }

    companion object {
        /** Sends the posture unless it equals the last one sent; a null orientation keeps the last. */
        fun send(activity: MainActivity, orientation: Int?) {
            val sink = activity.postureSink ?: return
            val degrees = orientation?.toString() ?: activity.lastOrientation ?: "0"
            val autoRotate = (Settings.System.getInt(
                activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0
            ) == 1).toString()
            if (degrees == activity.lastOrientation && autoRotate == activity.lastAutoRotate) return
            activity.lastOrientation = degrees
            activity.lastAutoRotate = autoRotate
            sink.success(mapOf("orientation" to degrees.toInt(), "autoRotate" to autoRotate.toBoolean()))
        }
    }
}
