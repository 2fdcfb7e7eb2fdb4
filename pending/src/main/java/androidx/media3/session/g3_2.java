/*
 * Defers one of two four-argument static calls until run(). The constructor takes four untyped
 * values plus the selector c, and run() casts them to the types the chosen branch needs.
 */
package androidx.media3.session;

public final class g3_2 implements Runnable {
    // Selects which deferred session callback runs.
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    public g3_2(Object first, Object second, Object third, Object fourth, int i) {
        this.c = i;
        this.d = first;
        this.e = second;
        this.f = third;
        this.g = fourth;
    }

    @Override
    public final void run() {
        int i = this.c;
        Object fourth = this.g;
        Object third = this.f;
        Object second = this.e;
        Object first = this.d;
        // Selector 0 reads a library session, a future, a ControllerCb and a String. Any other
        // value reads a stub, controller info, a session and an IMediaController, in that order.
        switch (i) {
            case 0:
                MediaLibrarySessionImpl.u((MediaLibrarySessionImpl) first, (com.google.common.util.concurrent.ListenableFuture) second, (MediaSession.ControllerCb) third, (String) fourth);
                return;
            default:
                MediaSessionStub.e0((MediaSessionStub) first, (MediaSession.ControllerInfo) second, (MediaSessionImpl) third, (IMediaController) fourth);
                return;
        }
    }
}
