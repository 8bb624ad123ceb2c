/*
 * Bundles many unrelated callbacks and helpers into one class, choosing its behavior from an
 * integer kind and two untyped slots, first and second, that each constructor fills in its own
 * way. The ad paths take a loaded ad unit, arm timers or cache entries, and report exposure once.
 * The crypto paths check key sizes, build parameters, register factories and compute AES-CMAC
 * tags. The view paths build scale matrices and apply window insets, and others forward OkHttp,
 * biometric and OAID results, with a device-identifier fallback. Most methods cast the slots to
 * the types their kind expects, so a holder works only through the methods that match how it was
 * built.
 */
package com.cyronor.libs.adwebview;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.octopus.ad.DownloadService;
import com.octopus.ad.internal.activity.DownloadDialogActivity;
import com.vinfol.notdelete.mt.mh.R;

import com.cyronor.libs.ad.ActionListener;
import com.cyronor.libs.ad.AdLoader;
import com.cyronor.libs.ad.AdRequest;
import com.cyronor.libs.response.AdResponse;
import com.cyronor.libs.ad.AdUnit;
import com.cyronor.libs.ad.AdViewUtils;
import com.cyronor.libs.ad.DelayedActionTask;
import com.cyronor.libs.ad.DelayedTask;
import com.cyronor.libs.aead.KeyParameters;
import com.cyronor.libs.aead.KeyVariant;
import com.cyronor.libs.api.AdLoadListener;
import com.cyronor.libs.api.NativeAdData;
import com.cyronor.libs.api.PrivacyController;
import com.cyronor.libs.api.ScaleSwitch;
import com.cyronor.libs.api.ScaleType;
import com.cyronor.libs.api.ViewSize;
import com.cyronor.libs.app.AppManager;
import com.cyronor.libs.calendar.CalendarFragment;
import com.cyronor.libs.calendarstyle.ItemStyle;
import com.cyronor.libs.config.CacheConfig;
import com.cyronor.libs.connection.CallTracker;
import com.cyronor.libs.connection.HttpConnection;
import com.cyronor.libs.connection.HttpExchange;
import com.cyronor.libs.connection.SocketStreams;
import com.cyronor.libs.core.AdDispatcher;
import com.cyronor.libs.core.AdLoadCallback;
import com.cyronor.libs.core.AdManager;
import com.cyronor.libs.core.MediaType;
import com.cyronor.libs.core.SlotConfig;
import com.cyronor.libs.daead.SivParameters;
import com.cyronor.libs.daead.SivVariant;
import com.cyronor.libs.data.AppInfo;
import com.cyronor.libs.data.CachedAd;
import com.cyronor.libs.data.InitialPadding;
import com.cyronor.libs.data.TimerConfig;
import com.cyronor.libs.download.ExposureListener;
import com.cyronor.libs.holder.AdHolder;
import com.cyronor.libs.download.DownloadInfo;
import com.cyronor.libs.http.InternalAccess;
import com.cyronor.libs.http.ResourceReleaser;
import com.cyronor.libs.layout.RtlHelper;
import com.cyronor.libs.listener.AdErrorListener;
import com.cyronor.libs.mac.ShortInputPrf;
import com.cyronor.libs.oaid.OaidCallback;
import com.cyronor.libs.oaid.OaidException;
import com.cyronor.libs.oaid.OaidProvider;
import com.cyronor.libs.prf.KeyedPrf;
import com.cyronor.libs.registry.FactoryIndex;
import com.cyronor.libs.registry.PrimitiveFactory;
import com.cyronor.libs.registry.RegistrySnapshot;
import com.cyronor.libs.registry.WrapperEntry;
import com.cyronor.libs.resources.AttrResolver;
import com.cyronor.libs.resources.ColorResolver;
import com.cyronor.libs.securestorage.AuthCallback;
import com.cyronor.libs.securestorage.SecureStorage;
import com.cyronor.libs.sheet.SheetInsetsListener;
import com.cyronor.libs.styleable.Styleables;
import com.cyronor.libs.thread.MainThread;
import com.cyronor.libs.timer.CountdownListener;
import com.cyronor.libs.ui.BitmapCache;
import com.cyronor.libs.ui.BitmapHolder;
import com.cyronor.libs.ui.BitmapListener;
import com.cyronor.libs.util.Pivots;
import com.cyronor.libs.websocket.ReadLoop;
import com.cyronor.libs.worker.TaskRunnable;

import common.Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements many listener and provider interfaces at once. Each callback reinterprets first and
 * second for its own purpose, and a cast throws ClassCastException if the holder was built for a
 * different role.
 */
public class MultiTypeHolder implements CountdownListener, BitmapListener, KeyedPrf, AuthCallback, Callback, OnApplyWindowInsetsListener, OaidCallback, OaidProvider, AdUnit, AdLoadCallback, ExposureListener {

    /**
     * Selects the branch in switch-based methods such as computeCmac, validateKeySize, onCancel,
     * onCountdown, onClose and dispatchBitmap. It is fixed at construction.
     */
    public final int kind;
    /**
     * Primary payload. Its type depends on the constructor and kind: for example a context, an
     * AdResponse, a ViewSize, a key-size Integer, a factory map or a TextView.
     */
    public Object first;
    /**
     * Secondary payload, paired with first. Examples are a KeyguardManager, a provider, a content
     * ViewSize, a wrapper map, an AdLoader or a ReadLoop.
     */
    public Object second;

    public MultiTypeHolder(int kind) {
        this.kind = kind;
    }

