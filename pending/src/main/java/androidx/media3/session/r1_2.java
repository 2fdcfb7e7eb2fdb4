/*
 * Carries an owner object and two ints into one of two calls. As a RemoteSessionTask the owner is
 * a MediaControllerImplBase, and the ints go to Z0 with the session and sequence number. As a
 * MediaItemPlayerTask the owner is a MediaSessionStub, and the ints go to e1 with the player,
 * controller and items.
 */
package androidx.media3.session;

import java.util.List;

public final class r1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.MediaItemPlayerTask {
    public final Object e;
    public final int c;
    public final int d;

    public r1_2(Object obj, int i, int i2) {
        this.e = obj;
        this.c = i;
        this.d = i2;
    }

    @Override
    public final void run(IMediaSession iSession, int seq) {
        MediaControllerImplBase.Z0((MediaControllerImplBase) this.e, this.c, this.d, iSession, seq);
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller, List mediaItems) {
        MediaSessionStub.e1((MediaSessionStub) this.e, this.c, this.d, playerWrapper, controller, mediaItems);
    }
}
