/*
 * Wraps one target object so that it can be handed to Android, media3, Flutter, OkHttp and
 * third-party callback slots. Each override casts target to the type that callback needs and
 * forwards to that object or to a static helper. Because target is typed Any, a mismatched target
 * fails with ClassCastException only when the callback fires, not at construction. Only accept,
 * invoke(listener) and onMethodCall read kind, since there one interface serves several targets;
 * every other override ignores it. The largest path is onMethodCall, which serves Flutter channels
 * for picture-in-picture, the multicast lock, TalkingData and the download service, and keeps its
 * state on the controller or on the MainActivity companion.
 */
package com.cyronor.libs.dispatch

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.core.state.Transition
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor

import com.beizi.fusion.ao
import com.beizi.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.interaction.ScopeMuteView
import com.beizi.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.render.ScopeVideoView
import com.beizi.fusion.bd
import com.milevex.comic_app.MainActivity
import com.milevex.comic_app.MediaDownloadService
import com.cyronor.libs.functional.Transformer
import com.cyronor.libs.worker.Mapper
import com.cyronor.libs.pip.PipController
import com.cyronor.libs.pip.FlutterBridge
import com.cyronor.libs.util.AppUtils
import com.cyronor.libs.menu.PopupMenuHelper
import com.cyronor.libs.subtitle.CuesSink
import com.tendcloud.tenddata.TalkingDataSDK
import com.tendcloud.tenddata.TalkingDataSDKConfig

import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.util.ViewUtils

import kotlin.jvm.functions.Function2

import okhttp3.Call
import okhttp3.EventListener

