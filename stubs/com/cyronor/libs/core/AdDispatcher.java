// Stand-in for the ad SDK's dispatcher: relays taps to the presenter (kind 1), clicks to the view's listener, and ad actions to registered listeners.
package com.cyronor.libs.core;

import com.cyronor.libs.ad.ActionListener;
import com.cyronor.libs.adwebview.AdView;
import com.cyronor.libs.adwebview.AdWebViewPresenter;
import com.cyronor.libs.touch.TouchInfo;

import java.util.ArrayList;
import java.util.List;

public final class AdDispatcher {
    private static AdDispatcher instance;
    private final Object owner;
    private final int kind;
    private final List<ActionListener> listeners = new ArrayList<>();

    public AdDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public static synchronized AdDispatcher getInstance() {
        if (instance == null) {
            instance = new AdDispatcher(null, 0);
        }
        return instance;
    }

    public synchronized void register(ActionListener listener) {
        listeners.add(listener);
    }

    /** A tap on a creative; coordinate mode 1 is a user tap. */
    public void onTap(TouchInfo info) {
        if (kind == 1) {
            ((AdWebViewPresenter) owner).handleClick(1, info);
        }
    }

    public void onAdClicked() {
        if (owner instanceof AdView && ((AdView) owner).listener != null) {
            ((AdView) owner).listener.onClicked();
        }
        List<ActionListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (ActionListener l : copy) {
            l.run();
        }
    }
}
