/*
 * Runnable that performs a deferred teardown chosen by tag. Tags 0 and 1 release a
 * MediaController. Tag 2 or any other value quits a HandlerThread, so d must hold the type the tag
 * implies.
 */
package androidx.media3.session;

import android.os.HandlerThread;

public final class x1_2 implements Runnable {

    public final int c;

    public final Object d;

    public x1_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                ((MediaController) this.d).release();
                return;
            case 1:
                ((MediaController) this.d).release();
                return;
            case 2:
            default:
                ((HandlerThread) this.d).quit();
                return;
        }
    }
}
