/*
 * Defers one of five static callbacks until run(), carrying a target d and a value e whose
 * expected types change with the selector c. A pair that does not fit the chosen branch fails with
 * ClassCastException only when run() executes.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

public final class g_2 implements Runnable {
    // Selects which deferred callback runs.
    public final int c;
    public final Object d;
    public final Object e;

    public g_2(int i, Object target, Object value) {
        this.c = i;
        this.d = target;
        this.e = value;
    }

    @Override
    public final void run() {
        int i = this.c;
        Object value = this.e;
        Object target = this.d;
        // Values 0 to 3 pick specific branches, and 4 or any other value reaches
        // MediaSessionStub.d1.
        switch (i) {
            case 0:
                MediaBrowser.Builder.a((MediaControllerHolder) target, (MediaBrowser) value);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.q((com.google.common.util.concurrent.ListenableFuture) target, (MediaBrowserServiceCompat.Result) value);
                return;
            case 2:
                MediaLibrarySessionImpl.z((MediaLibrarySessionImpl) target, (com.google.common.util.concurrent.ListenableFuture) value);
                return;
            case 3:
                MediaSessionImpl.m((MediaSessionImpl) target, (PlayerWrapper) value);
                return;
            default:
                MediaSessionStub.d1((MediaSessionStub) target, (IMediaController) value);
                return;
        }
    }
}
