/*
 * Tests ShareKeysetManager in the roles its fields are given from test to test. As a keyset store,
 * it writes a serialized keyset as hex into the SharedPreferences file p under key k. As a share
 * launcher, its fields hold the activity, the application and a result tracker. As a motion
 * filter, its fields hold low-pass filters and counters. Keyset tests compare keysets by their
 * serialized bytes and read the stored value straight from the same preferences.
 */
package com.cyronor.libs.sharing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import com.cyronor.libs.aead.KeyParameters;
import com.cyronor.libs.aead.KeyVariant;
import com.cyronor.libs.async.FutureResolver;
import com.cyronor.libs.common.AppManager;
import com.cyronor.libs.internal.LegacyParameters;
import com.cyronor.libs.internal.SerializationRegistry;
import com.cyronor.libs.internal.SerializedParameters;
import com.cyronor.libs.keyset.KeysetComponent;
import com.cyronor.libs.keystore.KeyManager;
import com.cyronor.libs.keystore.ManagedKeyset;
import com.cyronor.libs.motion.Counter;
import com.cyronor.libs.motion.LowPassFilter;
import com.cyronor.libs.motion.Vector3;
import com.cyronor.libs.proto.KeyState;
import com.cyronor.libs.proto.KeysetBuilder;
import com.cyronor.libs.proto.KeysetKey;
import com.cyronor.libs.proto.KeysetProto;
import com.cyronor.libs.protobuf.ProtoRegistry;
import com.cyronor.libs.share.ShareResultTracker;
import io.flutter.plugin.common.MethodChannel;
import java.io.ByteArrayInputStream;
import java.io.CharConversionException;
import java.io.File;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShareKeysetManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uses the same file name and key that the helper sets, so tests read exactly what
     * getKeysetHandle wrote.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("p", 0);

    private ShareKeysetManager keysetManager(int keySize, String masterKeyName) {
        ShareKeysetManager manager = new ShareKeysetManager();
        manager.context = app;
        manager.keysetName = "k";
        manager.prefFileName = "p";
        manager.masterKeyName = masterKeyName;
        manager.keysetTemplate = new KeysetComponent(new KeyParameters(keySize, KeyVariant.TINK), 0);
        return manager;
    }

    /**
     * Serializes a keyset held as a KeysetBuilder, so that two keysets can be compared byte for
     * byte.
     */
    private static byte[] bytes(KeysetComponent keyset) {
        return ((KeysetBuilder) keyset.value).build().toByteArray();
    }

    private byte[] stored() {
        return AppManager.hexDecode(prefs.getString("k", null));
    }

    @Test
    public void getKeysetHandleStoresANewKeysetAsHexAndReadsItBack() throws Exception {
        // The first call finds nothing stored, so it creates a keyset and saves it.
        ManagedKeyset first = keysetManager(16, null).getKeysetHandle();
        String hex = prefs.getString("k", null);
        assertEquals(hex.toLowerCase(), hex);
        KeysetProto proto = KeysetProto.parseFrom(new ByteArrayInputStream(AppManager.hexDecode(hex)), ProtoRegistry.empty());
        assertEquals(1, proto.getKeyList().size());
        KeysetKey key = proto.getKeyList().get(0);
        assertEquals(KeyState.ENABLED, key.getStatus());
        assertEquals(proto.getPrimaryKeyId(), key.getKeyId());
        // The single key is enabled, is the primary key, has a non-zero id and holds the 16 bytes
        // the template asked for.
        assertNotEquals(0, key.getKeyId());
        assertEquals(16, key.getKeyValue().size());
        assertArrayEquals(stored(), bytes(first.keyset));

        // Another template size: a regenerated keyset would have a 32-byte key.
        ManagedKeyset second = keysetManager(32, null).getKeysetHandle();
        // Equal bytes and an unchanged pref string show that the stored keyset is read back, not
        // replaced by a new 32-byte one.
        assertArrayEquals(bytes(first.keyset), bytes(second.keyset));
        assertEquals(hex, prefs.getString("k", null));
    }

    @Test
    public void aTemplateKnownByItsSerializationIsParsedBeforeTheKeyIsMade() throws Exception {
        ShareKeysetManager manager = keysetManager(16, null);
        // The template is replaced by its serialized form wrapped in LegacyParameters, asking for
        // 32 bytes with NO_PREFIX.
        manager.keysetTemplate = new KeysetComponent(new LegacyParameters((SerializedParameters)
                SerializationRegistry.INSTANCE.serializeParameters(new KeyParameters(32, KeyVariant.NO_PREFIX))), 0);
        manager.getKeysetHandle();
        KeysetKey key = KeysetProto.parseFrom(new ByteArrayInputStream(stored()), ProtoRegistry.empty()).getKeyList().get(0);
        // The stored key follows the serialized parameters, with 32 bytes and prefix type 3
        // instead of the helper's 16 bytes.
        assertEquals(32, key.getKeyValue().size());
        assertEquals(3, key.getOutputPrefixType());
    }

    @Test
    public void withoutAndroidKeystoreTheKeysetIsStoredPlainWithAWarning() throws Exception {
        // Robolectric offers no Android Keystore, so asking for one leaves masterKey null and logs
        // a warning under tag a.
        ShareKeysetManager manager = keysetManager(16, "android-keystore://m");
        ManagedKeyset handle = manager.getKeysetHandle();
        assertNull(manager.masterKey);
        assertTrue(ShadowLog.getLogsForTag("a").stream().anyMatch(
                log -> log.type == Log.WARN && log.msg.equals("cannot use Android Keystore, it'll be disabled")));
        // With no master key in use, the stored bytes parse directly as a keyset, and a second
        // manager with the same names reads back the same keyset.
        assertArrayEquals(bytes(handle.keyset), bytes(ShareKeysetManager.parseKeyset(stored())));
        assertArrayEquals(bytes(handle.keyset), bytes(keysetManager(16, "android-keystore://m").getKeysetHandle().keyset));
    }

    @Test
    public void aStoredValueThatIsNotHexFailsNamingTheKeyset() {
        // zz is not hex, so reading fails before any keyset is made; the message names the pref
        // key k.
        prefs.edit().putString("k", "zz").commit();
        CharConversionException e = assertThrows(CharConversionException.class, () -> keysetManager(16, null).getKeysetHandle());
        assertEquals("can't read keyset; the pref value k is not a valid hex string", e.getMessage());
    }

    @Test
    public void anEncryptedKeysetReadsBackOnlyWithItsKeyAndAssociatedData() throws Exception {
        KeyManager master = new KeyManager(new SecretKeySpec(new byte[16], "AES"));
        ShareKeysetManager manager = keysetManager(16, null);
        // With masterKey set, createKeyset stores ciphertext, which parseKeyset cannot read as a
        // plain keyset.
        manager.masterKey = master;
        KeysetComponent made = manager.createKeyset();
        byte[] ciphertext = stored();
        assertThrows(Exception.class, () -> ShareKeysetManager.parseKeyset(ciphertext));

        assertArrayEquals(bytes(made), FutureResolver.readEncrypted(
                new KeysetComponent(new ByteArrayInputStream(ciphertext), 1), master, new byte[0]).getKeyset().toByteArray());
        // readEncrypted with the same KeyManager and empty associated data returns the keyset just
        // made; a different key, or associated data {1}, throws GeneralSecurityException.
        KeyManager other = new KeyManager(new SecretKeySpec(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}, "AES"));
        assertThrows(GeneralSecurityException.class, () -> FutureResolver.readEncrypted(
                new KeysetComponent(new ByteArrayInputStream(ciphertext), 1), other, new byte[0]));
        assertThrows(GeneralSecurityException.class, () -> FutureResolver.readEncrypted(
                new KeysetComponent(new ByteArrayInputStream(ciphertext), 1), master, new byte[] {1}));
    }

    @Test
    public void shareStartsForResultFromAnActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareKeysetManager manager = new ShareKeysetManager();
        // With an Activity in prefFileName, startShareActivity starts the share for a result from
        // that activity.
        manager.prefFileName = activity;
        Intent intent = new Intent(Intent.ACTION_SEND);
        ShareKeysetManager.startShareActivity(manager, intent);
        assertEquals(22643, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void shareWithoutAnActivityStartsANewTaskAndAnswersUnavailableOnce() {
        List<Object> answers = new ArrayList<>();
        ShareResultTracker tracker = new ShareResultTracker();
        tracker.pendingResult = new MethodChannel.Result() {
            @Override public void success(Object result) { answers.add(result); }
            @Override public void error(String code, String message, Object details) { answers.add(code); }
            @Override public void notImplemented() { answers.add(null); }
        };
        ShareKeysetManager manager = new ShareKeysetManager();
        // Without an activity, keysetName holds the Application and masterKeyName the tracker
        // whose pendingResult gets the answer.
        manager.keysetName = app;
        manager.masterKeyName = tracker;
        ShareKeysetManager.startShareActivity(manager, new Intent(Intent.ACTION_SEND));
        // The second start finds pendingResult already null, so answers receives exactly one
        // unavailable error.
        ShareKeysetManager.startShareActivity(manager, new Intent(Intent.ACTION_SEND));
        assertEquals(List.of("dev.fluttercommunity.plus/share/unavailable"), answers);
        assertNull(tracker.pendingResult);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from an application
        // context; the share cache is a fixed folder under getCacheDir().
        assertTrue((shadowOf(app).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(new File(app.getCacheDir(), "share_plus"), manager.getShareCacheDir());
    }

    @Test
    public void mimeTypeBaseIsThePartBeforeTheSlash() {
        // The base is the text before the slash; null, or a type with no slash, gives *.
        assertEquals("image", ShareKeysetManager.mimeTypeBase("image/png"));
        assertEquals("*", ShareKeysetManager.mimeTypeBase(null));
        assertEquals("*", ShareKeysetManager.mimeTypeBase("png"));
    }

    @Test
    public void applyFilterFollowsASteadyInputAndCountsStillSamples() {
        ShareKeysetManager filter = new ShareKeysetManager();
        // The first sample, a zero vector at time 0, gives the filters their starting point.
        filter.initialize();
        filter.applyFilter(new Vector3(), 0);
        Vector3 steady = new Vector3();
        steady.x = 0.1;
        filter.applyFilter(steady, 10);
        // Here prefFileName holds the fast low-pass filter, masterKeyName a slow one, keyset the
        // counter of still samples and keysetTemplate a second counter.
        Vector3 fast = ((LowPassFilter) filter.prefFileName).filtered;
        // dt 10 ms at 10 Hz moves the output by 0.01 / (1 / 20pi + 0.01) of the gap.
        assertEquals(0.1 * 0.01 / (1 / (20 * Math.PI) + 0.01), fast.x, 1e-9);
        // The first moving sample is not counted as still.
        assertEquals(0, ((Counter) filter.keyset).count);
        // The loop feeds samples 2 to 20 at t = 20 to 200, and samples 6 to 20 make up the 15 that
        // are counted.
        for (int t = 20; t <= 200; t += 10) {
            filter.applyFilter(steady, t);
        }
        // The gap shrinks by 0.614 a sample and falls under 0.008 from the 6th sample on.
        assertEquals(15, ((Counter) filter.keyset).count);
        Vector3 slow = ((LowPassFilter) filter.masterKeyName).filtered;
        // The slow filter's output stays exactly 0 through all 20 samples.
        assertEquals(0, slow.x, 0);
        ((Counter) filter.keysetTemplate).count = 10;
        // With the second counter set to 10 first, this sample leaves the slow output exactly
        // equal to the fast one.
        filter.applyFilter(steady, 210);
        assertEquals(fast.x, slow.x, 0);
    }
}
