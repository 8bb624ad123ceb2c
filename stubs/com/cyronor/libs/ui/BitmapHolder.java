// Stand-in for the ad SDK's background maker: a small blurred-looking copy of the creative, handed to dispatchBitmap.
package com.cyronor.libs.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyronor.libs.adwebview.MultiTypeHolder;

public final class BitmapHolder implements Runnable {
    private final Bitmap source;
    private final MultiTypeHolder out;

    public BitmapHolder(Bitmap source, Context context, MultiTypeHolder out) {
        this.source = source;
        this.out = out;
    }

    @Override
    public void run() {
        Bitmap background = null;
        try {
            Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / 8), Math.max(1, source.getHeight() / 8), true);
            background = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        } catch (RuntimeException ignored) {
        }
        out.dispatchBitmap(background);
    }
}
