// Stand-in for the ad SDK's video view: a TextureView playing videoPath with a MediaPlayer, scaled by scaleType.
package com.cyronor.libs.video;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.cyronor.libs.adwebview.AdView;
import com.cyronor.libs.adwebview.AdWebViewPresenter;
import com.cyronor.libs.adwebview.MultiTypeHolder;
import com.cyronor.libs.api.ScaleType;
import com.cyronor.libs.api.ViewSize;

public class AudioProgressTracker extends TextureView implements TextureView.SurfaceTextureListener {
    public final AdWebViewPresenter presenter;
    public final AdView host;
    public boolean failed;
    public int creativeHeight, creativeWidth, creativeTop, creativeLeft, displayMode;
    public ScaleType scaleType = ScaleType.FIT_CENTER;
    public boolean muted;
    public String videoPath;
    public MediaPlayer mediaPlayer;
    private Surface surface;

    public AudioProgressTracker(AdWebViewPresenter presenter) {
        super(presenter.contextWrapper);
        this.presenter = presenter;
        this.host = presenter.host;
        setSurfaceTextureListener(this);
    }

    /** Starts videoPath in a new player and puts this view into the presenter's current container. */
    public void initPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (getParent() != presenter.container) {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (presenter.container != null) {
                presenter.container.addView(this);
            }
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnVideoSizeChangedListener((mp, w, h) -> applyScale(w, h));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            mediaPlayer.release();
            mediaPlayer = null;
            failed = true;
            presenter.hasError = true;
            if (host != null) {
                host.reportError(80201);
            }
        }
    }

    private void applyScale(int videoWidth, int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Matrix m = new MultiTypeHolder(0, new ViewSize(getWidth(), getHeight()), new ViewSize(videoWidth, videoHeight), true)
                .createMatrixForScaleType(scaleType);
        if (m != null) {
            setTransform(m);
        }
    }

    public int getCreativeWidth() {
        return creativeWidth;
    }

    public int getCreativeHeight() {
        return creativeHeight;
    }

    public int getCreativeLeft() {
        return creativeLeft;
    }

    public int getCreativeTop() {
        return creativeTop;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(l);
        }
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        if (mediaPlayer != null) {
            mediaPlayer.setOnInfoListener(l);
        }
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(l);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        if (mediaPlayer != null) {
            applyScale(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
