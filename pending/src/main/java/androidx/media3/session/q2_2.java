/*
 * Runnable that defers one call on the stored object, chosen by the int code.
 */
package androidx.media3.session;

public final class q2_2 implements Runnable {
    public final int c;
    public final Object d;

    public q2_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void run() {
        int i = this.c;
        Object obj = this.d;
        // Code 0 expects a MediaControllerImplLegacy, 1 expects a MediaSessionImpl, and any other
        // code expects a MediaController, which is released.
        switch (i) {
            case 0:
                MediaControllerImplLegacy.x((MediaControllerImplLegacy) obj);
                return;
            case 1:
                MediaSessionImpl.l((MediaSessionImpl) obj);
                return;
            default:
                ((MediaController) obj).release();
                return;
        }
    }
}
