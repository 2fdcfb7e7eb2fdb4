/*
 * Holds an int, an object and a boolean for two task roles. As a RemoteSessionTask the object is
 * the controller, and the boolean goes to B0. As a MediaSessionStub.SessionTask the code decides
 * how the object is read, and the helper's result is returned to the caller.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

import java.util.List;

public final class t1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
    public final int c;
    public final Object e;
    public final boolean d;

    public t1_2(int i, Object obj, boolean z) {
        this.c = i;
        this.e = obj;
        this.d = z;
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controller, int controllerSeq) {
        int i = this.c;
        boolean z = this.d;
        Object obj = this.e;
        // Code 1 reads the object as a single MediaItem for o0. Every other code reads it as a
        // List for C0.
        switch (i) {
            case 1:
                return MediaSessionStub.o0((MediaItem) obj, z, mediaSessionImpl, controller, controllerSeq);
            default:
                return MediaSessionStub.C0((List) obj, z, mediaSessionImpl, controller, controllerSeq);
        }
    }

    @Override
    public final void run(IMediaSession iSession, int seq) {
        boolean z = this.d;
        MediaControllerImplBase.B0((MediaControllerImplBase) this.e, z, iSession, seq);
    }
}
