// Stand-in for the crypto library's AES-CMAC for short inputs, built on the JDK's AES block cipher (RFC 4493).
package com.cyronor.libs.mac;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class ShortInputPrf {
    private final SecretKeySpec key;

    public ShortInputPrf(byte[] key) {
        // Key length is not checked here; a bad size fails only at cipher init in compute, and
        // 24-byte keys work, whereas the real class accepts only 16 or 32 bytes.
        this.key = new SecretKeySpec(key, "AES");
    }

    public byte[] compute(byte[] data, int outputLength) throws GeneralSecurityException {
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
        }
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, key);
        byte[] k1 = dbl(aes.doFinal(new byte[16]));
        byte[] k2 = dbl(k1);
        int blocks = Math.max(1, (data.length + 15) / 16);
        boolean complete = data.length > 0 && data.length % 16 == 0;
        byte[] last = new byte[16];
        int off = (blocks - 1) * 16;
        for (int i = 0; i < 16; i++) {
            if (off + i < data.length) {
                last[i] = data[off + i];
            } else if (off + i == data.length) {
                last[i] = (byte) 0x80;
            }
            last[i] ^= complete ? k1[i] : k2[i];
        }
        byte[] x = new byte[16];
        for (int b = 0; b < blocks - 1; b++) {
            for (int i = 0; i < 16; i++) {
                x[i] ^= data[b * 16 + i];
            }
            x = aes.doFinal(x);
        }
        for (int i = 0; i < 16; i++) {
            x[i] ^= last[i];
        }
        return Arrays.copyOf(aes.doFinal(x), outputLength);
    }

    private static byte[] dbl(byte[] in) {
        byte[] out = new byte[16];
        for (int i = 0; i < 16; i++) {
            out[i] = (byte) ((in[i] << 1) | (i < 15 ? (in[i + 1] & 0xff) >>> 7 : 0));
        }
        if ((in[0] & 0x80) != 0) {
            out[15] ^= (byte) 0x87;
        }
        return out;
    }
}
