// Stand-in for the secure storage plugin's state: the storage cipher made after biometric unlock.
package com.cyronor.libs.securestorage;

import android.content.Context;

import javax.crypto.Cipher;

public class SecureStorage {
    public interface CipherFactory {
        Object createStorageCipher(Context context, Cipher cipher) throws Exception;
    }

    public Object storageCipher;
    public CipherFactory cipherFactory;
    public Context appContext;
}
