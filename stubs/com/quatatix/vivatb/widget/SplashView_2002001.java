// Stand-in for the ad SDK's splash template 2002001: the ad's title and a skip button counting down.
package com.quatatix.vivatb.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

public class SplashView_2002001 extends SplashBaseView {
    private final SplashViewManager manager;
    private final Button skip;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int seconds = 3;
    private boolean closed;

    public SplashView_2002001(Context context, int width, int height, SplashViewManager manager) {
        super(context);
        this.manager = manager;
        setLayoutParams(new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, height > 0 ? height : LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.rgb(38, 50, 56));
        TextView title = new TextView(context);
        title.setText(manager.nativeAdData == null ? "Ad" : manager.nativeAdData.title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(24);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        skip = new Button(context);
        skip.setBackgroundColor(Color.rgb(255, 193, 7));
        skip.setTextColor(Color.BLACK);
        skip.setOnClickListener(v -> close());
        addView(skip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> manager.listener.onAdClick());
    }

    @Override
    public void startCountDown() {
        manager.listener.onAdShow();
        tick();
    }

    private void tick() {
        if (closed) {
            return;
        }
        if (seconds == 0) {
            close();
            return;
        }
        skip.setText("Skip " + seconds--);
        handler.postDelayed(this::tick, 1000);
    }

    private void close() {
        if (!closed) {
            closed = true;
            handler.removeCallbacksAndMessages(null);
            manager.listener.onAdClose();
        }
    }
}
