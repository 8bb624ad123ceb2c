// Stand-in for the ad SDK's image cache (a merged class: the keyset roles are added beside it).
package com.cyronor.libs.ui;

import android.content.Context;
import android.graphics.Bitmap;
import com.cyronor.libs.R2.i;
import com.cyronor.libs.async.FutureResolver;
import com.cyronor.libs.internal.Annotations;
import com.cyronor.libs.keyset.KeyEntry;
import com.cyronor.libs.proto.KeyState;
import com.cyronor.libs.proto.KeysetKey;
import com.cyronor.libs.proto.KeysetProto;
import com.cyronor.libs.protobuf.ProtoMessage;
import java.lang.ref.SoftReference;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache {
    private static BitmapCache instance;
    public static SoftReference<Context> contextRef;

    /** The ad configuration a response carries with its cache (a TimerConfig). */
    public Object extra;
    private final Map<String, Bitmap> memory = new HashMap<>();

    public BitmapCache() {
    }

    public static synchronized BitmapCache getInstance(Context context) {
        if (contextRef == null || contextRef.get() == null) {
            contextRef = new SoftReference<>(context.getApplicationContext());
        }
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public synchronized Bitmap get(String url) {
        return memory.get(url);
    }

    public synchronized void put(String url, Bitmap bitmap) {
        memory.put(url, bitmap);
    }

    // Keyset role: output prefix types of a stored key (with the key id, or none).
    private static final int PREFIX_ID = 1;
    private static final int PREFIX_NONE = 3;
    public ArrayList<KeyEntry> entries;
    public Annotations annotations;
    public BitmapCache unannotated;

    public BitmapCache(ArrayList<KeyEntry> entries, Annotations annotations) {
        this.entries = entries;
        this.annotations = annotations;
    }

    public BitmapCache(int kind, ArrayList<KeyEntry> entries, Annotations annotations, BitmapCache unannotated) {
        this(entries, annotations);
        this.unannotated = unannotated;
    }

    /** Rejects a keyset without keys, with an unknown status, or without exactly one enabled primary key. */
    public static BitmapCache fromKeyset(KeysetProto keyset) throws GeneralSecurityException {
        if (keyset.getKeyList().isEmpty()) {
            throw new GeneralSecurityException("empty keyset");
        }
        ArrayList<KeyEntry> entries = new ArrayList<>();
        boolean hasPrimary = false;
        for (KeysetKey key : keyset.getKeyList()) {
            KeyState status = key.getStatus();
            if (status == null) {
                throw new GeneralSecurityException("unknown key status");
            }
            boolean primary = key.getKeyId() == keyset.getPrimaryKeyId();
            if (primary && (hasPrimary || status != KeyState.ENABLED)) {
                throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
            }
            hasPrimary |= primary;
            Integer idRequirement = key.getOutputPrefixType() == PREFIX_NONE ? null : key.getKeyId();
            FutureResolver k = new FutureResolver(null, idRequirement, key.getKeyValue().toByteArray());
            entries.add(new KeyEntry(k, status, key.getKeyId(), primary, false, KeyEntry.DEFAULT_VARIANT));
        }
        if (!hasPrimary) {
            throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
        }
        return new BitmapCache(entries, Annotations.EMPTY);
    }

    /** The KeysetProto of the entries. */
    public ProtoMessage getKeyset() {
        KeysetProto keyset = new KeysetProto();
        for (KeyEntry entry : entries) {
            KeysetKey key = new KeysetKey();
            KeysetKey.setKeyValue(key, new i(entry.key.keyBytes));
            KeysetKey.setStatus(key, entry.status);
            KeysetKey.setKeyId(key, entry.id);
            KeysetKey.setOutputPrefixType(key, entry.key.idRequirement == null ? PREFIX_NONE : PREFIX_ID);
            KeysetProto.addKey(keyset, key);
            if (entry.primary) {
                KeysetProto.setPrimaryKeyId(keyset, entry.id);
            }
        }
        return keyset;
    }
}
