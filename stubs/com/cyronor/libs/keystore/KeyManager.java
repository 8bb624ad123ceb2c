// Stands in for the crypto library's renamed master-key AEAD: AES-GCM over a JCE key (an AndroidKeyStore key or any AES key).
package com.cyronor.libs.keystore;

import java.security.GeneralSecurityException;
import java.security.Key;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

public final class KeyManager {
    private static final int IV_SIZE = 12;
    private static final int TAG_BITS = 128;
    private final Key key;

    public KeyManager(Key key) {
        this.key = key;
    }

    /** Returns the cipher's IV followed by the ciphertext and tag. */
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        if (iv == null || iv.length != IV_SIZE) {
            throw new GeneralSecurityException("unexpected IV");
        }
        cipher.updateAAD(associatedData);
        byte[] out = new byte[IV_SIZE + cipher.getOutputSize(plaintext.length)];
        System.arraycopy(iv, 0, out, 0, IV_SIZE);
        cipher.doFinal(plaintext, 0, plaintext.length, out, IV_SIZE);
        return out;
    }

    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (ciphertext.length < IV_SIZE + TAG_BITS / 8) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, ciphertext, 0, IV_SIZE));
        cipher.updateAAD(associatedData);
        return cipher.doFinal(ciphertext, IV_SIZE, ciphertext.length - IV_SIZE);
    }
}
