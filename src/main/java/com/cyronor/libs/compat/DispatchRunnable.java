/*
 * One Runnable class carries many small deferred actions. The constructor stores a target and a
 * case number, and run casts the target to the type that case expects and acts on it. Most cases
 * make a single call. A few hold their own logic: draining a task queue, reading a read loop until
 * it ends, and sending connectivity data to an event sink. The largest, case 10, is a cleanup loop
 * that evicts idle pending tasks from a TaskScheduler and waits on the scheduler's monitor between
 * passes. Instances are immutable, so one can be posted more than once.
 */
package com.cyronor.libs.compat;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.core.view.ViewKt;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import androidx.window.area.WindowAreaSessionCallback;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;

import com.milevex.comic_app.MediaDownloadService;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.cyronor.libs.session.ManagedSession;
import com.cyronor.libs.session.WrapperHolder;
import com.cyronor.libs.queue.QueueRunner;
import com.cyronor.libs.task.TaskEntry;
import com.cyronor.libs.connectivity.EventSinkHolder;
import com.cyronor.libs.http.ResourceReleaser;
import com.cyronor.libs.scheduler.PendingTask;
import com.cyronor.libs.scheduler.TaskScheduler;
import com.cyronor.libs.sheet.BottomSheetHelper;
import com.cyronor.libs.websocket.ReadLoop;
import com.cyronor.libs.pip.FlutterBridge;
import com.cyronor.libs.dropdown.DropdownPopupDelegate;
import com.cyronor.libs.menu.PopupMenuHelper;
import com.cyronor.libs.netinfo.ConnectivityMapper;
import com.ryanheise.audioservice.AudioService;

import io.flutter.plugin.platform.PlatformViewsController;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/* Runs one of several actions on the target object, selected by caseId. */
public final class DispatchRunnable implements Runnable {
    /**
     * caseId fixes which runtime type target must have; a mismatch only shows up as a
     * ClassCastException when run executes.
     */
    public final int caseId;
    public final Object target;

