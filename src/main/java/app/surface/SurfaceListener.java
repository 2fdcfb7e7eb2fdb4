package app.surface;

import android.view.Surface;

public interface SurfaceListener {
    /**
     * Listener for surface available.
     *
     * @param surface the available surface.
     */
    void onSurfaceAvailable(Surface surface);

    /**
     * Listener for surface size changed.
     *
     * @param surface the available surface.
     */
    void onSurfaceSizeChanged(Surface surface, int width, int height);

    /**
     * Listener for surface destroyed.
     *
     * @param surface the destroyed surface.
     */
    boolean onSurfaceDestroyed(Surface surface);

    /**
     * Listener for surface updates.
     *
     * @param surface the updated surface.
     */
    void onSurfaceUpdated(Surface surface);
}
