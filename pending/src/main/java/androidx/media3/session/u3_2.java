/*
 * Runnable that defers one call chosen by the int code.
 */
package androidx.media3.session;

public final class u3_2 implements Runnable {
    public final int c;
    public final Object d;

    public u3_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void run() {
        int i = this.c;
        Object obj = this.d;
        // Code 0 expects a MediaSessionImpl for MediaSessionImpl.c. Any other code expects a
        // MediaController and releases it.
        switch (i) {
            case 0:
                MediaSessionImpl.c((MediaSessionImpl) obj);
                return;
            default:
                ((MediaController) obj).release();
                return;
        }
    }
}
