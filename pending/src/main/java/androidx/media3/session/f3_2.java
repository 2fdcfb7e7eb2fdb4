/*
 * Adapts a MediaLibrarySessionImpl into an Executor, with selector c choosing which of two static
 * dispatch helpers receives each runnable.
 */
package androidx.media3.session;

import java.util.concurrent.Executor;

public final class f3_2 implements Executor {
    // Selects how the session dispatches the runnable.
    public final int c;
    public final MediaLibrarySessionImpl d;

    public f3_2(MediaLibrarySessionImpl mediaLibrarySessionImpl, int i) {
        this.c = i;
        this.d = mediaLibrarySessionImpl;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Only 0 chooses E; any other selector, not just 1, falls through to C.
        switch (this.c) {
            case 0:
                MediaLibrarySessionImpl.E(this.d, runnable);
                return;
            default:
                MediaLibrarySessionImpl.C(this.d, runnable);
                return;
        }
    }
}