/** Adapts [target] to many callback interfaces; [kind] selects the behaviour where one callback serves several uses. */
class CallbackAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) :
    Transformer,
    InputConnectionCompat.OnCommitContentListener,
    EventListener.Factory,
    DefaultTrackSelector.TrackInfo.Factory,
    Consumer<Any?>,
    ListenerSet.Event<Any?>,
    KeyEventChannel.EventResponseHandler,
    BasicMessageChannel.Reply<Any?>,
    FragmentResultListener,
    ProgressiveMediaExtractor.Factory,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BinarySearchSeeker.SeekTimestampConverter,
    SharedElementCallback.OnSharedElementsReadyListener,
    MethodChannel.MethodCallHandler,
    ListenerSet.IterationFinishedEvent<Any?>,
    Mapper,
    ViewUtils.ViewVisitor,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    androidx.constraintlayout.core.state.Interpolator,
    RequirementsWatcher.Listener,
    CacheWriter.ProgressListener,
    bd,
    ScopeVideoView.e {
    /**
     * OkHttp asks this factory once per Call; target must be an EventListener, and it is passed to
     * EventListener.a together with that call.
     */
    override fun create(call: Call): EventListener =
        EventListener.a(target as EventListener, call)

    /**
     * The two overloads named a are told apart only by parameter type: this one takes a View and
     * needs an ao target; the Boolean one below needs a ScopeMuteView.
     */
    override fun a(view: View) {
        ao.f(target as ao, view)
    }

    /**
     * The renderer index, track group and per-track support array go to DefaultTrackSelector.a
     * unchanged, with target supplying the Parameters.
     */
    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): List<*> =
        DefaultTrackSelector.a(target as DefaultTrackSelector.Parameters, rendererIndex, trackGroup, formatSupport)

    /**
     * kind 11 routes each CuesWithTiming back into a SubtitleExtractor, and any other kind hands
     * it to a CuesSink; in both branches value must be a CuesWithTiming, or the cast throws.
     */
    override fun accept(value: Any?) {
        when (kind) {
            11 -> SubtitleExtractor.a(target as SubtitleExtractor, value as CuesWithTiming)
            else -> (target as CuesSink).onCues(value as CuesWithTiming)
        }
    }

    /**
     * ListenerSet calls this after an iteration over its listeners; op is cast to Player.Listener
     * and passed with the flag set to SimpleBasePlayer.s on the target player.
     */
    override fun invoke(op: Any?, flags: FlagSet) {
        SimpleBasePlayer.s(target as SimpleBasePlayer, op as Player.Listener, flags)
    }

    /**
     * The Boolean result is what the input connection reports back to the keyboard for the
     * committed content, so it must come from the View-based helper rather than a fixed value.
     */
    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?,
    ): Boolean = InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)

    /**
     * Per-listener event: kind 16 sends a Tracks target to each listener and any other kind sends
     * a MediaMetadata target, so the adapter must be built with the kind that matches its target.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            16 -> SimpleBasePlayer.d(target as Tracks, listener as Player.Listener)
            else -> SimpleBasePlayer.F(target as MediaMetadata, listener as Player.Listener)
        }
    }

    /**
     * Relays whether the framework handled the key event straight to the keyboard responder's
     * callback, with no change to the flag.
     */
    override fun onFrameworkResponse(frameworkHandledEvent: Boolean) {
        (target as KeyboardManager.Responder.OnKeyEventHandledCallback).onKeyEventHandled(frameworkHandledEvent)
    }

    /**
     * A reply arriving on the basic message channel is passed, untyped, to KeyEventChannel.a with
     * the stored response handler.
     */
    override fun reply(reply: Any?) {
        KeyEventChannel.a(target as KeyEventChannel.EventResponseHandler, reply)
    }

    /**
     * target must be a two-argument Kotlin function taking the request key and result bundle; a
     * lambda of any other shape fails at the cast.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        FragmentKt.a(target as Function2<String, Bundle, Unit>, requestKey, result)
    }

    /**
     * Each media source gets its extractor from the shared ExtractorsFactory target, tagged with
     * the player id given here.
     */
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor =
        ProgressiveMediaSource.Factory.a(target as ExtractorsFactory, playerId)

    /**
     * Every adaptive selection requested is built by the RandomTrackSelection.Factory target, so
     * adaptive tracks are chosen through that factory.
     */
    override fun createAdaptiveTrackSelection(
        definition: ExoTrackSelection.Definition,
    ): ExoTrackSelection = RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)

    /**
     * The binary-search seeker works in the converted unit, so a timestamp in microseconds becomes
     * a FLAC sample number from the stream metadata's own sample rate.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long =
        (target as FlacStreamMetadata).getSampleNumber(timeUs)

    override fun onSharedElementsReady() {
        (target as android.app.SharedElementCallback.OnSharedElementsReadyListener).onSharedElementsReady()
    }

    /**
     * track must be a Track; the returned value replaces it in the fragmented MP4 extractor, so a
     * null return comes straight from modifyTrack.
     */
    override fun apply(track: Any?): Any? =
        (target as FragmentedMp4Extractor).modifyTrack(track as Track)

    /**
     * The channel is picked by kind: 2 drives a PipController, 3 drives TalkingData through
     * MainActivity, and any other value drives the media service through a FlutterBridge. Each
     * branch answers result exactly once per call.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (kind) {
            2 -> {
                val controller = target as PipController
                val foregroundActivity = controller.activity
                try {
                    when (call.method) {
                        "isPipAvailable" ->
                            result.success(controller.isPipSupported())

                        "enterPip" -> {
                            // enterPictureInPictureMode with a params object needs API 26, so
                            // older devices and unsupported setups get false without touching any
                            // state.
                            if (!controller.isPipSupported() || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                result.success(false)
                                return
                            }
                            // A missing or null playing argument counts as not playing.
                            controller.isPlaying = call.argument<Boolean>("playing") ?: false
                            // isRegistered keeps the action receiver from being registered twice
                            // when enterPip is called again.
                            if (!controller.isRegistered) {
                                val filter = IntentFilter(controller.actionIntentAction)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // On API 33 and up the receiver is registered as not exported,
                                    // so broadcasts from other apps do not reach it.
                                    ContextCompat.registerReceiver(
                                        foregroundActivity,
                                        controller.actionReceiver,
                                        filter,
                                        ContextCompat.RECEIVER_NOT_EXPORTED
                                    )
                                } else {
                                    foregroundActivity.registerReceiver(
                                        controller.actionReceiver,
                                        filter
                                    )
                                }
                                controller.isRegistered = true
                            }
                            // Absent keys default to 0, and an empty rect becomes null: left 10,
                            // right 10, top 20, bottom 50 gives zero width, so pictureRect is null
                            // instead of a degenerate rect.
                            controller.pictureRect =
                                call.argument<Map<String, Int>>("sourceRect")?.let { rect ->
                                    android.graphics.Rect(
                                        rect["left"] ?: 0,
                                        rect["top"] ?: 0,
                                        rect["right"] ?: 0,
                                        rect["bottom"] ?: 0,
                                    ).takeUnless(android.graphics.Rect::isEmpty)
                                }
                            val entered =
                                foregroundActivity.enterPictureInPictureMode(controller.buildPipParams().build())
                            // isPipActive is set only when the system accepted the request; the
                            // caller gets the same Boolean either way.
                            if (entered) {
                                controller.isPipActive = true
                            }
                            result.success(entered)
                        }

                        "updatePip" -> {
                            controller.isPlaying = call.argument<Boolean>("playing") ?: false
                            // Outside picture-in-picture only the playing flag is stored; params
                            // are pushed to the system only while PiP is showing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && foregroundActivity.isInPictureInPictureMode) {
                                foregroundActivity.setPictureInPictureParams(controller.buildPipParams().build())
                            }
                            result.success(null)
                        }

                        "acquireMulticast" -> {
                            // Only the first call creates and acquires the lock; later calls leave
                            // the existing lock in place and still answer null.
                            if (controller.multicastLock == null) {
                                controller.multicastLock =
                                    (foregroundActivity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
                                        .createMulticastLock("comic_app:dlna")
                                        .apply {
                                            // With reference counting off, repeated acquire calls
                                            // need just one release to free the lock.
                                            setReferenceCounted(false)
                                            acquire()
                                        }
                            }
                            result.success(null)
                        }

                        "releaseMulticast" -> {
                            // release runs only while the lock is held, and the field is cleared
                            // in every case, so the next acquireMulticast builds a fresh lock.
                            controller.multicastLock?.takeIf(WifiManager.MulticastLock::isHeld)
                                ?.release()
                            controller.multicastLock = null
                            result.success(null)
                        }

                        else -> result.notImplemented()
                    }
                } catch (_: Exception) {
                    // Any exception from the branches above, including receiver registration or
                    // entering PiP, is reported under one error code with no details.
                    result.error("video_feature_failed", "System video feature unavailable", null)
                }
            }

            3 -> {
                val activity = target as MainActivity
                when (call.method) {
                    "start" -> {
                        // Surrounding whitespace is trimmed, so an appId of only spaces is
                        // rejected like a missing one.
                        val appId = call.argument<String>("appId")?.trim().orEmpty()
                        if (appId.isEmpty()) {
                            result.error("missing_app_id", "TalkingData App ID is required", null)
                            return
                        }
                        // wasInitialized lives on the MainActivity companion, so a repeated start
                        // reports success without configuring or starting the SDK again.
                        if (MainActivity.wasInitialized) {
                            result.success(null)
                            return
                        }
                        try {
                            // Every collection switch listed here is turned off, and the config is
                            // applied before initSDK is called.
                            val config = TalkingDataSDKConfig()
                                .setIMEIAndMEIDEnabled(false)
                                .setMACEnabled(false)
                                .setAppListEnabled(false)
                                .setLocationEnabled(false)
                                .setWifiEnabled(false)
                                .setOAIDEnabled(false)
                                .setAAIDEnabled(false)
                                .setVAIDEnabled(false)
                                .setUDIDEnabled(false)
                                .setModelEnabled(false)
                                .setOSVersionEnabled(false)
                                .setPixelEnabled(false)
                            TalkingDataSDK.setVerboseLogDisable()
                            TalkingDataSDK.setConfig(config)
                            TalkingDataSDK.initSDK(
                                activity.applicationContext, appId,
                                call.argument<String>("channelId") ?: "official",
                                null
                            )
                            TalkingDataSDK.startA(activity.applicationContext)
                            // The flag is set only after initSDK and startA both return, so a
                            // throw leaves it false and a later start tries again.
                            MainActivity.wasInitialized = true
                            result.success(null)
                        } catch (error: Exception) {
                            result.error("sdk_start_failed", "TalkingData startup failed", null)
                        }
                    }

                    "event" -> {
                        val eventId = call.argument<String>("eventId")?.trim().orEmpty()
                        // Events are refused before a successful start and when the trimmed
                        // eventId is empty, both under the same sdk_inactive code.
                        if (!MainActivity.wasInitialized || eventId.isEmpty()) {
                            result.error("sdk_inactive", "TalkingData is not running", null)
                            return
                        }

                        try {
                            // A missing params map is sent as an empty map, not null.
                            val params = call.argument<Map<String, Any?>>("params")
                                ?: emptyMap()
                            TalkingDataSDK.onEvent(activity.applicationContext, eventId, params)
                            result.success(null)
                        } catch (error: Exception) {
                            result.error("sdk_event_failed", "TalkingData event failed", null)
                        }
                    }

                    else -> result.notImplemented()
                }
            }

            else -> {
                val controller = target as FlutterBridge
                val foregroundActivity = controller.activity
                when (call.method) {
                    "start" -> {
                        // An already running service counts as started, even if this bridge never
                        // started it.
                        if (MediaDownloadService.runningInstance != null) {
                            result.success(true)
                            return
                        }
                        // Only one start may be pending: a second call while pendingResult is set,
                        // or one on a finishing or destroyed activity, gets false at once.
                        if (!controller.started || foregroundActivity.isFinishing || foregroundActivity.isDestroyed || controller.pendingResult != null) {
                            result.success(false)
                            return
                        }
                        // The result is kept, not answered here; this branch relies on
                        // completeStart, reached from the service callback or the failure path
                        // below, to reply later.
                        controller.pendingResult = result
                        MediaDownloadService.pendingCallback = { started: Boolean ->
                            controller.completeStart(started)
                        }
                        // timeoutTask is scheduled 10,000 ms ahead on the controller's handler,
                        // just after the pending result is recorded.
                        controller.handler.postDelayed(
                            controller.timeoutTask,
                            10_000L
                        )
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && foregroundActivity.checkSelfPermission(
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                // The permission request is asynchronous, so the service start
                                // below goes ahead without waiting for the user's answer.
                                foregroundActivity.requestPermissions(
                                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                                    7302
                                )
                            }
                            val intent = android.content.Intent(
                                foregroundActivity,
                                MediaDownloadService::class.java
                            )
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // From API 26 a service started this way must enter the foreground
                                // soon after, which is why the plain startService call is kept for
                                // older versions.
                                ContextCompat.startForegroundService(foregroundActivity, intent)
                            } else {
                                foregroundActivity.startService(intent)
                            }
                        } catch (error: Exception) {
                            // Any failure while requesting permission or starting the service goes
                            // to completeStart(false), the same call the stop branch makes.
                            controller.completeStart(false)
                        }
                    }

                    "stop" -> {
                        // completeStart(false) runs before the service is stopped, and the running
                        // instance is given the reason "released" first.
                        controller.completeStart(false)
                        MediaDownloadService.runningInstance?.stopWithReason("released")
                        // stopService is issued even when runningInstance is null, so it also
                        // reaches a service that has not yet recorded itself.
                        foregroundActivity.stopService(
                            android.content.Intent(
                                foregroundActivity,
                                MediaDownloadService::class.java
                            )
                        )
                        result.success(null)
                    }

                    else -> result.notImplemented()
                }
            }
        }
    }

    /**
     * Here target must be a String, which Transition.d reads together with the progress value.
     */
    override fun getInterpolation(progress: Float): Float =
        Transition.d(progress, target as String)

    override fun onProgress(
        requestLength: Long, bytesCached: Long, newBytesCached: Long,
    ) {
        // The request length, bytes cached so far and the newly cached count go unchanged to
        // ProgressiveDownloader.a for the target downloader.
        ProgressiveDownloader.a(
            target as ProgressiveDownloader,
            requestLength,
            bytesCached,
            newBytesCached
        )
    }

    override fun onRequirementsStateChanged(watcher: RequirementsWatcher, notMetRequirements: Int) {
        // The watcher and its bitmask of unmet requirements are passed to DownloadManager.a along
        // with the target manager.
        DownloadManager.a(target as DownloadManager, watcher, notMetRequirements)
    }

    override fun a(state: Boolean) {
        ScopeMuteView.f(target as ScopeMuteView, state)
    }

    /**
     * Only when an input view exists and AppUtils reports it not editable, the anchor is hidden
     * from accessibility while touch exploration is on and exposed again when it turns off;
     * otherwise nothing changes.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val helper = target as PopupMenuHelper
        val recyclerInput = helper.input
        if (recyclerInput != null && !AppUtils.isEditable(recyclerInput)) {
            ViewCompat.setImportantForAccessibility(
                helper.anchor,
                if (enabled) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
            )
        }
    }

    /**
     * target must be an array of classes, and the Boolean from ViewUtils.b is what the view
     * traversal receives for each visited view.
     */
    override fun run(view: View): Boolean =
        ViewUtils.b(target as Array<Class<*>>, view)
}
