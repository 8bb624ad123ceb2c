/*
 * Runs one of eighteen numbered small jobs, or a default job, chosen by taskKind, so that a single
 * Runnable type can be posted to the main thread, an executor or a dispatcher. The jobs are:
 * completing a future callback, warming a caching proxy, binding bitmaps into ad views, installing
 * a plugin file, draining a bounded dispatcher's queue, driving an APK download dialog, handling
 * an ad response, sending a message, and running a proxy's accept loop and per-socket handler.
 * Some jobs create more TaskRunnable instances: the download job posts kind 11 toasts to the main
 * thread, and the default accept loop submits a kind 17 handler for each socket. Both payload and
 * target are untyped, and each case casts them to the types it expects, so a mismatched pair fails
 * with ClassCastException only when run. Any throwable that escapes a case leaves run() unchanged
 * through sneakyThrow.
 */
package com.cyronor.libs.worker;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cyronor.libs.cache.PingHandler;
import com.cyronor.libs.common.Futures;
import com.cyronor.libs.context.EmptyContext;
import com.cyronor.libs.core.AdConfig;
import com.cyronor.libs.core.AdListener;
import com.cyronor.libs.core.Scheduler;
import com.cyronor.libs.coroutines.Coordinator;
import com.cyronor.libs.coroutines.DispatchException;
import com.cyronor.libs.coroutines.Dispatcher;
import com.cyronor.libs.coroutines.ExceptionHandling;
import com.cyronor.libs.coroutines.Result;
import com.cyronor.libs.dispatch.BoundedDispatcher;
import com.cyronor.libs.dispatch.DispatchUtils;
import com.cyronor.libs.download.DownloadInfo;
import com.cyronor.libs.download.DownloadState;
import com.cyronor.libs.download.Holder;
import com.cyronor.libs.fetch.AdRequester;
import com.cyronor.libs.response.AdResponse;
import com.cyronor.libs.fetch.AdViewHelper;
import com.cyronor.libs.fetch.ImageBinder;
import com.cyronor.libs.fetch.ImpressionTask;
import com.cyronor.libs.futures.WrappedFuture;
import com.cyronor.libs.http.HttpRequest;
import com.cyronor.libs.http.ProxyException;
import com.cyronor.libs.image.BitmapCallback;
import com.cyronor.libs.image.BitmapRequest;
import com.cyronor.libs.image.TaskContext;
import com.cyronor.libs.image.ToStringBuilder;
import com.cyronor.libs.layout.ContainerBinder;
import com.cyronor.libs.listener.RenderListener;
import com.cyronor.libs.proxy.ProxyServer;
import com.cyronor.libs.render.AnimationHost;
import com.cyronor.libs.render.CallbackRelay;
import com.cyronor.libs.adwebview.AdWebViewPresenter;
import com.cyronor.libs.render.PreloadListener;
import com.cyronor.libs.adwebview.AdView;
import com.cyronor.libs.adwebview.MultiTypeHolder;
import com.cyronor.libs.report.TrackingUrls;
import com.cyronor.libs.thread.MainThread;
import com.cyronor.libs.runtime.PluginInstaller;
import com.cyronor.libs.support.AdLog;
import com.cyronor.libs.support.Event;
import com.cyronor.libs.support.EventListener;
import com.cyronor.libs.utils.Tools;
import com.cyronor.libs.widget.AnimatedView;
import com.octopus.ad.internal.activity.DownloadDialogActivity;
import com.octopus.ad.utils.OctUtil;
import com.octopus.ad.widget.FlickerProgressBar;
import com.vinfol.notdelete.mt.mh.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * Runs one of several small tasks, chosen by {@code taskKind}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run() and toString(); any value outside 0 to 17 runs the proxy accept
     * loop in the default branch.
     */
    public final int taskKind;
    /**
     * Not final because case 8 overwrites it with each task it polls, so a re-dispatched instance
     * resumes with the pending task.
     */
    public Object payload;
    public final Object target;

    /**
     * Arguments are taken as payload then target; the four-argument overload takes the same values
     * in the other order.
     */
    public TaskRunnable(int taskKind, Object payload, Object target) {
        this.taskKind = taskKind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The flag only selects this overload, which takes the target before the payload.
     */
    public TaskRunnable(int taskKind, Object target, Object payload, boolean targetFirst) {
        this.taskKind = taskKind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Every case runs inside this try, so checked exceptions thrown by a case reach the caller
        // through sneakyThrow without being wrapped.
        try {
            switch (this.taskKind) {
                case 0: {
                    // Case 0 delivers the outcome of the payload future to the target callback,
                    // exactly once.
                    FutureCallback futureCallback = (FutureCallback) this.target;
                    Future future = (Future) this.payload;
                    // Fast path for wrapped futures: a failure already stored in the future's
                    // result is read directly instead of resolving the future.
                    if (future instanceof WrappedFuture) {
                        // This cast assumes every WrappedFuture is also a FutureBase; any other
                        // kind would throw here.
                        FutureBase futureBase = (FutureBase) future;
                        Throwable cause = null;
                        if (futureBase instanceof FailedFuture) {
                            Object result = futureBase.result;
                            if (result instanceof FailureHolder) {
                                cause = ((FailureHolder) result).error;
                            }
                        }
                        // When a stored cause is found, onFailure runs and Futures.resolve is
                        // never called.
                        if (cause != null) {
                            futureCallback.onFailure(cause);
                            return;
                        }
                    }
                    Object value;
                    try {
                        // ExecutionException is unwrapped below, so the callback receives the
                        // task's own exception rather than the wrapper.
                        value = Futures.resolve(future);
                    } catch (ExecutionException e) {
                        futureCallback.onFailure(e.getCause());
                        return;
                    } catch (Throwable th) {
                        // Any other throwable, such as a cancellation or runtime error from
                        // resolve, is passed to the callback as it is.
                        futureCallback.onFailure(th);
                        return;
                    }
                    // Reached only when resolve returned normally; a null value is still delivered
                    // as a success.
                    futureCallback.onSuccess(value);
                    return;
                }
                case 1: {
                    // Case 1 preloads a URL through the caching proxy; nothing happens when no
                    // proxy is configured or the proxy ignores this URL.
                    String url = (String) this.payload;
                    ProxyServer proxyServer = AdConfig.getInstance().getProxyServer();
                    if (proxyServer != null && !proxyServer.isIgnored(url)) {
                        InputStream stream = null;
                        try {
                            // The request goes to the proxy's local address for the URL, not to
                            // the URL itself.
                            String proxyUrl = proxyServer.getProxyUrl(url);
                            stream = new URL(proxyUrl).openStream();
                            // The bytes read are discarded; only the side effect on the proxy
                            // matters.
                            byte[] buffer = new byte[1024];
                            // Read the whole response so that the proxy caches it.
                            while (stream.read(buffer) != -1) {
                            }
                            stream.close();
                        } catch (Exception e) {
                            // On any failure the owner of the optional listener is marked as not
                            // loaded; a null target is allowed and skips that step.
                            PreloadListener listener = (PreloadListener) this.target;
                            if (listener != null) {
                                listener.owner.setLoadSuccess(false);
                            }
                            AdLog.error("preload fail:" + url);
                        } finally {
                            // The finally block closes the stream on both paths and ignores a
                            // second close.
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                    return;
                }
                case 2: {
                    // Case 2 binds images into a web-view presenter: payload is an optional
                    // background, outer.first the main bitmap, inner.first the ImageView and
                    // inner.second the presenter.
                    Bitmap background = (Bitmap) this.payload;
                    MultiTypeHolder outer = (MultiTypeHolder) this.target;
                    MultiTypeHolder inner = (MultiTypeHolder) outer.second;
                    try {
                        // A null background leaves the view's current background in place.
                        if (background != null) {
                            Resources resources = ((AdWebViewPresenter) inner.second).contextWrapper.getResources();
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, background);
                            ((ImageView) inner.first).setBackground(bitmapDrawable);
                        }
                        ((ImageView) inner.first).setImageBitmap((Bitmap) outer.first);
                        // The success path reports true and then calls finishLoad, and it returns
                        // so that the failure reporting below is skipped.
                        AdView host = ((AdWebViewPresenter) inner.second).host;
                        if (host != null) {
                            host.setLoadSuccess(true);
                            ((AdWebViewPresenter) inner.second).host.finishLoad();
                        }
                        return;
                    } catch (Exception e) {
                    }
                    // Reached only after an exception above, so the host hears false followed by
                    // finishLoad; when the host is non-null, finishLoad is called on both paths.
                    AdView host = ((AdWebViewPresenter) inner.second).host;
                    if (host != null) {
                        host.setLoadSuccess(false);
                        ((AdWebViewPresenter) inner.second).host.finishLoad();
                    }
                    return;
                }
                case 3: {
                    // Case 3 stops the animation, notifies the host, and resets the view; the host
                    // is told before the reset.
                    AnimatedView animatedView = (AnimatedView) this.payload;
                    animatedView.clearAnimation();
                    ((AnimationHost) this.target).onAnimationCleared();
                    animatedView.reset();
                    return;
                }
                // Case 4 unwraps relay, then request, then callback, and hands the payload bitmap
                // to onBitmapLoaded.
                case 4:
                    ((BitmapCallback) ((BitmapRequest) ((CallbackRelay) this.target).payload).target)
                            .onBitmapLoaded((Bitmap) this.payload);
                    return;
                case 5: {
                    // Case 5 sets the bitmap only when the context still holds an ImageView.
                    ImageView imageView = (ImageView) ((TaskContext) this.target).imageView;
                    if (imageView != null) {
                        imageView.setImageBitmap((Bitmap) this.payload);
                    }
                    return;
                }
                case 6:
                    ((Coordinator) this.target).complete((Result) this.payload);
                    return;
                case 7: {
                    // Case 7 installs a plugin file: it copies the payload into workDir first and
                    // compares that staged copy with the installed one.
                    TaskContext install = (TaskContext) this.target;
                    try {
                        File staged = PluginInstaller.copyTo((File) this.payload, (File) install.workDir, install.name);
                        // Only a staged copy that is not current is copied into targetDir,
                        // recorded by path and disabled before any load is attempted.
                        if (!PluginInstaller.isCurrent((Context) install.context, staged)) {
                            File file = PluginInstaller.copyTo((File) this.payload, (File) install.targetDir,
                                    install.name);
                            PluginInstaller.savePath((Context) install.context, install.name, file.getAbsolutePath());
                            PluginInstaller.setEnabled((Context) install.context, install.name, false);
                            String name = install.name;
                            boolean busy = true;
                            // LOCK guards the pending and active sets; the check runs under the
                            // lock, but the load below runs outside it.
                            synchronized (PluginInstaller.LOCK) {
                                if (!PluginInstaller.pending.contains(name) && !PluginInstaller.active.contains(name)) {
                                    busy = false;
                                }
                            }
                            // Only load the plugin when it is neither pending nor active.
                            if (!busy) {
                                if (PluginInstaller.load((Context) install.context, name, file.getAbsolutePath())) {
                                    file.getAbsolutePath();
                                }
                            }
                            Objects.toString(file);
                        }
                    } catch (Throwable th) {
                        th.toString();
                    }
                    // This runs after the try/catch, so workDir is deleted whether the install
                    // succeeded, was skipped as current, or failed.
                    PluginInstaller.deleteDir((File) ((TaskContext) this.target).workDir);
                    return;
                }
                case 8: {
                    // Case 8 drains a BoundedDispatcher: it runs the payload, polls the next task,
                    // and repeats until the queue is empty or it yields.
                    int ran = 0;
                    try {
                        while (true) {
                            try {
                                ((Runnable) this.payload).run();
                            } catch (Throwable th) {
                                // A failing task is passed to ExceptionHandling instead of ending
                                // the drain, so the remaining queued tasks still run.
                                ExceptionHandling.handle(EmptyContext.INSTANCE, th);
                            }
                            BoundedDispatcher worker = (BoundedDispatcher) this.target;
                            Runnable next = worker.poll();
                            // An empty queue ends the loop normally, and the counter is not
                            // touched on this path.
                            if (next == null) {
                                return;
                            }
                            // The polled task is stored first, so if this instance is handed back
                            // to the dispatcher it runs that task next.
                            this.payload = next;
                            // After 16 tasks in a row, yield to the dispatcher if it asks for it.
                            if (++ran < 16) {
                                continue;
                            }
                            Dispatcher dispatcher = worker.dispatcher;
                            boolean dispatchNeeded;
                            try {
                                dispatchNeeded = dispatcher.isDispatchNeeded(worker);
                            } catch (Throwable th) {
                                // A failure inside isDispatchNeeded is wrapped with both the
                                // dispatcher and the worker, and the catch below still decrements
                                // the counter.
                                throw new DispatchException(th, dispatcher, worker);
                            }
                            if (!dispatchNeeded) {
                                continue;
                            }
                            // Hands this instance, now carrying the polled task, back to the
                            // dispatcher and returns, so the current thread gives up the queue.
                            DispatchUtils.dispatch(worker.dispatcher, worker, this);
                            return;
                        }
                    } catch (Throwable th) {
                        // If anything escapes the drain, the worker's counter is decremented under
                        // its lock before the throwable is rethrown.
                        BoundedDispatcher worker = (BoundedDispatcher) this.target;
                        synchronized (worker.lock) {
                            BoundedDispatcher.counter.decrementAndGet(worker);
                        }
                        throw th;
                    }
                }
                case 9: {
                    // Case 9 attaches the binder's view to the payload container only when both
                    // are non-null.
                    AdView host = ((ContainerBinder) this.target).view;
                    if (host != null) {
                        ViewGroup container = (ViewGroup) this.payload;
                        if (container != null) {
                            host.attachTo(container);
                        }
                    }
                    return;
                }
                case 10: {
                    // Case 10 handles a click in the download dialog: it opens an already
                    // downloaded file, cancels a running download, or starts a new one.
                    DownloadDialogActivity activity = (DownloadDialogActivity) this.target;
                    DownloadInfo info = (DownloadInfo) this.payload;
                    HashMap states = activity.h;
                    // h maps the id to TRUE once a download or the browser fallback has started
                    // for it, so later clicks only show a toast.
                    if (states != null && states.get(info.id) != null && Boolean.TRUE.equals(activity.h.get(info.id))) {
                        // Toasts are posted to the main thread as kind 11 tasks, not shown
                        // directly from this thread.
                        MainThread.post(new TaskRunnable(11, activity,
                                "\u6b63\u5728\u4e0b\u8f7d\u2026\u8bf7\u52ff\u91cd\u590d\u70b9\u51fb", false));
                    } else {
                        String directory = info.directory;
                        String id = info.id;
                        String url = info.url;
                        String fileName = info.fileName;
                        File file = new File(directory, fileName);
                        // The file must resolve inside the directory: for directory "/data/dl" and
                        // name "../x.apk" the canonical path "/data/x.apk" fails the check, and
                        // the click is ignored silently.
                        if (!isInside(directory, file)) {
                            return;
                        }
                        // An existing file is opened with the installer through a content URI
                        // instead of being downloaded again.
                        if (file.exists()) {
                            try {
                                DownloadState.get(activity).setDownloading(false);
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.intent.action.VIEW");
                                // getUriForFile throws IllegalArgumentException when the file is
                                // outside the provider's configured paths; the catch below absorbs
                                // it and nothing opens.
                                Uri uri = FileProvider.getUriForFile(activity, info.authority, file);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                if (uri != null) {
                                    uri.toString();
                                    // Install tracking URLs are reported only after startActivity
                                    // returns without throwing.
                                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                    activity.startActivity(intent);
                                    TrackingUrls tracker = info.tracker;
                                    if (tracker != null) {
                                        Tools.reportUrls((ArrayList) tracker.installUrls);
                                    }
                                }
                            } catch (Exception e) {
                                e.toString();
                            }
                        } else {
                            try {
                                // l works as a toggle: it is set when a download is enqueued and
                                // cleared here, so a second click with no file on disk takes this
                                // cancel branch and calls c with the download id saved in a.
                                if (activity.l) {
                                    activity.c(activity.a);
                                    FlickerProgressBar flickerProgressBar = activity.f;
                                    flickerProgressBar.setStop(true);
                                    flickerProgressBar.n = 0.0f;
                                    flickerProgressBar.j = false;
                                    flickerProgressBar.q = flickerProgressBar.o;
                                    flickerProgressBar.f = "立即下载";
                                    flickerProgressBar.a();
                                    activity.l = false;
                                    MainThread.post(new TaskRunnable(11, activity, "\u5df2\u53d6\u6d88\u4e0b\u8f7d", false));
                                } else {
                                    activity.l = true;
                                    // The request shows a notification that stays after
                                    // completion, writes straight to the checked file, and carries
                                    // the APK MIME type.
                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                                    request.setTitle(info.title);
                                    request.setDescription(info.description);
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    request.setDestinationUri(Uri.fromFile(file));
                                    request.setMimeType("application/vnd.android.package-archive");
                                    // The id returned by enqueue is stored in a, for the cancel
                                    // branch, and mapped back to the info id in i_3.
                                    long downloadId = activity.a = activity.c_3.enqueue(request);
                                    HashMap ids = activity.i_3;
                                    if (ids != null) {
                                        ids.put(downloadId, id);
                                    }
                                    HashMap running = activity.h;
                                    if (running != null) {
                                        running.put(id, Boolean.TRUE);
                                    }
                                    MainThread.post(new TaskRunnable(11, activity,
                                            "\u5df2\u5f00\u59cb\u4e0b\u8f7d\u2026", false));
                                    TrackingUrls tracker = info.tracker;
                                    if (tracker != null) {
                                        Tools.reportUrls((ArrayList) tracker.downloadUrls);
                                    }
                                }
                            } catch (Exception e) {
                                e.toString();
                                // Fall back to opening the link in another app.
                                try {
                                    // Only URLs containing "http" are opened, and h is marked
                                    // first, so later clicks show the toast instead of retrying.
                                    if (!TextUtils.isEmpty(url) && url.contains("http")) {
                                        HashMap running = activity.h;
                                        if (running != null) {
                                            running.put(id, Boolean.TRUE);
                                        }
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        intent.setData(Uri.parse(url));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(intent);
                                    }
                                } catch (Exception openError) {
                                    openError.toString();
                                }
                            }
                        }
                    }
                    return;
                }
                case 11:
                    // Case 11 shows the payload text as a short toast using the application
                    // context, which does not depend on the dialog's window.
                    Toast.makeText(((DownloadDialogActivity) this.target).getApplicationContext(), (String) this.payload, Toast.LENGTH_SHORT)
                            .show();
                    return;
                case 12: {
                    // Case 12 routes an ad response: a null response or missing params fails with
                    // 80100 without reading the response.
                    AdRequester requester = (AdRequester) this.target;
                    AdResponse response = (AdResponse) this.payload;
                    if (response != null && requester.params != null) {
                        // A retry needs retries enabled, a non-zero retryTimeout, and elapsed
                        // milliseconds within it: with retryTimeout 3000, a start 1000 ms ago
                        // retries while one 3500 ms ago fails with 80003.
                        if (response.retryFlag) {
                            int retryTimeout = AdConfig.getInstance().retryTimeout;
                            if (!requester.retryDisabled && retryTimeout != 0
                                    && System.currentTimeMillis() - requester.startTime <= retryTimeout) {
                                Log.i("OctopusAd", "80003\u91cd\u8bd5");
                                // A fresh encoded UUID becomes the request id and attempt is set
                                // to 1 before retrying.
                                String requestId = Tools.encode(UUID.randomUUID().toString());
                                requester.params.requestId = requestId;
                                requester.attempt = 1;
                                // A cancelled requester still gets the new id but neither retries
                                // nor fails.
                                if (!requester.cancelled) {
                                    requester.retry("");
                                }
                            } else {
                                requester.fail(80003);
                            }
                        } else if ("204".equals(response.statusCode)) {
                            AdRequester.reportEmpty(response);
                            requester.fail(80100);
                        } else {
                            // When listenerRef yields no listener, the response is dropped and the
                            // request fails with 80100.
                            AdListener listener = requester.listenerRef.get();
                            if (listener != null) {
                                listener.onResponse(response);
                            } else {
                                requester.fail(80100);
                            }
                        }
                    } else {
                        AdLog.error(AdLog.getString(R.string.no_response));
                        requester.fail(80100);
                    }
                    return;
                }
                case 13: {
                    // Case 13 works like case 2 but for an ImageBinder; on success it hides the
                    // loading view and calls AdViewHelper.hide.
                    Bitmap background = (Bitmap) this.payload;
                    MultiTypeHolder holder = (MultiTypeHolder) this.target;
                    Exception cause;
                    try {
                        if (background != null) {
                            Resources resources = ((ImageBinder) ((Holder) holder.second).layoutAdjuster).adView.context
                                    .getResources();
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, background);
                            ((ImageBinder) ((Holder) holder.second).layoutAdjuster).imageView.setBackground(bitmapDrawable);
                        }
                        ((ImageBinder) ((Holder) holder.second).layoutAdjuster).imageView
                                .setImageBitmap((Bitmap) holder.first);
                        View view = ((ImageBinder) ((Holder) holder.second).layoutAdjuster).adView.loadingView;
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                        AdViewHelper.hide(((ImageBinder) ((Holder) holder.second).layoutAdjuster).adView);
                        return;
                    } catch (Exception e) {
                        cause = e;
                    }
                    // Reached only through the catch, so cause is non-null; the render listener
                    // gets 80101 and the response gets the exception's message.
                    RenderListener renderListener = ((ImageBinder) ((Holder) holder.second).layoutAdjuster).adView.renderListener;
                    if (renderListener != null) {
                        renderListener.onAdRenderFailed(80101);
                    }
                    AdResponse response = ((ImageBinder) ((Holder) holder.second).layoutAdjuster).adView.response;
                    if (response != null) {
                        response.onError(cause.getMessage());
                    }
                    return;
                }
                case 14: {
                    // Case 14 sends the payload to the target: a non-empty message becomes the
                    // JSON object {"message": ...}, while null or empty sends zero bytes.
                    String message = (String) this.payload;
                    try {
                        byte[] bytes;
                        if (!TextUtils.isEmpty(message)) {
                            JSONObject json = new JSONObject();
                            json.put("message", message);
                            // getBytes uses the platform default charset, which is UTF-8 on
                            // Android.
                            bytes = json.toString().getBytes();
                        } else {
                            bytes = new byte[0];
                        }
                        Tools.send((String) this.target, bytes);
                    } catch (Exception e) {
                    }
                    return;
                }
                case 15: {
                    // Case 15 clears the response's pending flag and re-enqueues the payload task
                    // until the response is finished.
                    AdResponse response = ((ImpressionTask) this.target).response;
                    try {
                        OctUtil.a().d(6);
                        // If the call before this throws, pending stays as it was, but the
                        // finished check below still runs.
                        response.pending = false;
                    } catch (Throwable th) {
                    }
                    if (!response.finished) {
                        Scheduler.getInstance().enqueue((ImpressionTask) this.payload);
                    }
                    return;
                }
                case 16:
                    ((EventListener) ((CallbackRelay) this.target).payload).onEvent((Event) this.payload);
                    return;
                case 17: {
                    // Case 17 serves one proxy connection: it reads a single request and decodes
                    // its URI.
                    ProxyServer server = (ProxyServer) this.target;
                    Socket socket = (Socket) this.payload;
                    try {
                        HttpRequest request = HttpRequest.read(socket.getInputStream());
                        AdLog.debug("Request to cache proxy:" + request);
                        String url = Tools.decode(request.uri);
                        // "ping" gets a ping reply and a URI equal to cacheKey is served by its
                        // data source; any other URI gets no response before the socket closes.
                        if ("ping".equals(url)) {
                            PingHandler.respondPing(socket);
                        } else if (url.equals(server.cacheKey)) {
                            server.getDataSource(url).processRequest(request, socket);
                        }
                    } catch (SocketException e) {
                        // A SocketException is logged at info level, while proxy and I/O errors
                        // are logged as warnings.
                        AdLog.info(5);
                    } catch (ProxyException e) {
                        new ProxyException("Error processing request", e);
                        AdLog.warn(5);
                    } catch (IOException e) {
                        new ProxyException("Error processing request", e);
                        AdLog.warn(5);
                    } finally {
                        // The socket is closed on every path, and only then is the open count
                        // logged.
                        ProxyServer.closeSocket(socket);
                        AdLog.debug("Opened connections: " + server.getOpenCount());
                    }
                    return;
                }
                default: {
                    ((CountDownLatch) this.payload).countDown();
                    ProxyServer server = (ProxyServer) this.target;
                    try {
                        // accept blocks, so an interrupt is seen only after the next connection;
                        // an exception from accept, such as from a closed server socket, also ends
                        // the loop.
                        while (!Thread.currentThread().isInterrupted()) {
                            Socket socket = ((ServerSocket) server.serverSocket).accept();
                            AdLog.debug("Accept new socket " + socket);
                            ((ExecutorService) server.executor).submit(new TaskRunnable(17, server, socket, false));
                        }
                    } catch (Exception e) {
                        new ProxyException("Error during waiting connection", e);
                        AdLog.warn(5);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        // Only kind 0 has custom text, naming its callback; all other kinds use Object's default.
        switch (this.taskKind) {
            case 0: {
                ToStringBuilder builder = new ToStringBuilder(TaskRunnable.class.getSimpleName());
                FutureCallback futureCallback = (FutureCallback) this.target;
                // A new holder carrying the callback is linked after the builder's current tail
                // and then becomes the tail.
                MultiTypeHolder entry = new MultiTypeHolder(22);
                ((MultiTypeHolder) builder.tail).second = entry;
                builder.tail = entry;
                entry.first = futureCallback;
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    private static boolean isInside(String directory, File file) {
        try {
            // A null directory is replaced by an empty string; canonical paths resolve ".."
            // segments and symbolic links before comparing.
            String base = new File(directory == null ? "" : directory).getCanonicalPath();
            // The trailing separator keeps "/data/dl" from matching a sibling such as
            // "/data/dlx/a.apk".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so case 10 does nothing.
            return false;
        }
    }

    /**
     * Lets checked exceptions from the tasks pass through {@link #run()} unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is rethrown with no throws clause needed.
        throw (T) thrown;
    }
}
