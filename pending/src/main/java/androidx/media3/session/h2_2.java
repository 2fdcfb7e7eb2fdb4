/*
 * Wraps one of four calls on a target d in a Runnable, chosen by the selector c. Only selector 2
 * shows its effect here, releasing a MediaController.
 */
package androidx.media3.session;

public final class h2_2 implements Runnable {
    // Selects which release step runs.
    public final int c;
    public final Object d;

    public h2_2(Object target, int i) {
        this.c = i;
        this.d = target;
    }

    @Override
    public final void run() {
        int i = this.c;
        Object target = this.d;
        // Any selector outside 0 to 2 casts d to MediaSessionService.
        switch (i) {
            case 0:
                MediaControllerImplLegacy.c((MediaControllerImplLegacy) target);
                return;
            case 1:
                MediaSessionImpl.i((MediaSessionImpl) target);
                return;
            case 2:
                ((MediaController) target).release();
                return;
            default:
                MediaSessionService.c((MediaSessionService) target);
                return;
        }
    }
}
