/*
 * Turns a target object into an Executor whose dispatch path depends on the selector c. Two paths
 * hand the runnable to static helpers with a MediaLibrarySessionImpl, and the rest post it to an
 * Android Handler.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class h3_2 implements Executor {
    // Selects how the runnable is dispatched.
    public final int c;
    public final Object d;

    public h3_2(Object target, int i) {
        this.c = i;
        this.d = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.c;
        Object target = this.d;
        switch (i) {
            case 0:
                MediaLibrarySessionImpl.D((MediaLibrarySessionImpl) target, runnable);
                return;
            case 1:
                MediaLibrarySessionImpl.x((MediaLibrarySessionImpl) target, runnable);
                return;
            // Handler.post queues the runnable on that handler's thread instead of running it
            // inline.
            default:
                ((Handler) target).post(runnable);
                return;
        }
    }
}
