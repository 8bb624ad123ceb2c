package com.cyronor.libs.pip

import android.view.OrientationEventListener

import com.milevex.comic_app.MainActivity

/** Sends the device orientation, bucketed to 0/90/180/270, on the posture stream. */
class DeviceOrientationListener(private val activity: MainActivity) : OrientationEventListener(activity) {
    override fun onOrientationChanged(orientation: Int) {
        if (orientation != ORIENTATION_UNKNOWN) {
            PostureStreamHandler.send(activity, (orientation + 45) / 90 % 4 * 90)
        }
    }
}
