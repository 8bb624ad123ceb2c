/*
 * Serves three separate jobs through one set of Object fields. It loads or generates a keyset kept
 * hex-encoded in SharedPreferences, optionally encrypted under an Android Keystore master key. It
 * launches share intents from an Activity or a plain Context, and it smooths motion vectors with
 * low-pass filters and run counters. The keyset path runs from getKeysetHandle into
 * readPrefKeyset, then into createMasterKey and createKeyset when nothing is stored, or into
 * parseEncryptedKeyset or parseKeyset when bytes exist. Each job casts the same fields to
 * different types, so one instance serves one job, and initialize must run before applyFilter.
 */
package com.cyronor.libs.sharing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.cyronor.libs.adwebview.MultiTypeHolder;
import com.cyronor.libs.async.FutureResolver;
import com.cyronor.libs.common.AppManager;
import com.cyronor.libs.errors.SecurityBugException;
import com.cyronor.libs.internal.Annotations;
import com.cyronor.libs.internal.KeyCreationRegistry;
import com.cyronor.libs.internal.KeyIdUtil;
import com.cyronor.libs.internal.LegacyParameters;
import com.cyronor.libs.internal.Randomness;
import com.cyronor.libs.internal.SerializationRegistry;
import com.cyronor.libs.internal.SerializedParameters;
import com.cyronor.libs.keyset.IdStrategy;
import com.cyronor.libs.keyset.KeyEntry;
import com.cyronor.libs.keyset.KeyParameters;
import com.cyronor.libs.keyset.KeysetComponent;
import com.cyronor.libs.keyset.KeysetEntry;
import com.cyronor.libs.keystore.KeyManager;
import com.cyronor.libs.keystore.KeystoreClient;
import com.cyronor.libs.keystore.ManagedKeyset;
import com.cyronor.libs.motion.Counter;
import com.cyronor.libs.motion.LowPassFilter;
import com.cyronor.libs.motion.Vector3;
import com.cyronor.libs.proto.KeyState;
import com.cyronor.libs.proto.KeysetBuilder;
import com.cyronor.libs.proto.KeysetProto;
import com.cyronor.libs.protobuf.ProtoMessage;
import com.cyronor.libs.protobuf.ProtoRegistry;
import com.cyronor.libs.share.ShareResultTracker;
import com.cyronor.libs.shared.Variant;
import com.cyronor.libs.ui.BitmapCache;

import io.flutter.plugin.common.MethodChannel;
import kotlin.text.StringsKt;

import java.io.ByteArrayInputStream;
import java.io.CharConversionException;
import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.ProviderException;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The Object fields hold different types depending on the path. The keyset code casts them to
 * String, Context and key types, the share code to Activity, Context and ShareResultTracker, and
 * the filter code to vectors, filters and counters.
 */
public final class ShareKeysetManager {
    /**
     * getKeysetHandle fills this with the parsed or generated KeysetComponent; in the filter path
     * it is the counter of back-to-back still samples.
     */
    public Object keyset;
    public Object context;
    public Object keysetName;
    public Object prefFileName;
    public Object masterKeyName;
    /**
     * Holds the KeyManager from the keystore, or null when the keystore can't be used;
     * createKeyset encrypts what it writes only when this is non-null.
     */
    public Object masterKey;
    public Object keysetTemplate;

    public ShareKeysetManager(int mode) {
        switch (mode) {
            case 1:
                context = null;
                keysetName = null;
                prefFileName = null;
                masterKeyName = null;
                masterKey = null;
                keysetTemplate = null;
                return;
            default:
                return;
        }
    }

    public ShareKeysetManager() {}

