package com.cyronor.libs.pip

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper

import com.milevex.comic_app.MainActivity

/** Sends the auto-rotate setting on the posture stream when it changes. */
class ContentChangeObserver(private val activity: MainActivity) : ContentObserver(Handler(Looper.getMainLooper())) {
    override fun onChange(selfChange: Boolean) {
        PostureStreamHandler.send(activity, null)
    }
}
