/*
 * Runnable that calls release on the captured MediaController when run. Both switch branches make
 * that same call, so the int code does not change the outcome.
 */
package androidx.media3.session;

public final class u0_2 implements Runnable {
    public final int c;
    public final MediaController d;

    public u0_2(MediaController mediaController, int i) {
        this.c = i;
        this.d = mediaController;
    }

    @Override
    public final void run() {
        int i = this.c;
        MediaController mediaController = this.d;
        switch (i) {
            case 0:
                mediaController.release();
                return;
            default:
                mediaController.release();
                return;
        }
    }
}
