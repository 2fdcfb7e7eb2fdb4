/*
 * RemoteSessionTask for calls that need only the controller, the remote session interface and a
 * sequence number. The int code picks which static MediaControllerImplBase helper issues the call.
 */
package androidx.media3.session;

public final class t0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int c;
    public final MediaControllerImplBase d;

    public t0_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.c = i;
        this.d = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iSession, int seq) {
        int i = this.c;
        MediaControllerImplBase mediaControllerImplBase = this.d;
        // Codes 0 to 3 select H0, i0, m1 and c0. Any other value, such as 4, goes to a, so a new
        // code needs its own case placed before the default.
        switch (i) {
            case 0:
                MediaControllerImplBase.H0(mediaControllerImplBase, iSession, seq);
                return;
            case 1:
                MediaControllerImplBase.i0(mediaControllerImplBase, iSession, seq);
                return;
            case 2:
                MediaControllerImplBase.m1(mediaControllerImplBase, iSession, seq);
                return;
            case 3:
                MediaControllerImplBase.c0(mediaControllerImplBase, iSession, seq);
                return;
            default:
                MediaControllerImplBase.a(mediaControllerImplBase, iSession, seq);
                return;
        }
    }
}
