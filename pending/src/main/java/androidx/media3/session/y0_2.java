/*
 * Remote-session task carrying a controller and two integers. Tag 0 sends them to t0 and any other
 * tag to m0, each followed by the session interface and integer the runner passes.
 */
package androidx.media3.session;

public final class y0_2 implements MediaControllerImplBase.RemoteSessionTask {

    public final int c;

    public final MediaControllerImplBase d;

    public final int e;

    public final int f;

    /**
     * The mode is the last constructor argument; first and second keep their order when forwarded.
     */
    public y0_2(MediaControllerImplBase mediaControllerImplBase, int first, int second, int mode) {
        this.c = mode;
        this.d = mediaControllerImplBase;
        this.e = first;
        this.f = second;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        switch (this.c) {
            case 0:
                MediaControllerImplBase.t0(this.d, this.e, this.f, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.m0(this.d, this.e, this.f, iMediaSession, i);
                return;
        }
    }
}