    public static final void startShareActivity(ShareKeysetManager manager, Intent intent) {
        // With an Activity in prefFileName, the intent starts for a result under request code
        // 22643, so the outcome returns to that Activity.
        Activity activity = (Activity) manager.prefFileName;
        if (activity != null) {
            activity.startActivityForResult(intent, 22643);
        } else {
            // Android requires Intent.FLAG_ACTIVITY_NEW_TASK when starting an activity from a
            // non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Without an Activity, masterKeyName must hold a ShareResultTracker and keysetName a
            // Context, or the casts or dereferences below fail.
            ShareResultTracker tracker = (ShareResultTracker) manager.masterKeyName;
            // compareAndSet lets only the first caller that flips completed answer the pending
            // Flutter result, so it is never answered twice; a plain startActivity returns no
            // result, so the unavailable marker is sent now and the result cleared.
            if (tracker.completed.compareAndSet(false, true)) {
                MethodChannel.Result result = tracker.pendingResult;
                if (result != null) {
                    result.success("dev.fluttercommunity.plus/share/unavailable");
                    tracker.pendingResult = null;
                }
            }
            ((Context) manager.keysetName).startActivity(intent);
        }
    }

    public static byte[] readPrefKeyset(Context context, String keysetName, String prefFileName) throws CharConversionException {
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        } else {
            Context applicationContext = context.getApplicationContext();
            // A null prefFileName selects the app's default preferences; otherwise the private
            // file of that name is opened through the application context.
            SharedPreferences preferences = prefFileName == null ? PreferenceManager.getDefaultSharedPreferences(applicationContext) : applicationContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);

