/*
 * Executor that routes each command through the stored Handler.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class r3_2 implements Executor {
    public final int c;
    public final Handler d;

    public r3_2(int i, Handler handler) {
        this.c = i;
        this.d = handler;
    }

    @Override
    public final void execute(Runnable command) {
        int i = this.c;
        Handler handler = this.d;
        // Code 0 hands the handler and command to MediaNotificationManager.d. Any other code posts
        // the command directly, so it runs later on the handler's looper thread rather than on the
        // caller's.
        switch (i) {
            case 0:
                MediaNotificationManager.d(handler, command);
                return;
            default:
                handler.post(command);
                return;
        }
    }
}