    public DispatchRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                ActivityCompat.a((Activity) this.target);
                return;
            case 1:
                FlutterBridge mediaServiceController = (FlutterBridge) this.target;
                // completeStart(false) is called before stopService.
                mediaServiceController.completeStart(false);
                Context context = mediaServiceController.activity;
                // Answers a waiting start false before stopping the service.
                context.stopService(new Intent(context, MediaDownloadService.class));
                return;
            case 2:
                ((MediaDownloadService) this.target).stopWithReason("lease_timeout");
                return;
            case 3:
                CompositingVideoSinkProvider.a((CompositingVideoSinkProvider) this.target);
                return;
            case 4:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) this.target);
                return;
            case 5:
                AudioService audioService = (AudioService) this.target;
                // Posts only when the service's m flag is true, using notification id 1124, so
                // each post replaces the previous notification with that id.
                if (audioService.m) {
                    ((NotificationManager) audioService.getSystemService("notification")).notify(1124, audioService.b());
                }
                return;
            case 6:
                ManagedSession managedSession = ((WrapperHolder) this.target).session;
                // A session that is not ready is left open; this case then does nothing.
                if (managedSession.isReady()) {
                    managedSession.close();
                    return;
                }
                return;
            case 7:
                QueueRunner queueRunner = (QueueRunner) this.target;
                ArrayList queue = queueRunner.queue;
                // Runs head entries in FIFO order. An entry is removed only after its task
                // returns. If a task sets pending, the loop stops once that entry is removed, and
                // the rest of the queue waits for a later run.
                while (!queue.isEmpty() && queueRunner.pending == null) {
                    ((TaskEntry) queue.get(0)).task.run();
                    queue.remove(0);
                }
                return;
            case 8:
                ViewKt.a((Function0) this.target);
                return;
            case 9:
                EventSinkHolder eventSinkHolder = (EventSinkHolder) this.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) eventSinkHolder.source.manager;
                // Sends the active network's capabilities to the sink, converted to a map by
                // ConnectivityMapper.
                eventSinkHolder.sink.success(ConnectivityMapper.toMap(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                return;
            case 10:
                TaskScheduler taskScheduler = (TaskScheduler) this.target;
                while (true) {
                    long nanoTime = System.nanoTime();
                    // Time to wait before the next pass, 0 to run again at once, -1 to stop.
                    long waitNanos;
                    evaluate:
                    {
                        PendingTask oldestIdle;
                        // The pass runs under the scheduler's monitor, so the tasks list cannot
                        // change while it is scanned and counted.
                        synchronized (taskScheduler) {
                            long oldestAge = Long.MIN_VALUE;
                            oldestIdle = null;
                            int idleCount = 0;
                            int activeTaskCount = 0;
                            for (PendingTask task : taskScheduler.tasks) {
                                // A task with any active use counts as active. Otherwise it is
                                // idle, and its age since enqueuedAt competes for oldest idle.
                                if (taskScheduler.activeCount(task, nanoTime) > 0) {
                                    activeTaskCount++;
                                } else {
                                    idleCount++;
                                    long age = nanoTime - task.enqueuedAt;
                                    if (age > oldestAge) {
                                        oldestIdle = task;
                                        oldestAge = age;
                                    }
                                }
                            }
                            waitNanos = taskScheduler.timeout;
                            // The loop only waits when the oldest idle task is younger than
                            // timeout and the idle count is within maxReady. Example: timeout 300
                            // s, oldest idle 120 s, 1 idle with maxReady 5 gives a wait of 180 s,
                            // the moment that task expires. With no idle tasks but some active
                            // ones, it waits the full timeout.
                            if (oldestAge < waitNanos && idleCount <= taskScheduler.maxReady) {
                                if (idleCount > 0) {
                                    waitNanos -= oldestAge;
                                } else if (activeTaskCount <= 0) {
                                    taskScheduler.scheduled = false;
                                    waitNanos = -1L;
                                }
                                break evaluate;
                            }
                            // Reached when the oldest idle task has aged past timeout or there are
                            // more idle tasks than maxReady. Only that one task is evicted per
                            // pass, and waitNanos 0 then starts a fresh pass at once.
                            taskScheduler.tasks.remove(oldestIdle);
                        }
                        // Released outside the lock.
                        ResourceReleaser.release(oldestIdle.resource);
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // Splits the wait for Object.wait(millis, nanos), which needs nanos in 0
                        // to 999999. Example: 1,500,000 ns gives 1 ms and 500,000 ns. The
                        // remainder is always in range.
                        long waitMillis = waitNanos / 1000000L;
                        long extraNanos = waitNanos - 1000000L * waitMillis;
                        synchronized (taskScheduler) {
                            try {
                                // wait releases the monitor, so other threads can use the
                                // scheduler or notify it to cut the wait short. An interrupt or
                                // early wake simply leads to a new pass with a fresh time.
                                taskScheduler.wait(waitMillis, (int) extraNanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
            case 11:
                ((CarouselLayoutManager) this.target).requestLayout();
                return;
            case 12:
                Fragment.a((Fragment) this.target);
                return;
            case 13:
                ReadLoop readLoop = (ReadLoop) this.target;
                try {
                    // processNext is called until it returns false. An IOException ends the loop
                    // and goes to fail with a null second argument. Other exceptions propagate out
                    // of run.
                    while (readLoop.processNext()) {
                    }
                } catch (IOException e) {
                    readLoop.fail(e, null);
                }
                return;
            case 14:
                WindowAreaControllerImpl.b((WindowAreaPresentationSessionCallback) this.target);
                return;
            case 15:
                WindowAreaControllerImpl.a((WindowAreaSessionCallback) this.target);
                return;
            case 16:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer) this.target);
                return;
            case 17:
                PlatformViewsController.b((PlatformViewsController) this.target);
                return;
            case 18:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target);
                return;
            case 19:
                ExtensionWindowBackendApi0.a((Consumer) this.target);
                return;
            case 20:
                View view = (View) this.target;
                // SHOW_IMPLICIT marks the keyboard request as not an explicit user action.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class)
                        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 21:
                ComponentDialog.b((ComponentDialog) this.target);
                return;
            case 22:
                FullyDrawnReporter.a((FullyDrawnReporter) this.target);
                return;
            case 23:
                DefaultAnalyticsCollector.Q((DefaultAnalyticsCollector) this.target);
                return;
            case 24:
                BottomSheetHelper bottomSheetHelper = (BottomSheetHelper) this.target;
                // settling is cleared before the check, so the settle call below runs with it
                // false.
                bottomSheetHelper.settling = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) bottomSheetHelper.sheet;
                ViewDragHelper viewDragHelper = sideSheetBehavior.i;
                // continueSettling(true) is true while the drag helper is still moving the sheet.
                // In that case settle is called again with the same targetState.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    bottomSheetHelper.settle(bottomSheetHelper.targetState);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.a(bottomSheetHelper.targetState);
                        return;
                    }
                    return;
                }
            case 25:
                DefaultAudioSink.c((DefaultAudioSink) this.target);
                return;
            case 26:
                ((DropdownPopupDelegate) this.target).setPopupVisible(true);
                return;
            case 27:
                PopupMenuHelper popupMenuHelper = (PopupMenuHelper) this.target;
                // updateVisibility runs before wasShowing is overwritten, so during that call
                // wasShowing still holds the state from the previous run.
                boolean isShowing = popupMenuHelper.anchor.isPopupShowing();
                popupMenuHelper.updateVisibility(isShowing);
                popupMenuHelper.wasShowing = isShowing;
                return;
            case 28:
                ((TextInputLayout) this.target).d_3.requestLayout();
                return;
            // Any caseId outside 0 to 28, negatives included, lands here, so such a target must be
            // an HlsSampleStreamWrapper.Callback.
            default:
                ((HlsSampleStreamWrapper.Callback) this.target).onPrepared();
                return;
        }
    }
}