    /**
     * setScale with a pivot keeps the point (pivotX, pivotY) fixed while scaling by scaleX, scaleY.
     */
    public static Matrix createScaleMatrix(float scaleX, float scaleY, float pivotX, float pivotY) {
        // Builds a fresh matrix on every call, so callers can change the result without affecting
        // other matrices.
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotX, pivotY);
        return matrix;
    }

    private final void onTick(long j) {
    }

    // Reads ANDROID_ID once, only when the privacy controller allows phone state access.
    public static String getAndroidId(Context context) {
        // The flag is cleared before the lookup, so only the first call ever queries Settings.
        // Later calls return the cached value, even if the first call was denied and left it as
        // "".
        if (androidIdPending) {
            androidIdPending = false;
            PrivacyController controller = AppManager.privacyController;
            // The assignment sits inside the condition, so when a non-null controller denies
            // phone-state access, Settings is never read and the cache keeps its previous value. A
            // null from Settings is turned into "" so callers never receive null.
            if ((controller == null || controller.isCanUsePhoneState()) && (cachedAndroidId = Settings.Secure.getString(context.getContentResolver(), "android_id")) == null) {
                cachedAndroidId = "";
            }
        }
        return cachedAndroidId;
    }

    private final void clearState() {
    }

    public static File getGuidFile(Context context) {
        // This returns null on API 30 and above, with a null context, without the write permission
        // or when external storage is not mounted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || context == null || context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || !"mounted".equals(Environment.getExternalStorageState())) {
            return null;
        }
        // The file sits directly under the external storage root. Callers must handle the null
        // returns described above before reading or writing it.
        return new File(Environment.getExternalStorageDirectory(), "Android/.GUID_uuid");
    }

    /**
     * Shared by all holders and threads through static state, and paired with cachedAndroidId to
     * make the lookup run only once per process.
     */
    public static boolean androidIdPending = true;
    public static String cachedAndroidId = "";

    @Override
    public boolean isSupported() {
        // Expects the kind 20 layout from the context constructor: first holds the context and
        // second holds the keyguard system service.
        KeyguardManager keyguardManager = (KeyguardManager) this.second;
        if (this.first == null) {
            return false;
        }
        if (keyguardManager == null) {
            return false;
        }
        try {
            // getDeclaredMethod finds only methods declared on the runtime class itself, not
            // inherited ones. A missing method throws, and the catch below turns that into false.
            Method declaredMethod = keyguardManager.getClass().getDeclaredMethod("isSupported", new Class[0]);
            Object invoke = declaredMethod.invoke(keyguardManager, new Object[0]);
            // A null result throws NullPointerException here, and the catch also maps that to
            // false. Only a non-null Boolean from the reflective call can yield true.
            Objects.requireNonNull(invoke);
            return (Boolean) invoke;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public NativeAdData getAdData() {
        return null;
    }

    @Override
    public int getGroupId() {
        // Like getSlotId and getDuration, this assumes first holds an AdResponse, which holds for
        // holders where loadAd has not replaced first with ad data.
        return ((AdResponse) this.first).groupId;
    }

    @Override
    public String getSlotId() {
        return ((AdResponse) this.first).slotId;
    }

    @Override
    public byte[] computeCmac(byte[] data, int outputLength) throws GeneralSecurityException {
        // The default kind splits inputs by length. Inputs of 64 bytes or fewer go to the
        // short-input PRF in first, and longer ones go to the nested holder in second, usually a
        // kind 9 CMAC holder.
        switch (kind) {
            default:
                return data.length <= 64 ? ((ShortInputPrf) this.first).compute(data, outputLength) : ((MultiTypeHolder) this.second).computeCmac(data, outputLength);
            case 9:
                // A CMAC tag has the AES block size of 16 bytes, so no longer output can be
                // produced. Shorter requests are truncated below.
                if (outputLength > 16) {
                    throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
                }
                // A new Mac is created and initialized on every call, so no Mac state is shared
                // between calls or threads. The provider comes from the byte[] constructor.
                Mac mac = Mac.getInstance("AESCMAC", (Provider) this.second);
                mac.init((SecretKeySpec) this.first);
                byte[] tag = mac.doFinal(data);
                // Truncation keeps the leading bytes. For example, outputLength 8 returns the
                // first 8 of the 16 tag bytes, and outputLength 16 returns the tag unchanged.
                return outputLength != tag.length ? Arrays.copyOf(tag, outputLength) : tag;
        }
    }

    @Override
    public void fetchOaid(OaidCallback callback) {
        KeyguardManager keyguardManager = (KeyguardManager) this.second;
        // When first is null the method returns without calling the callback at all, so callers
        // must not wait for a result in that case.
        if (this.first != null) {
            if (keyguardManager == null) {
                callback.fetchDeviceId(new OaidException("KeyguardManager not found"));
                return;
            }
            try {
                Method declaredMethod = keyguardManager.getClass().getDeclaredMethod("obtainOaid", new Class[0]);
                Object invoke = declaredMethod.invoke(keyguardManager, new Object[0]);
                // A null result is thrown as an OaidException inside the try. The same catch as
                // reflection failures then routes it to callback.fetchDeviceId.
                if (invoke == null) {
                    throw new OaidException("OAID obtain failed");
                }
                callback.onOaidReady(invoke.toString());
            } catch (Exception e) {
                callback.fetchDeviceId(e);
            }
        }
    }

    public Matrix createPivotMatrix(float scaleX, float scaleY, int pivot) {
        ViewSize viewSize = (ViewSize) this.first;
        // The nine cases form a three-by-three grid of pivot points. Cases 1 to 3 put x at 0,
        // cases 4 to 6 put x at half the width and cases 7 to 9 put x at the full width. Within
        // each group, y goes to 0, half the height, then the full height. For a 200x100 view, case
        // 5 pivots at (100, 50) and case 9 at (200, 100).
        switch (ScaleSwitch.pivotCases[Pivots.ordinal(pivot)]) {
            case 1:
                return createScaleMatrix(scaleX, scaleY, 0.0f, 0.0f);
            case 2:
                return createScaleMatrix(scaleX, scaleY, 0.0f, viewSize.height / 2.0f);
            case 3:
                return createScaleMatrix(scaleX, scaleY, 0.0f, viewSize.height);
            case 4:
                return createScaleMatrix(scaleX, scaleY, viewSize.width / 2.0f, 0.0f);
            case 5:
                return createScaleMatrix(scaleX, scaleY, viewSize.width / 2.0f, viewSize.height / 2.0f);
            case 6:
                return createScaleMatrix(scaleX, scaleY, viewSize.width / 2.0f, viewSize.height);
            case 7:
                return createScaleMatrix(scaleX, scaleY, viewSize.width, 0.0f);
            case 8:
                return createScaleMatrix(scaleX, scaleY, viewSize.width, viewSize.height / 2.0f);
            case 9:
                return createScaleMatrix(scaleX, scaleY, viewSize.width, viewSize.height);
            // Any mapping outside 1 to 9 throws instead of returning a matrix, so callers get no
            // silent default pivot.
            default:
                throw new IllegalArgumentException("Illegal PivotPoint");
        }
    }

    public Matrix createMatrixForScaleType(ScaleType scaleType) {
        ViewSize viewSize = (ViewSize) this.first;
        ViewSize contentSize = (ViewSize) this.second;
        // Case 1 scales each axis by the content-to-view ratio from the case 1 pivot, and case 2
        // keeps the identity scale. Cases 3 to 5 use the min-ratio helper, 6 to 14 the per-axis
        // helper and 15 to 23 the max-ratio helper, each with pivot arguments 1 to 9 in order.
        // Cases 24 to 26 pick between two helpers. A scale type that maps to no case returns null,
        // so callers must check.
        switch (ScaleSwitch.scaleTypeCases[scaleType.ordinal()]) {
            case 1:
                return createPivotMatrix((float) contentSize.width / viewSize.width, (float) contentSize.height / viewSize.height, 1);
            case 2:
                return createPivotMatrix(1.0f, 1.0f, 1);
            case 3:
                return createFitMatrix(5);
            case 4:
                return createFitMatrix(1);
            case 5:
                return createFitMatrix(9);
            case 6:
                return createFillWidthMatrix(1);
            case 7:
                return createFillWidthMatrix(2);
            case 8:
                return createFillWidthMatrix(3);
            case 9:
                return createFillWidthMatrix(4);
            case 10:
                return createFillWidthMatrix(5);
            case 11:
                return createFillWidthMatrix(6);
            case 12:
                return createFillWidthMatrix(7);
            case 13:
                return createFillWidthMatrix(8);
            case 14:
                return createFillWidthMatrix(9);
            case 15:
                return createFillHeightMatrix(1);
            case 16:
                return createFillHeightMatrix(2);
            case 17:
                return createFillHeightMatrix(3);
            case 18:
                return createFillHeightMatrix(4);
            case 19:
                return createFillHeightMatrix(5);
            case 20:
                return createFillHeightMatrix(6);
            case 21:
                return createFillHeightMatrix(7);
            case 22:
                return createFillHeightMatrix(8);
            case 23:
                return createFillHeightMatrix(9);
            case 24:
                return (contentSize.height <= viewSize.width && contentSize.height <= viewSize.height) ? createFillWidthMatrix(1) : createFitMatrix(1);
            case 25:
                return (contentSize.height <= viewSize.width && contentSize.height <= viewSize.height) ? createFillWidthMatrix(5) : createFitMatrix(5);
            case 26:
                return (contentSize.height <= viewSize.width && contentSize.height <= viewSize.height) ? createFillWidthMatrix(9) : createFitMatrix(9);
            default:
                return null;
        }
    }

    public KeyParameters buildKeyParameters() throws GeneralSecurityException {
        Integer num = (Integer) this.first;
        // The size check comes before the variant check, so a builder missing both reports the key
        // size first.
        if (num == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (this.second != null) {
            return new KeyParameters(num, (KeyVariant) this.second);
        }
        throw new GeneralSecurityException("Variant is not set");
    }

    public SivParameters buildSivParameters() throws GeneralSecurityException {
        // Same order of checks as buildKeyParameters, but it produces SIV parameters. The size
        // normally comes from validateKeySize with a non-3 kind, which allows 32, 48 or 64.
        Integer num = (Integer) this.first;
        if (num == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (this.second != null) {
            return new SivParameters(num, (SivVariant) this.second);
        }
        throw new GeneralSecurityException("Variant is not set");
    }

    public Matrix createFitMatrix(int pivot) {
        ViewSize viewSize = (ViewSize) this.first;
        float viewWidth = viewSize.width;
        ViewSize contentSize = (ViewSize) this.second;
        // Integer sizes are promoted to float here, so a zero content width or height gives
        // Infinity or NaN rather than an exception. That value then flows into the matrix.
        float widthRatio = viewWidth / contentSize.width;
        float heightRatio = (float) viewSize.height / contentSize.height;
        // The smaller ratio wins. Example: a 200x100 view with 100x100 content gives widthRatio 2
        // and heightRatio 1, so min is 1 and the matrix scales by 0.5 and 1.
        float min = Math.min(widthRatio, heightRatio);
        // Dividing min by each ratio leaves 1 on the tighter axis and shrinks the other, which
        // preserves the content aspect ratio inside the view.
        return createPivotMatrix(min / widthRatio, min / heightRatio, pivot);
    }

    public Matrix createFillWidthMatrix(int pivot) {
        ViewSize contentSize = (ViewSize) this.second;
        float contentWidth = contentSize.width;
        ViewSize viewSize = (ViewSize) this.first;
        // Each axis is scaled on its own by content over view. For 100x100 content in a 200x100
        // view this gives 0.5 and 1, so the aspect ratio is not kept when the ratios differ.
        return createPivotMatrix(contentWidth / viewSize.width, (float) contentSize.height / viewSize.height, pivot);
    }

    public Matrix createFillHeightMatrix(int pivot) {
        ViewSize viewSize = (ViewSize) this.first;
        float viewWidth = viewSize.width;
        ViewSize contentSize = (ViewSize) this.second;
        float widthRatio = viewWidth / contentSize.width;
        float heightRatio = (float) viewSize.height / contentSize.height;
        // Using max instead of min makes the looser axis 1 and enlarges the other. For a 200x100
        // view with 100x100 content, the ratios are 2 and 1, max is 2, and the scales are 1 and 2,
        // so the content covers the view.
        float max = Math.max(widthRatio, heightRatio);
        return createPivotMatrix(max / widthRatio, max / heightRatio, pivot);
    }

    public Object convertProtoEnum(Enum protoEnum) throws GeneralSecurityException {
        // Looks up the first map, which pairs with convertObjectEnum's lookup in second to
        // translate in both directions. A missing entry becomes a checked security exception
        // instead of a null result.
        Object obj = ((Map) this.first).get(protoEnum);
        if (obj != null) {
            return obj;
        }
        throw new GeneralSecurityException("Unable to convert proto enum: " + protoEnum);
    }

    public void registerPrimitiveConstructor(PrimitiveFactory factory) throws GeneralSecurityException {
        // The map is read from first before the null check, but it is not used until after that
        // check passes.
        HashMap map = (HashMap) this.first;
        if (factory == null) {
            throw new NullPointerException("primitive constructor must be non-null");
        }
        // Factories are keyed by the pair of key class and primitive class, so one key class can
        // map to several primitive types.
        FactoryIndex index = new FactoryIndex(factory.keyClass, factory.primitiveClass);
        if (map.containsKey(index)) {
            PrimitiveFactory existing = (PrimitiveFactory) map.get(index);
            // Equality is checked in both directions, so an asymmetric equals cannot let a
            // different factory replace an existing one. Registering an equal factory again is a
            // no-op.
            if (!existing.equals(factory) || !factory.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + index);
            }
        } else {
            map.put(index, factory);
        }
    }

    public void registerPrimitiveWrapper(WrapperEntry wrapper) throws GeneralSecurityException {
        HashMap map = (HashMap) this.second;
        // A null wrapper throws NullPointerException here, because there is no explicit null check
        // as there is for factories.
        Class inputClass = wrapper.getInputClass();
        if (map.containsKey(inputClass)) {
            WrapperEntry existing = (WrapperEntry) map.get(inputClass);
            // As with factories, an equal duplicate is ignored and a non-equal one throws. The
            // first registration for an input class always stays in place.
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + inputClass);
            }
            return;
        }
        map.put(inputClass, wrapper);
    }

    public void validateKeySize(int i) throws InvalidAlgorithmParameterException {
        switch (this.kind) {
            case 3:
                // Kind 3 accepts only 16 or 32 bytes. The accepted size is stored in first, where
                // buildKeyParameters reads it.
                if (i != 16 && i != 32) {
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(i)));
                }
                this.first = Integer.valueOf(i);
                return;
            default:
                // Every other kind accepts 32, 48 or 64 bytes, for buildSivParameters. A rejected
                // size leaves first unchanged.
                if (i != 32 && i != 48 && i != 64) {
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", Integer.valueOf(i)));
                }
                this.first = Integer.valueOf(i);
                return;
        }
    }

    public Enum convertObjectEnum(Object obj) throws GeneralSecurityException {
        // The reverse of convertProtoEnum: it reads the second map and throws on a missing entry
        // rather than returning null.
        Enum value = (Enum) ((Map) this.second).get(obj);
        if (value != null) {
            return value;
        }
        throw new GeneralSecurityException("Unable to convert object enum: " + obj);
    }

    /**
     * This constructor takes second before first, the reverse of the four-argument
     * constructor below. For example, new MultiTypeHolder(1, this, bitmap) puts the bitmap in
     * first and the caller in second.
     */
    public MultiTypeHolder(int kind, Object second, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public void onEvent(AdWebViewContract adWebViewContract) {

    }

    /**
     * Unlike the three-argument constructor, this stores first and second in parameter order.
     */
    public MultiTypeHolder(int kind, Object first, Object second, boolean inOrder) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onCancel() {
        // Kinds 11 and 23 apply the same steps to different owners. Each puts Boolean.FALSE under
        // the download id in the owner's map, if that map exists, and then passes the application
        // context and download info to the owner's a method. Other kinds ignore the cancel.
        switch (this.kind) {
            case 11:
                DownloadInfo downloadInfo = (DownloadInfo) this.first;
                DownloadService downloadService = (DownloadService) this.second;
                HashMap running = downloadService.g;
                if (running != null) {
                    running.put(downloadInfo.id, Boolean.FALSE);
                }
                downloadService.a(downloadService.getApplicationContext(), downloadInfo);
                return;
            case 23:
                DownloadInfo dialogDownloadInfo = (DownloadInfo) this.first;
                DownloadDialogActivity downloadDialogActivity = (DownloadDialogActivity) this.second;
                HashMap dialogRunning = downloadDialogActivity.h;
                if (dialogRunning != null) {
                    dialogRunning.put(dialogDownloadInfo.id, Boolean.FALSE);
                }
                downloadDialogActivity.a(downloadDialogActivity.getApplicationContext(), dialogDownloadInfo);
                return;
            default:
                return;
        }
    }

    @Override
    public void onReport(int type, String message, boolean report) {
        // The report flag is narrowed in two stages. First the loader in second may veto it
        // through canReportExposure, then the ad response's exposureEnabled may veto it.
        AdHolder adHolder = (AdHolder) this.first;
        if (report) {
            AdLoader owner = ((AdViewUtils) this.second).owner;
            if (owner != null) {
                report = owner.canReportExposure();
            }
        }
        AdViewUtils adViewUtils = (AdViewUtils) adHolder.ad;
        // The flag is set before any listener call, so exposure handling runs once per ad. Later
        // or re-entrant calls skip everything below, including the timestamp and cache updates.
        if (!adViewUtils.exposureReported) {
            adViewUtils.exposureReported = true;
            if (report) {
                AdResponse adResponse = adViewUtils.adResponse;
                if (adResponse != null) {
                    report = adResponse.exposureEnabled;
                }
            }
            if (report) {
                AdErrorListener adErrorListener = adViewUtils.adListener;
                if (adErrorListener != null) {
                    adErrorListener.onADExposed();
                }
            }
            AdResponse adResponse = adViewUtils.adResponse;
            if (adResponse != null) {
                CachedAd cachedAd = adViewUtils.cacheEntry;
                SlotConfig slotConfig = adResponse.slotConfig;
                if (slotConfig != null) {
                    // Exposure times are recorded only when the response has a slot config. The
                    // cache entry's time is updated only in that same case.
                    slotConfig.exposedAt = System.currentTimeMillis();
                    if (cachedAd != null) {
                        cachedAd.exposedAt = System.currentTimeMillis();
                    }
                }
            }
            CachedAd cachedAd = adViewUtils.cacheEntry;
            if (cachedAd != null) {
                // A null slot key is normalized to "" so the equals call below cannot throw.
                if (adViewUtils.slotKey == null) {
                    adViewUtils.slotKey = "";
                }
                if (adViewUtils.slotKey.equals(cachedAd.slotKey)) {
                    // Once an ad from a matching slot is shown, its cache entry is removed, so
                    // that cached ad is not served again.
                    AdManager.getInstance().adCache.remove(adViewUtils.cacheEntry.cacheKey);
                }
            }
        }
    }

    @Override
    public void onError(Exception exc) {
        ((AuthCallback) this.first).onError(exc);
    }

    /**
     * Builds an empty registry of kind 7, with the factory map in first and the wrapper map in
     * second, for registerPrimitiveConstructor and registerPrimitiveWrapper.
     */
    public MultiTypeHolder() {
        this.kind = 7;
        this.first = new HashMap();
        this.second = new HashMap();
    }

    @Override
    public MediaType getMediaType() {
        return ((AdView) this.second).getMediaType();
    }

    @Override
    public void loadAd(AdUnit adUnit) {
        AdLoader adLoader = (AdLoader) this.second;
        // Only NATIVE, BANNER and DRAW units are accepted. Any other type reports status 80103 and
        // clears the loading flag through onStatusCode.
        if (!adUnit.getMediaType().equals(MediaType.NATIVE) && !adUnit.getMediaType().equals(MediaType.BANNER) && !adUnit.getMediaType().equals(MediaType.DRAW)) {
            onStatusCode(80103);
            return;
        }
        NativeAdData adData = adUnit.getAdData();
        // A unit with no ad data returns silently, without a status callback, and the loader's
        // loading flag is left unchanged.
        if (adData != null) {
            this.first = adData;
            AdViewUtils adViewUtils = (AdViewUtils) adData;
            adViewUtils.owner = adLoader;
            SlotConfig slotConfig = adLoader.slotConfig;
            // The slot alias takes priority, and the slot id is used only when the alias is empty.
            adViewUtils.slotKey = !TextUtils.isEmpty(slotConfig.alias) ? slotConfig.alias : slotConfig.slotId;
            // Falls back to the manager's default listener when the loader has none, so the ad
            // always gets a non-null loadListener from this path unless the default is null.
            if ((adViewUtils.loadListener = adLoader.loadListener) == null) {
                adViewUtils.loadListener = AdManager.getInstance().defaultListener;
            }
            boolean useListener = false;
            // When timers are enabled, this branch only arms the delayed tasks. It does not mark
            // the loader as loaded or notify adLoadListener in this method.
            if (adLoader.slotConfig.timersEnabled) {
                AdResponse adResponse = adViewUtils.adResponse;
                if (adResponse != null) {
                    BitmapCache bitmapCache = adResponse.bitmapCache;
                    if (bitmapCache != null) {
                        TimerConfig timerConfig = (TimerConfig) bitmapCache.extra;
                        if (timerConfig != null && timerConfig.enabled == 1) {
                            adViewUtils.autoCloseArmed = true;
                            // The no-argument Handler binds to the calling thread's Looper. This
                            // path must therefore run on a thread that has one, such as the main
                            // thread, or the constructor throws.
                            new Handler().postDelayed(new DelayedTask(adViewUtils, 1), timerConfig.delay);
                            if (timerConfig.actionEnabled == 1) {
                                adViewUtils.autoActionArmed = true;
                                // The action listener is registered with the dispatcher only when
                                // both actionEnabled and useListener equal 1. The same flag is
                                // passed to the delayed action task.
                                if (timerConfig.useListener == 1) {
                                    useListener = true;
                                }
                                if (useListener) {
                                    adViewUtils.actionListener = new ActionListener(adViewUtils, 1);
                                    AdDispatcher.getInstance().register(adViewUtils.actionListener);
                                }
                                new Handler().postDelayed(new DelayedActionTask(adViewUtils, useListener, 1), timerConfig.actionDelay);
                            }
                        }
                    }
                }
            } else if (adViewUtils.loadState != 1) {
                adLoader.loaded = true;
                adLoader.loadedAt = System.currentTimeMillis();
                adLoader.groupId = adUnit.getGroupId();
                // The returned slot id is discarded. Only the group id and duration are copied
                // onto the loader.
                adUnit.getSlotId();
                long duration = adUnit.getDuration();
                AdManager.lastDuration = duration;
                adLoader.duration = duration;
                long loadedAt = adLoader.loadedAt;
                if (adViewUtils.adResponse != null && AdManager.getInstance().cacheEnabled) {
                    CacheConfig cacheConfig = adViewUtils.adResponse.cacheConfig;
                    if (cacheConfig != null && !TextUtils.isEmpty((String) cacheConfig.key)) {
                        AdManager.getInstance().prepareCache(adViewUtils.adResponse.cacheScope);
                        // Only cache mode 1 reuses an existing entry from the shared cache.
                        // Otherwise whatever entry the ad already held is checked below.
                        if (cacheConfig.mode == 1) {
                            adViewUtils.cacheEntry = AdManager.getInstance().adCache.get((String) cacheConfig.key);
                        }
                        CachedAd cachedAd = adViewUtils.cacheEntry;
                        // Replace the cached entry when missing, expired or of a lower level.
                        if (cachedAd == null || System.currentTimeMillis() - cachedAd.loadedAt >= cachedAd.validMillis || adViewUtils.cacheEntry.level < adViewUtils.cacheLevel) {
                            CachedAd newEntry = new CachedAd();
                            adViewUtils.cacheEntry = newEntry;
                            newEntry.level = adViewUtils.cacheLevel;
                            newEntry.loadedAt = loadedAt;
                            newEntry.validMillis = duration;
                            if (adViewUtils.slotKey == null) {
                                adViewUtils.slotKey = "";
                            }
                            newEntry.slotKey = adViewUtils.slotKey;
                            newEntry.type = cacheConfig.type;
                            newEntry.cacheKey = (String) cacheConfig.key;
                            AdResponse adResponse = adViewUtils.adResponse;
                            newEntry.sourceId = adResponse.sourceId;
                            newEntry.extraData = adResponse.extraData;
                            AppInfo appInfo = adResponse.appInfo;
                            // The detail and app version are copied only when app info exists.
                            // Otherwise the new entry keeps its defaults for those fields.
                            if (appInfo != null) {
                                newEntry.detail = adResponse.detail;
                                newEntry.appVersion = appInfo.version;
                            }
                            AdManager.getInstance().adCache.put((String) cacheConfig.key, adViewUtils.cacheEntry);
                        }
                    }
                }
                AdLoadListener adLoadListener = adLoader.adLoadListener;
                if (adLoadListener != null) {
                    adLoadListener.onAdLoaded(adData);
                }
                // The loading flag is cleared only after the listener has been notified, so a
                // listener sees the loader still marked as loading.
                adLoader.loading = false;
            } else {
                onStatusCode(80100);
                adViewUtils.release();
                // The release happens before the report, and the report is sent only if it has not
                // already been skipped for this ad.
                if (!adViewUtils.reportSkipped) {
                    AdRequest.sendReport(adViewUtils.adResponse);
                }
            }
        }
    }

    public MultiTypeHolder(RegistrySnapshot snapshot) {
        this.kind = 7;
        // The maps are copied, so later registrations on this holder do not change the snapshot's
        // maps, and the reverse also holds.
        this.first = new HashMap(snapshot.factories);
        this.second = new HashMap(snapshot.wrappers);
    }

    @Override
    public long getDuration() {
        return ((AdResponse) this.first).duration;
    }

    public MultiTypeHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                this.first = context;
                // "keyguard" is the KeyguardManager service name. isSupported and fetchOaid expect
                // it in second, with the context in first.
                this.second = context.getSystemService("keyguard");
                return;
            default:
                // resolveOrThrow fails when the theme has no materialCalendarStyle attribute. The
                // resolved style's attributes are then read at fixed indices.
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AttrResolver.resolveOrThrow(context, R.attr.materialCalendarStyle, CalendarFragment.class.getCanonicalName()).data, Styleables.calendarAttrs);
                ItemStyle.create(context, obtainStyledAttributes.getResourceId(4, 0));
                ItemStyle.create(context, obtainStyledAttributes.getResourceId(2, 0));
                ItemStyle.create(context, obtainStyledAttributes.getResourceId(3, 0));
                ItemStyle.create(context, obtainStyledAttributes.getResourceId(5, 0));
                ColorStateList colorStateList = ColorResolver.getColorStateList(context, obtainStyledAttributes, 7);
                // Only the styles at indices 9 and 10 are kept, in first and second.
                this.first = ItemStyle.create(context, obtainStyledAttributes.getResourceId(9, 0));
                ItemStyle.create(context, obtainStyledAttributes.getResourceId(8, 0));
                this.second = ItemStyle.create(context, obtainStyledAttributes.getResourceId(10, 0));
                new Paint().setColor(colorStateList.getDefaultColor());
                // The TypedArray must be recycled only after the last read above. Reading from it
                // after recycle is not allowed.
                obtainStyledAttributes.recycle();
                return;
        }
    }

    public MultiTypeHolder(byte[] key, Provider provider) throws GeneralSecurityException {
        this.kind = 9;
        // Construction fails when Util.isFipsCompatible(1) returns false, before the key is
        // wrapped.
        if (!Util.isFipsCompatible(1)) {
            throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
        }
        // SecretKeySpec throws IllegalArgumentException for a null or empty key. Key length is not
        // checked here; it is enforced when computeCmac initializes the Mac.
        this.first = new SecretKeySpec(key, "AES");
        this.second = provider;
    }

    @Override
    public void onStateChanged(boolean z) {
    }

    @Override
    public void onStatusCode(int code) {
        // The loading flag is cleared on the calling thread right after the posted task is queued.
        // It does not wait for that task to run.
        MainThread.post(new CallbackTask(this, code, 4));
        ((AdLoader) this.second).loading = false;
    }

    public MultiTypeHolder(Context context, String keysetName, String fileName) {
        this.kind = 5;
        // The keyset name is required and stored in second. A null file name selects the default
        // shared preferences file instead.
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        this.second = keysetName;
        // The application context is used so that the stored editor does not hold on to an
        // activity.
        Context applicationContext = context.getApplicationContext();
        if (fileName == null) {
            this.first = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            // first holds an Editor, not the preferences themselves. Changes made through it take
            // effect only when the caller commits or applies them.
            this.first = applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        }
    }

    public MultiTypeHolder(AdLoader adLoader) {
        // Kind 24 starts with only the loader. first stays null until loadAd stores the ad data,
        // and onClose clears it again.
        this.kind = 24;
        this.second = adLoader;
    }

    @Override
    public void onOaidReady(String oaid) {
        // An empty OAID is treated as a failure and goes to the device-id fallback. A non-empty
        // one is stored in second, which makes hasFlag return true.
        if (TextUtils.isEmpty(oaid)) {
            fetchDeviceId(new OaidException("OAID is empty"));
        } else {
            this.second = oaid;
        }
    }

    @Override
    public void fetchDeviceId(Exception exc) {
        exc.getMessage();
        // Runs only when ANDROID_ID is empty, meaning it was denied, missing or already cached as
        // "". A usable ANDROID_ID ends the method here.
        if (TextUtils.isEmpty(getAndroidId((Application) this.first))) {
            Context context = (Application) this.first;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && context != null) {
                context.checkSelfPermission("android.permission.READ_PHONE_STATE");
            }
            String str = "";
            if (TextUtils.isEmpty("")) {
                StringBuilder sb = new StringBuilder();
                // Each Build field goes through Util.appendModDigit with modulus 10, building a
                // digit string from device properties.
                Util.appendModDigit(Build.BOARD, 10, sb);
                Util.appendModDigit(Arrays.deepToString(Build.SUPPORTED_ABIS), 10, sb);
                Util.appendModDigit(Build.DEVICE, 10, sb);
                Util.appendModDigit(Build.DISPLAY, 10, sb);
                Util.appendModDigit(Build.HOST, 10, sb);
                Util.appendModDigit(Build.ID, 10, sb);
                Util.appendModDigit(Build.MANUFACTURER, 10, sb);
                Util.appendModDigit(Build.BRAND, 10, sb);
                Util.appendModDigit(Build.MODEL, 10, sb);
                Util.appendModDigit(Build.PRODUCT, 10, sb);
                Util.appendModDigit(Build.BOOTLOADER, 10, sb);
                Util.appendModDigit(Build.HARDWARE, 10, sb);
                Util.appendModDigit(Build.TAGS, 10, sb);
                Util.appendModDigit(Build.TYPE, 10, sb);
                // The user name adds only its length modulo 10. For example, a 7-character user
                // appends "7" and a 12-character one appends "2".
                sb.append(Build.USER.length() % 10);
                if (TextUtils.isEmpty(sb.toString())) {
                    String guid;
                    if (context == null) {
                        guid = "";
                    } else {
                        // The lookup order for the GUID is the system settings entry first, then
                        // the file on external storage, then the GUID preferences.
                        guid = Settings.System.getString(context.getContentResolver(), "GUID_uuid");
                    }
                    // Falls back to the GUID file on external storage.
                    if (TextUtils.isEmpty(guid)) {
                        String fileGuid = "";
                        File guidFile = context != null ? getGuidFile(context) : null;
                        if (guidFile != null) {
                            BufferedReader bufferedReader = null;
                            try {
                                bufferedReader = new BufferedReader(new FileReader(guidFile));
                                try {
                                    // A read failure closes the reader, attaching any close error
                                    // as suppressed, and rethrows to the outer catch. That catch
                                    // nulls the reader, so it is not closed twice below.
                                    fileGuid = bufferedReader.readLine();
                                } catch (Throwable readError) {
                                    try {
                                        bufferedReader.close();
                                    } catch (Throwable closeError) {
                                        readError.addSuppressed(closeError);
                                    }
                                    throw readError;
                                }
                            } catch (Exception e) {
                                // Any failure to open or read the file, including a missing file,
                                // falls back to an empty GUID rather than ending the method.
                                bufferedReader = null;
                                fileGuid = "";
                            }
                            if (bufferedReader != null) {
                                try {
                                    bufferedReader.close();
                                } catch (Exception e) {
                                }
                            }
                        }
                        guid = fileGuid;
                    }
                    if (TextUtils.isEmpty(guid)) {
                        guid = context == null ? str : context.getSharedPreferences("GUID", Context.MODE_PRIVATE).getString("uuid", "");
                    }
                    if (TextUtils.isEmpty(guid)) {
                        // A new random UUID is generated only when all three sources are empty. It
                        // is then written to every place that is available.
                        String newGuid = UUID.randomUUID().toString();
                        if (context != null) {
                            context.getSharedPreferences("GUID", Context.MODE_PRIVATE).edit().putString("uuid", newGuid).apply();
                        }
                        // Writing system settings needs the write-settings grant, so the settings
                        // copy is skipped without it. Write errors are ignored.
                        if (context != null && Settings.System.canWrite(context)) {
                            try {
                                Settings.System.putString(context.getContentResolver(), "GUID_uuid", newGuid);
                            } catch (Exception e) {
                            }
                        }
                        if (context != null) {
                            File file = getGuidFile(context);
                            if (file != null) {
                                // try-with-resources closes the writer even when writing fails.
                                // Failures are ignored, so the file copy is best effort.
                                try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file))) {
                                    if (!file.exists()) {
                                        file.createNewFile();
                                    }
                                    bufferedWriter.write(newGuid);
                                    bufferedWriter.flush();
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCountdown(long millisLeft) {
        switch (this.kind) {
            case 0:
                // millisLeft is the remaining milliseconds, rounded up to whole seconds. For
                // example, 2500 shows 3 and 0 shows 1.
                int seconds = (int) ((millisLeft / 1000) + 1);
                TextView label = (TextView) this.first;
                label.setText(seconds + "秒后自动跳转详情页");
                // The label switches to the orange background at 3 seconds or fewer. No branch
                // here restores the earlier background.
                if (seconds <= 3) {
                    label.setBackgroundResource(R.drawable.oct_bg_common_orange);
                    return;
                }
                return;
            // Kind 24 ignores countdown ticks. Every other kind matches case 0.
            case 24:
                return;
            default:
                int defaultSeconds = (int) ((millisLeft / 1000) + 1);
                TextView defaultLabel = (TextView) this.first;
                defaultLabel.setText(defaultSeconds + "秒后自动跳转详情页");
                if (defaultSeconds <= 3) {
                    defaultLabel.setBackgroundResource(R.drawable.oct_bg_common_orange);
                    return;
                }
                return;
        }
    }

    @Override
    public void onClose() {
        switch (this.kind) {
            case 0:
                AdView adView = (AdView) this.second;
                // The state is set and the presenter notified before close, so the click event is
                // built from the view's final state.
                adView.state = 3;
                adView.finished = true;
                AdWebViewPresenter adWebViewPresenter = adView.presenter;
                if (adWebViewPresenter != null) {
                    adWebViewPresenter.handleClick(3, AdView.buildEventData(adView));
                }
                adView.close();
                return;
            case 24:
                NativeAdData adData = (NativeAdData) this.first;
                if (adData != null) {
                    ((AdViewUtils) adData).destroy();
                    this.first = null;
                    return;
                }
                return;
            default:
                AdViewUtils adViewUtils = (AdViewUtils) this.second;
                // The close type and action flag are set before notifyClosed, so the close code
                // computed from this object reflects them.
                adViewUtils.closeType = 3;
                adViewUtils.autoActionArmed = true;
                AdViewUtils.notifyClosed(adViewUtils, AdViewUtils.closeCode(adViewUtils));
                adViewUtils.finishClose();
                return;
        }
    }

    // Applies system bar insets to the bottom sheet's padding and margins.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        SheetInsetsListener sheetListener = (SheetInsetsListener) this.first;
        InitialPadding initialPadding = (InitialPadding) this.second;
        int initialStart = initialPadding.start;
        int initialEnd = initialPadding.end;
        int initialBottom = initialPadding.bottom;
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets gestureInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
        BottomSheetBehavior bottomSheetBehavior = sheetListener.behavior;
        // The top inset is always recorded on the behavior, even when none of the padding or
        // margin flags below are set.
        bottomSheetBehavior.insetTop = insets.top;
        boolean isRtl = RtlHelper.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (bottomSheetBehavior.paddingBottomSystemWindowInsets) {
            int systemWindowInsetBottom = windowInsetsCompat.getSystemWindowInsetBottom();
            bottomSheetBehavior.insetBottom = systemWindowInsetBottom;
            // The bottom padding is the system window bottom inset plus the initial bottom
            // padding, so repeated inset passes do not add up.
            paddingBottom = systemWindowInsetBottom + initialBottom;
        }
        if (bottomSheetBehavior.paddingLeftSystemWindowInsets) {
            // In RTL the left side takes the initial end padding, and in LTR the initial start.
            // For example, in LTR with start 8 and left inset 24, the left padding becomes 32.
            paddingLeft = insets.left + (isRtl ? initialEnd : initialStart);
        }
        if (bottomSheetBehavior.paddingRightSystemWindowInsets) {
            if (!isRtl) {
                // initialStart is reused to mean the right-hand initial padding: initialEnd in
                // LTR, initialStart in RTL. In LTR with end 16 and right inset 0, the right
                // padding becomes 16.
                initialStart = initialEnd;
            }
            paddingRight = insets.right + initialStart;
        }
        // The cast assumes the sheet's layout params support margins. Other layout param types
        // throw ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginChanged = false;
        if (bottomSheetBehavior.marginLeftSystemWindowInsets && marginLayoutParams.leftMargin != insets.left) {
            marginLayoutParams.leftMargin = insets.left;
            marginChanged = true;
        }
        if (bottomSheetBehavior.marginRightSystemWindowInsets && marginLayoutParams.rightMargin != insets.right) {
            marginLayoutParams.rightMargin = insets.right;
            marginChanged = true;
        }
        if (bottomSheetBehavior.marginTopSystemWindowInsets && marginLayoutParams.topMargin != insets.top) {
            marginLayoutParams.topMargin = insets.top;
            marginChanged = true;
        }
        // setLayoutParams requests a new layout, so it is called only when a margin actually
        // changed.
        if (marginChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // The top padding is kept, because the top inset is handled through insetTop and the top
        // margin.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (sheetListener.handleGestureInsets) {
            bottomSheetBehavior.gestureInsetBottom = gestureInsets.bottom;
        }
        if (bottomSheetBehavior.paddingBottomSystemWindowInsets || sheetListener.handleGestureInsets) {
            // The behavior's r method runs only when the bottom insets may have changed.
            bottomSheetBehavior.r();
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }

    @Override
    public void onBitmapLoadFailed() {
        AdWebViewPresenter adWebViewPresenter = (AdWebViewPresenter) this.second;
        AdView adView = adWebViewPresenter.host;
        if (adView != null) {
            // When the presenter has no host the failure is ignored. Otherwise the content is
            // hidden before the fallback is shown.
            adView.showContent(false);
            adWebViewPresenter.host.showFallback();
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        MutableContextWrapper mutableContextWrapper = ((AdWebViewPresenter) this.second).contextWrapper;
        // Uses the three-argument constructor, so the bitmap lands in first and this holder in
        // second, with kind 1 for dispatchBitmap.
        MultiTypeHolder listener = new MultiTypeHolder(1, this, bitmap);
        MainThread.execute(new BitmapHolder(bitmap, mutableContextWrapper, listener));
    }

    public void dispatchBitmap(Bitmap bitmap) {
        switch (this.kind) {
            case 1:
                // Kind 1 and the other kinds post different task codes to TaskRunnable with the
                // same holder and bitmap.
                MainThread.post(new TaskRunnable(2, this, bitmap, false));
                return;
            default:
                MainThread.post(new TaskRunnable(13, this, bitmap, false));
                return;
        }
    }

    public boolean hasFlag() {
        // Reports only whether second is set. For OAID holders it becomes true after onOaidReady
        // stores a value, but any non-null payload also counts.
        return this.second != null;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((ReadLoop) this.second).fail(e, null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        SocketStreams streams;
        ReadLoop readLoop = (ReadLoop) this.second;
        HttpExchange exchange = InternalAccess.instance.exchange(response);
        try {
            // Validates the upgrade response against the exchange. An IOException here jumps to
            // the catch, which completes the exchange and closes the response.
            readLoop.checkUpgrade(response, exchange);
            CallTracker tracker = exchange.tracker;
            if (tracker.timeoutExited) {
                // This IllegalStateException is not an IOException, so it is not caught by the
                // handler below and leaves onResponse.
                throw new IllegalStateException();
            }
            tracker.timeoutExited = true;
            tracker.timeout.exit();
            HttpConnection connection = exchange.codec.connection();
            // A socket timeout of 0 means reads wait indefinitely. This suits a long-lived stream
            // where gaps between messages are normal.
            connection.socket.setSoTimeout(0);
            connection.noNewExchanges();
            streams = new SocketStreams(connection.source, connection.sink, exchange);
        } catch (IOException e) {
            if (exchange != null) {
                exchange.complete(-1L, true, true, null);
            }
            readLoop.fail(e, response);
            ResourceReleaser.closeQuietly(response);
            return;
        }
        try {
            Request request = (Request) this.first;
            // The loop is named from a redacted form of the request URL. Streams must be set
            // before onOpen, because the listener may send messages right away.
            readLoop.initStreams("OkHttp WebSocket " + request.url().redact(), streams);
            readLoop.listener.onOpen(readLoop, response);
            // Runs after the listener has seen onOpen. Any exception from here or from initStreams
            // goes to fail with a null response.
            readLoop.loopReader();
        } catch (Exception e) {
            readLoop.fail(e, null);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        BiometricPrompt.AuthenticationResult result = (BiometricPrompt.AuthenticationResult) obj;
        AuthCallback callback = (AuthCallback) this.first;
        try {
            SecureStorage storage = (SecureStorage) this.second;
            // The cipher comes from the authenticated CryptoObject. A missing CryptoObject or a
            // cipher factory failure lands in the catch and is passed to onError alone.
            storage.storageCipher = storage.cipherFactory.createStorageCipher(storage.appContext, result.getCryptoObject().getCipher());
            Log.d("FlutterSecureStorage", "Biometric authentication succeeded");
        } catch (Exception e) {
            Log.e("FlutterSecureStorage", "Failed to initialize storage cipher after authentication", e);
            callback.onError(e);
            return;
        }
        // Success is reported only after the storage cipher has been installed, so the callback
        // can use the storage right away.
        callback.onSuccess(null);
    }
}
