package com.cyronor.libs.pip

import io.flutter.plugin.common.EventChannel

/** The video feature event stream: holds the sink of the listening Dart side in [PipController.eventSink]. */
class MediaReceiver(private val controller: PipController) : EventChannel.StreamHandler {
    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        controller.eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        controller.eventSink = null
    }
}