            try {
                // A missing entry returns null, which getKeysetHandle takes as the cue to
                // generate. A non-string value makes getString throw ClassCastException; that, or
                // an IllegalArgumentException from decoding, becomes a CharConversionException.
                String encoded = preferences.getString(keysetName, null);
                if (encoded == null) {
                    return null;
                } else {
                    return AppManager.hexDecode(encoded);
                }
            } catch (ClassCastException | IllegalArgumentException e) {
                throw new CharConversionException("can't read keyset; the pref value " + keysetName + " is not a valid hex string");
            }
        }
    }

    public static KeysetComponent parseKeyset(byte[] keysetBytes) throws IOException, GeneralSecurityException {
        KeysetProto keysetProto;
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(keysetBytes);

        try {
            // The stream is closed in finally, so it is released even when parsing throws; an
            // empty extension registry is passed.
            keysetProto = KeysetProto.parseFrom(byteArrayInputStream, ProtoRegistry.empty());
        } finally {
            byteArrayInputStream.close();
        }

        BitmapCache handle = BitmapCache.fromKeyset(keysetProto);
        // Rewraps the parsed keyset as a builder-backed KeysetComponent with mode 3, the same form
        // createKeyset and parseEncryptedKeyset return.
        return new KeysetComponent((KeysetBuilder) handle.getKeyset().toBuilder(), 3);
    }

    public static String mimeTypeBase(String mimeType) {
        // Returns the part before the first slash: "image/png" has its slash at index 5 and gives
        // "image". Null or a value with no slash, such as "text", gives "*".
        return mimeType != null && StringsKt.contains(mimeType, "/", false) ? mimeType.substring(0, StringsKt.indexOf(mimeType, "/", 0, false)) : "*";
    }

    public void initialize() {
        // Sets up the filter path: two Vector3 buffers, three LowPassFilters built with 1.0, 10.0
        // and about 0.15, and two counters at 0. applyFilter casts and dereferences these fields,
        // so it fails if called first.
        this.context = new Vector3();
        this.masterKey = new Vector3();
        this.keysetName = new LowPassFilter(1.0D);
        this.prefFileName = new LowPassFilter(10.0D);
        this.masterKeyName = new LowPassFilter(0.15000000596046448D);
        this.keysetTemplate = new Counter(0);
        this.keyset = new Counter(0);
    }

    public void applyFilter(Vector3 input, long timestampMs) {
        ((LowPassFilter) this.prefFileName).add(input, timestampMs, 1.0D);
        // context receives the deviation of the input from the fast filter's current estimate.
        Vector3.subtract(input, ((LowPassFilter) this.prefFileName).filtered, (Vector3) this.context);
        Counter stillCounter = (Counter) this.keyset;
        // A deviation below 0.008 extends the run of still samples; any larger one resets it to 0,
        // so the count covers only consecutive still samples.
        if (((Vector3) this.context).length() < 0.00800000037997961D) {
            stillCounter.count = stillCounter.count + 1;
        } else {
            stillCounter.count = 0;
        }

        // The slow filter is fed only after 10 still samples in a row, when the keysetTemplate
        // counter is also at least 10 and the input is shorter than 0.35.
        if (stillCounter.count >= 10 && ((Counter) this.keysetTemplate).count >= 10 && input.length() < 0.3499999940395355D) {
            // The weight is d squared. An input of length 0.07 gives d = 1 − 0.2 = 0.8 and weight
            // 0.64, length 0 gives weight 1, and lengths near 0.35 give almost 0.
            double d = Math.max(0.0D, 1.0D - input.length() / 0.3499999940395355D);
            ((LowPassFilter) this.masterKeyName).add(((LowPassFilter) this.prefFileName).filtered, timestampMs, d * d);
        }
    }

    public synchronized ManagedKeyset getKeysetHandle() throws IOException, GeneralSecurityException {
        // The name is checked before any lock is taken, so a missing name fails without touching
        // preferences.
        if (this.keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        ManagedKeyset result;
        // ManagedKeyset.LOCK is held across read, generate and store, so two managers sharing it
        // cannot both find no keyset under one name and each write a new one.
        synchronized (ManagedKeyset.LOCK) {
            byte[] keysetBytes = readPrefKeyset((Context) this.context, (String) this.keysetName, (String) this.prefFileName);
            if (keysetBytes == null) {
                // The master key must be in place before createKeyset runs, because createKeyset
                // reads masterKey to decide whether to encrypt.
                if (this.masterKeyName != null) {
                    this.masterKey = this.createMasterKey();
                }

                this.keyset = this.createKeyset();
            } else if (this.masterKeyName != null) {
                // Stored bytes plus a master key name mean the bytes may be encrypted;
                // parseEncryptedKeyset still falls back to a plain parse.
                this.keyset = this.parseEncryptedKeyset(keysetBytes);
            } else {
                this.keyset = parseKeyset(keysetBytes);
            }

            // ManagedKeyset receives this manager only after keyset has been assigned on every
            // branch.
            result = new ManagedKeyset(this);
        }
        return result;
    }

    public KeysetComponent createKeyset() throws GeneralSecurityException {
        KeysetComponent template = (KeysetComponent) this.keysetTemplate;
        if (template == null) {
            // With nothing stored and no template there is nothing to generate from, so retrieval
            // ends here.
            throw new GeneralSecurityException("cannot read or generate keyset");
        }
        KeyParameters parameters = (KeyParameters) template.parameters;
        if (parameters != null) {
            ProtoMessage templateProto;
            try {
                // Parameters are round-tripped through their proto template. Legacy parameters use
                // their stored template and others are serialized through the registry, then the
                // bytes are parsed back. A serialization failure becomes a SecurityBugException.
                templateProto = parameters instanceof LegacyParameters ? ((LegacyParameters) parameters).serialization.template
                        : ((SerializedParameters) SerializationRegistry.INSTANCE.serializeParameters(parameters)).template;
            } catch (GeneralSecurityException e) {
                String message = "Parsing parameters failed in getProto(). You probably want to call some Tink register function for " + parameters;
                throw new SecurityBugException(message, e);
            }
            parameters = AppManager.parseParameters(templateProto.toByteArray());
        }

        ArrayList<KeysetEntry> entries = new ArrayList<>();
        Annotations annotations = Annotations.EMPTY;
        // Builds one new entry, marked primary, with a random id; the annotations stay empty.
        KeysetEntry newEntry = new KeysetEntry(parameters);
        IdStrategy randomId = IdStrategy.RANDOM;
        newEntry.idStrategy = randomId;
        newEntry.primary = true;

        for (KeysetEntry existing : entries) {
            existing.primary = false;
        }

        entries.add(newEntry);
        ArrayList<KeyEntry> keyEntries = new ArrayList<>(entries.size());

        // The rule checked on each adjacent pair: an entry with a random id may only be followed
        // by entries with random ids.
        for (int index = 0; index < entries.size() - 1; ++index) {
            if (entries.get(index).idStrategy == randomId
                && entries.get(index + 1).idStrategy != randomId) {
                throw new GeneralSecurityException(
                    "Entries with 'withRandomId()' may only be followed by other entries with 'withRandomId()'."
                );
            }
        }

        HashSet<Integer> usedIds = new HashSet<>();
        Integer primaryId = null;

        for (KeysetEntry entry : entries) {
            KeyParameters entryParameters = entry.parameters;
            IdStrategy idStrategy = entry.idStrategy;
            if (idStrategy == null) {
                throw new GeneralSecurityException("No ID was set (with withFixedId or withRandomId)");
            }

            int id;
            if (idStrategy == randomId) {
                // Draw random non-zero 32-bit ids until one is not yet used.
                id = 0;
                while (id == 0 || usedIds.contains(id)) {
                    int idMarker = KeyIdUtil.value;
                    id = 0;
                    while (id == 0) {
                        byte[] random = Randomness.randomBytes(4);
                        // Example: random bytes 0, 0, 1 and 2 give 1·256 + 2 = 258. Masking with
                        // 255 makes a byte of −1 count as 255, and a first byte of 128 or more
                        // gives a negative id.
                        id = (random[0] & 255) << 24 | (random[1] & 255) << 16 | (random[2] & 255) << 8 | random[3] & 255;
                    }
                }
            } else {
                id = 0;
            }

            // usedIds gathers each entry's id, so a repeated id is rejected here.
            if (usedIds.contains(id)) {
                throw new GeneralSecurityException("Id " + id + " is used twice in the keyset");
            }

            usedIds.add(id);
            // The id goes to key creation only when the parameters report that the key needs one;
            // otherwise null is passed.
            Integer idRequirement = entryParameters.hasIdRequirement() ? Integer.valueOf(id) : null;
            FutureResolver key = KeyCreationRegistry.INSTANCE.createKey(entryParameters, idRequirement);
            // New keys always get the enabled status.
            KeysetComponent status = KeysetComponent.ENABLED;
            KeyState keyState;
            if (status.equals(status)) {
                keyState = KeyState.ENABLED;
            } else if (KeysetComponent.DISABLED.equals(status)) {
                keyState = KeyState.DISABLED;
            } else {
                if (!KeysetComponent.DESTROYED.equals(status)) {
                    throw new IllegalStateException("Unknown key status");
                }

                keyState = KeyState.DESTROYED;
            }

            // Each key entry carries its id, its primary flag, false for the flag field and the
            // default variant.
            KeyEntry keyEntry = new KeyEntry(key, keyState, id, entry.primary, false, KeyEntry.DEFAULT_VARIANT);
            if (entry.primary) {
                // Exactly one primary is allowed: a second one throws here, and having none throws
                // after the loop.
                if (primaryId != null) {
                    throw new GeneralSecurityException("Two primaries were set");
                }
                primaryId = id;
            }
            keyEntries.add(keyEntry);
        }

        if (primaryId == null) {
            throw new GeneralSecurityException("No primary was set");
        }

        BitmapCache handle = new BitmapCache(keyEntries, annotations);
        // With non-empty annotations, every entry is copied with a Variant(6) and the new handle
        // wraps the first; otherwise the first handle is used as is.
        if (!annotations.entries.isEmpty()) {
            Variant variant = new Variant(6);
            ArrayList<KeyEntry> annotatedEntries = new ArrayList<>(keyEntries.size());

            for (KeyEntry original : keyEntries) {
                annotatedEntries.add(
                    new KeyEntry(
                        original.key,
                        original.status,
                        original.id,
                        original.primary,
                        original.flagged,
                        variant
                    )
                );
            }

            handle = new BitmapCache(2, annotatedEntries, annotations, handle);
        }

        Context appContext = (Context) this.context;
        String name = (String) this.keysetName;
        String prefFile = (String) this.prefFileName;
        // The holder opens the target preferences from the context, keysetName and prefFileName;
        // its first member is used as the SharedPreferences editor.
        MultiTypeHolder writer = new MultiTypeHolder(appContext, name, prefFile);
        KeyManager master = (KeyManager) this.masterKey;
        try {
            if (master != null) {
                // With a master key the keyset is written encrypted, passing an empty byte array
                // that parseEncryptedKeyset also passes on read.
                FutureResolver.writeEncrypted(handle, writer, master, new byte[0]);
            } else {
                ProtoMessage keysetProto = handle.getKeyset();
                // commit() returns false when the write fails; that becomes an IOException, and
                // any IOException from writing is rethrown as GeneralSecurityException.
                if (!((SharedPreferences.Editor) writer.first)
                    .putString(name, AppManager.hexEncode(keysetProto.toByteArray()))
                    .commit()) {
                    throw new IOException("Failed to write to SharedPreferences");
                }
            }
        } catch (IOException e) {
            throw new GeneralSecurityException(e);
        }

        // Returns what was stored in the same builder-backed form that parseKeyset gives.
        KeysetBuilder builder = (KeysetBuilder) handle.getKeyset().toBuilder();
        return new KeysetComponent(builder, 3);
    }

    public File getShareCacheDir() {
        Activity activity = (Activity) this.prefFileName;
        // Uses the Activity in prefFileName when present, else the Context in keysetName, and
        // points at the share_plus folder in its cache directory; the folder is not created here.
        return new File((activity == null ? (Context) this.keysetName : activity).getCacheDir(), "share_plus");
    }

    public KeysetComponent parseEncryptedKeyset(byte[] keysetBytes) throws IOException, GeneralSecurityException {
        try {
            // If loading throws, the assignment never happens and masterKey keeps its earlier
            // value.
            this.masterKey = new KeystoreClient().loadKey((String) this.masterKeyName);
        } catch (GeneralSecurityException | ProviderException e) {
            try {
                // When the keystore is unusable, the bytes are tried as a plain keyset. Only an
                // IOException from that parse brings back the original keystore error; a
                // GeneralSecurityException from parseKeyset passes up as is.
                KeysetComponent plainKeyset = parseKeyset(keysetBytes);
                Log.w("a", "cannot use Android Keystore, it'll be disabled", e);
                return plainKeyset;
            } catch (IOException ignored) {
                throw e;
            }
        }

        try {
            // Decrypts with the loaded master key and the same empty byte array that createKeyset
            // passes when writing.
            BitmapCache handle = FutureResolver.readEncrypted(new KeysetComponent(new ByteArrayInputStream(keysetBytes), 1),
                    (KeyManager) this.masterKey, new byte[0]);
            return new KeysetComponent((KeysetBuilder) handle.getKeyset().toBuilder(), 3);
        } catch (IOException | GeneralSecurityException e) {
            // Fall back to reading the keyset as unencrypted.
            try {
                // An IOException from this plain parse is dropped, and the original decryption
                // error is rethrown.
                return parseKeyset(keysetBytes);
            } catch (IOException ignored) {
                throw e;
            }
        }
    }

    /**
     * Returns null when the keystore cannot be used, so the caller's masterKey is set to null and
     * createKeyset writes the keyset unencrypted.
     */
    public KeyManager createMasterKey() throws KeyStoreException {
        KeystoreClient client = new KeystoreClient();
        boolean created;
        try {
            // createKeyIfAbsent reports whether this call made the key; if even that fails, the
            // keystore is given up with a warning.
            created = KeystoreClient.createKeyIfAbsent((String) this.masterKeyName);
        } catch (GeneralSecurityException | ProviderException e) {
            Log.w("a", "cannot use Android Keystore, it'll be disabled", e);
            return null;
        }

        try {
            return client.loadKey((String) this.masterKeyName);
        } catch (GeneralSecurityException | ProviderException e) {
            // A key that already existed but cannot be loaded throws KeyStoreException instead of
            // returning null; a key this call just created is logged and dropped.
            if (!created) {
                throw new KeyStoreException("the master key " + this.masterKeyName + " exists but is unusable", e);
            }
            Log.w("a", "cannot use Android Keystore, it'll be disabled", e);
            return null;
        }
    }

    public void setKeyset(String value) {
        this.keyset = value;
    }

    public void setKeysetName(String value) {
        // The keyset path reads keysetName, prefFileName and masterKeyName as Strings, so they
        // must be set before getKeysetHandle runs.
        this.keysetName = value;
    }

    public void setPrefFileName(String value) {
        this.prefFileName = value;
    }

    public void setMasterKeyName(String value) {
        this.masterKeyName = value;
    }

    public void setKeysetTemplate(String value) {
        this.keysetTemplate = value;
    }

    public void setMasterKey(String value) {
        this.masterKey = value;
    }

    public void setContext(String value) {
        this.context = value;
    }
}
