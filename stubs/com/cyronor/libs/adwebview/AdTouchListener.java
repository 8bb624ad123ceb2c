// Stand-in for the ad SDK's touch listener: a tap on the container becomes a TouchInfo for the dispatcher.
package com.cyronor.libs.adwebview;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.cyronor.libs.core.AdDispatcher;
import com.cyronor.libs.touch.TouchInfo;

public final class AdTouchListener implements View.OnTouchListener {
    private final FrameLayout container;
    private final AdDispatcher callback;
    private TouchInfo pending;

    /** The close-button flag of the SDK's fullscreen ads is not used by this stand-in. */
    public AdTouchListener(FrameLayout container, boolean showFullscreenClose, AdDispatcher callback) {
        this.container = container;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pending = new TouchInfo();
                pending.downX = e.getX();
                pending.downY = e.getY();
                pending.downTime = e.getEventTime();
                return true;
            case MotionEvent.ACTION_UP:
                TouchInfo info = pending;
                pending = null;
                int slop = ViewConfiguration.get(container.getContext()).getScaledTouchSlop();
                if (info != null && Math.abs(e.getX() - info.downX) <= slop && Math.abs(e.getY() - info.downY) <= slop) {
                    info.upX = e.getX();
                    info.upY = e.getY();
                    info.upTime = e.getEventTime();
                    info.width = container.getWidth();
                    info.height = container.getHeight();
                    callback.onTap(info);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pending = null;
                return true;
            default:
                return true;
        }
    }
}
