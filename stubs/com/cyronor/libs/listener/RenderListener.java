// Stand-in for the native-ad SDK's render listener.
package com.cyronor.libs.listener;

public interface RenderListener {
    void onAdRenderFailed(int code);
}
