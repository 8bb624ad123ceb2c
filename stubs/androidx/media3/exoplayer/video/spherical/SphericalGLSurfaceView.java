// Stand-in for media3's androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView (its surface release).
package androidx.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SphericalGLSurfaceView {
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    /** Releases the video surface on detach. */
    public static void a(SphericalGLSurfaceView view) {
        if (view.surfaceTexture != null) {
            view.surfaceTexture.release();
        }
        if (view.surface != null) {
            view.surface.release();
        }
        view.surfaceTexture = null;
        view.surface = null;
    }
}
