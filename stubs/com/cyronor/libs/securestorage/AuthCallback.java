// Stand-in for the secure storage plugin's authentication callback.
package com.cyronor.libs.securestorage;

public interface AuthCallback {
    void onSuccess(Object result);

    void onError(Exception e);
}
