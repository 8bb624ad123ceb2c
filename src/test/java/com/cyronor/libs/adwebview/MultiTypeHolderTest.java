/*
 * Robolectric tests of MultiTypeHolder, which is built through a different constructor for each
 * role tested: scale matrices for a pair of sizes, a countdown label, computeCmac over a key and
 * provider, key-size validation, a primitive-factory registry, device id lookup, and a biometric
 * success callback. Each test creates the holder for one role and checks only that role's results.
 * The cached device id, its pending flag and AppManager.privacyController are statics shared
 * across tests, so resetDeviceId restores them after every test and is also called inside the
 * device id test.
 */
package com.cyronor.libs.adwebview;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.hardware.biometrics.BiometricPrompt;
import android.provider.Settings;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cyronor.libs.aead.KeyParameters;
import com.cyronor.libs.aead.KeyVariant;
import com.cyronor.libs.api.PrivacyController;
import com.cyronor.libs.api.ScaleType;
import com.cyronor.libs.api.ViewSize;
import com.cyronor.libs.app.AppManager;
import com.cyronor.libs.mac.ShortInputPrf;
import com.cyronor.libs.registry.PrimitiveFactory;
import com.cyronor.libs.securestorage.AuthCallback;
import com.cyronor.libs.securestorage.SecureStorage;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiTypeHolderTest {
    private static final HexFormat HEX = HexFormat.of();
    /**
     * 32 hex digits, so a 16-byte key.
     */
    private static final byte[] KEY = HEX.parseHex("2b7e151628aed2a6abf7158809cf4f3c");
    /**
     * Two 64-digit halves, 128 hex digits in all, so MSG64 holds 64 bytes.
     */
    private static final String MSG64 = "6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e51"
            + "30c81c46a35ce411e5fbc1191a0a52eff69f2445df4f9b17ad2b417be66c3710";

    @After
    public void resetDeviceId() {
        // Without this reset a cached id from one test would answer the next.
        MultiTypeHolder.androidIdPending = true;
        MultiTypeHolder.cachedAndroidId = "";
        AppManager.privacyController = null;
    }

    /**
     * Returns scale x, scale y, translation x and translation y, in that order.
     */
    private static float[] values(Matrix m) {
        float[] v = new float[9];
        m.getValues(v);
        return new float[] {v[Matrix.MSCALE_X], v[Matrix.MSCALE_Y], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]};
    }

    @Test
    public void scaleMatricesForAWideViewAndSquareContent() {
        // Translation is centre × (1 − scale): FIT_CENTER gives 100 × 0.5 = 50 and 0, CENTER_CROP
        // gives 0 and 50 × (1 − 2) = −50.
        MultiTypeHolder h = new MultiTypeHolder(0, new ViewSize(200, 100), new ViewSize(100, 100), true);
        // Scale (0.5, 1) about the centre (100, 50).
        assertArrayEquals(new float[] {0.5f, 1f, 50f, 0f}, values(h.createMatrixForScaleType(ScaleType.FIT_CENTER)), 1e-4f);
        // Scale (1, 2) about the centre.
        assertArrayEquals(new float[] {1f, 2f, 0f, -50f}, values(h.createMatrixForScaleType(ScaleType.CENTER_CROP)), 1e-4f);
        // FIT_XY leaves the identity matrix: no scale and no translation.
        assertArrayEquals(new float[] {1f, 1f, 0f, 0f}, values(h.createMatrixForScaleType(ScaleType.FIT_XY)), 1e-4f);
    }

    @Test
    public void countdownLabelTurnsOrangeAtThreeSeconds() {
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        MultiTypeHolder h = new MultiTypeHolder(0, label, null, true);
        // The expected counts are whole seconds plus one: 5000 ms shows 6, and below it 2500 ms
        // shows 3.
        h.onCountdown(5000);
        assertEquals("6秒后自动跳转详情页", label.getText().toString());
        // Above the threshold the label has no background.
        assertNull(label.getBackground());
        h.onCountdown(2500);
        assertEquals("3秒后自动跳转详情页", label.getText().toString());
        // At the lower count the label gets a solid GradientDrawable background of this colour.
        assertEquals(0xFFFF8800, ((GradientDrawable) label.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void aesCmacMatchesRfc4493WithTheGivenProvider() throws Exception {
        MultiTypeHolder cmac = new MultiTypeHolder(KEY, new BouncyCastleProvider());
        // The first 32 hex digits, so a 16-byte message.
        byte[] msg16 = HEX.parseHex(MSG64.substring(0, 32));
        assertEquals("070a16b46b4d4144f79bdd9dd04a287c", HEX.formatHex(cmac.computeCmac(msg16, 16)));
        // A length of 10 gives the first 10 bytes of the 16-byte tag above.
        assertEquals("070a16b46b4d4144f79b", HEX.formatHex(cmac.computeCmac(msg16, 10)));
        // Tag lengths above 16 are rejected with InvalidAlgorithmParameterException.
        assertThrows(InvalidAlgorithmParameterException.class, () -> cmac.computeCmac(msg16, 17));
        // Other kinds: up to 64 bytes through the short-input PRF, longer through the nested holder.
        MultiTypeHolder routed = new MultiTypeHolder(0, new ShortInputPrf(KEY), cmac, true);
        // 64 bytes is the longest input that still goes through the short-input PRF.
        assertEquals("51f0bebf7e3b9d92fc49741779363cfe", HEX.formatHex(routed.computeCmac(HEX.parseHex(MSG64), 16)));
        // An empty input also goes through the PRF and gives a full 16-byte result.
        assertEquals("bb1d6929e95937287fa37d129b756746", HEX.formatHex(routed.computeCmac(new byte[0], 16)));
        byte[] msg65 = new byte[65];
        // At 65 bytes the routed holder's result matches the nested holder exactly.
        assertArrayEquals(cmac.computeCmac(msg65, 16), routed.computeCmac(msg65, 16));
    }

    @Test
    public void validateKeySizeKeepsTheLastValidSize() throws Exception {
        MultiTypeHolder cmac = new MultiTypeHolder(3);
        // 16 is accepted and recorded in first.
        cmac.validateKeySize(16);
        assertThrows(InvalidAlgorithmParameterException.class, () -> cmac.validateKeySize(24));
        // The rejected 24 left the earlier 16 in place.
        assertEquals(16, cmac.first);
        // Parameters cannot be built until the variant in second is set.
        assertEquals("Variant is not set", assertThrows(GeneralSecurityException.class, cmac::buildKeyParameters).getMessage());
        cmac.second = KeyVariant.TINK;
        KeyParameters params = cmac.buildKeyParameters();
        assertEquals(16, params.keySize);
        // With this variant the built parameters require an id.
        assertTrue(params.hasIdRequirement());
        MultiTypeHolder siv = new MultiTypeHolder(0);
        // The holder built with 0 also rejects 16, so its first stays null.
        assertThrows(InvalidAlgorithmParameterException.class, () -> siv.validateKeySize(16));
        assertNull(siv.first);
        assertEquals("Key size is not set", assertThrows(GeneralSecurityException.class, siv::buildSivParameters).getMessage());
    }

    @Test
    public void registeringANonEqualFactoryForTheSamePairFails() throws Exception {
        MultiTypeHolder registry = new MultiTypeHolder();
        PrimitiveFactory f1 = new PrimitiveFactory(String.class, Integer.class);
        registry.registerPrimitiveConstructor(f1);
        // Registering the same factory object again is accepted without error.
        registry.registerPrimitiveConstructor(f1);
        // A different but non-equal factory for the same type pair throws.
        assertThrows(GeneralSecurityException.class,
                () -> registry.registerPrimitiveConstructor(new PrimitiveFactory(String.class, Integer.class)));
        registry.registerPrimitiveConstructor(new PrimitiveFactory(String.class, Long.class));
        // A new pair adds an entry, so the map holds 2 entries: the repeat and the rejection added
        // nothing.
        assertEquals(2, ((HashMap) registry.first).size());
    }

    @Test
    public void deviceIdIsTheAndroidIdUnlessPrivacyRefuses() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's settings store lets the test set the id it expects back.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        MultiTypeHolder provider = new MultiTypeHolder(app, 20);
        // No vendor OAID service here, so the callback falls back to fetchDeviceId.
        provider.fetchOaid(provider);
        assertEquals("abc", MultiTypeHolder.cachedAndroidId);
        // Clears the cache from the first half so the refusal below is actually checked.
        resetDeviceId();
        AppManager.privacyController = new PrivacyController() {
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }
        };
        // With the privacy controller refusing phone state, the id comes back empty.
        assertEquals("", MultiTypeHolder.getAndroidId(app));
    }

    @Test
    public void biometricUnlockWithoutACipherReportsTheErrorAlone() throws Exception {
        List<String> calls = new ArrayList<>();
        AuthCallback callback = new AuthCallback() {
            @Override
            public void onSuccess(Object result) {
                calls.add("success");
            }

            @Override
            public void onError(Exception e) {
                calls.add("error");
            }
        };
        SecureStorage storage = new SecureStorage();
        // An identity factory returns the cipher it is given, which lets the last assertion use
        // assertSame.
        storage.cipherFactory = (context, cipher) -> cipher;
        // A result without a crypto object triggers only onError.
        new MultiTypeHolder(0, callback, storage, true).onSuccess(new BiometricPrompt.AuthenticationResult(null, 0));
        assertEquals(List.of("error"), calls);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        new MultiTypeHolder(0, callback, storage, true).onSuccess(
                new BiometricPrompt.AuthenticationResult(new BiometricPrompt.CryptoObject(cipher), 0));
        // With a cipher the second holder calls only onSuccess, after the earlier error.
        assertEquals(List.of("error", "success"), calls);
        // The cipher from the authentication result is stored on the storage object.
        assertSame(cipher, storage.storageCipher);
    }
}
