// Plain stand-in for the Octopus ad SDK's download progress bar.
package com.octopus.ad.widget;

import android.content.Context;
import android.view.View;

public class FlickerProgressBar extends View {
    public float n;
    public float o;
    public float q;
    public boolean j;
    public String f;
    public boolean stopped;

    public FlickerProgressBar(Context context) {
        super(context);
    }

    public void setStop(boolean stop) {
        stopped = stop;
        invalidate();
    }

    /** Redraws after the fields changed. */
    public void a() {
        invalidate();
    }
}
