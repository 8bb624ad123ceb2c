/*
 * Toggles playback on each broadcast. The flag is flipped first, so the event and the rebuilt PiP
 * params both carry the new state; for example, a playing video becomes "pause".
 */
package com.cyronor.libs.pip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

/** The PiP window's play/pause button: toggles playback, tells Dart and refreshes the button. */
class PipActionReceiver(private val controller: PipController) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        controller.isPlaying = !controller.isPlaying
        // With no Dart listener the sink is null and no event is sent.
        controller.eventSink?.success(
            mapOf("type" to "action", "action" to if (controller.isPlaying) "play" else "pause")
        )
        val activity = controller.activity
        // The params call needs API 26, and outside PiP mode nothing is rebuilt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity.isInPictureInPictureMode) {
            activity.setPictureInPictureParams(controller.buildPipParams().build())
        }
    }
}
