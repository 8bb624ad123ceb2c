/*
 * Shows a native-ad splash view inside a caller's container. show checks the container, then reads
 * the template id from the base class. For the one supported template it builds the view with the
 * stored size, starts its countdown, and makes the view the container's only child. Each failure
 * path, including any thrown exception, goes through reportError, which tells the listener at most
 * once per manager.
 */
package com.quatatix.vivatb.widget;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.natives.WMNativeAdData;

import java.util.Map;

public class SplashViewManager extends BaseViewManager {


    /**
     * Kept only to pass, unchanged, to the splash view's constructor in show.
     */
    private int width;
    private int height;
    /**
     * Set on the first report and never reset, so any later errors from this instance are dropped.
     */
    private boolean errorReported = false;

    public SplashViewManager(int width, int height, WMNativeAdData nativeAdData,
                             Map<String, Object> nativeTemplateConfig,
                             ViewInteractionListener listener) {
        super(nativeAdData, nativeTemplateConfig, listener);
        this.width = width;
        this.height = height;
    }

    

    public void show(ViewGroup viewGroup) {
        try {
            if (viewGroup != null) {
                String nativeTemplateId = getNativeTemplateId();
                if (!TextUtils.isEmpty(nativeTemplateId)) {
                    // Only the "2002001" splash template is supported
                    if (nativeTemplateId.equals("2002001")) {
                        SplashBaseView splashView = new SplashView_2002001(viewGroup.getContext(),width,height,this);
                        splashView.startCountDown();
                        // Clearing first leaves the splash view as the container's only child.
                        viewGroup.removeAllViews();
                        viewGroup.addView(splashView);
                    } else {
                        this.reportError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "nativeTemplateId is not find"));
                    }
                } else {
                    this.reportError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "nativeTemplateId is null"));
                }
            } else {
                this.reportError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "show splashView is null"));
            }

        } catch (Exception exception) {
            // Catches exceptions from any step above and appends the exception message to the
            // fixed text.
            this.reportError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "show viewGroup is null " + exception.getMessage()));
        }
    }

    private void reportError(WMAdapterError adError) {
        if (!this.errorReported) {
            this.errorReported = true;
            // The field is read once into a local, so the null check and the call use the same
            // reference.
            ViewInteractionListener listener = this.listener;
            if (listener != null) {
                listener.onAdShowError(adError);
            }
        }

    }


}
