// Stands in for the crypto library's renamed Android Keystore client; where that provider is absent it fails with a GeneralSecurityException.
package com.cyronor.libs.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import javax.crypto.KeyGenerator;

public final class KeystoreClient {
    private static final String PROVIDER = "AndroidKeyStore";
    private static final String PREFIX = "android-keystore://";

    /** Returns true when the key did not exist and was generated now. */
    public static boolean createKeyIfAbsent(String keyUri) throws GeneralSecurityException {
        String alias = alias(keyUri);
        if (keyStore().containsAlias(alias)) {
            return false;
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER);
        generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setKeySize(256)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        generator.generateKey();
        return true;
    }

    public KeyManager loadKey(String keyUri) throws GeneralSecurityException {
        String alias = alias(keyUri);
        Key key = keyStore().getKey(alias, null);
        if (key == null) {
            throw new KeyStoreException("no key with alias " + alias);
        }
        return new KeyManager(key);
    }

    private static KeyStore keyStore() throws GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance(PROVIDER);
        try {
            keyStore.load(null);
        } catch (IOException e) {
            throw new KeyStoreException(e);
        }
        return keyStore;
    }

    private static String alias(String keyUri) {
        return keyUri.startsWith(PREFIX) ? keyUri.substring(PREFIX.length()) : keyUri;
    }
}
