/*
 * Pairs an int with one object for three task roles, and the constructor used must suit the role.
 * The stub constructor serves the legacy SessionTask. The general constructor serves the
 * controller task, which reads a PendingIntent, and the remote task, which reads a PlayerWrapper.
 */
package androidx.media3.session;

import android.app.PendingIntent;

public final class t2_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    public final int c;
    public final Object d;

    public t2_2(MediaSessionLegacyStub mediaSessionLegacyStub, int i) {
        this.d = mediaSessionLegacyStub;
        this.c = i;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controller) {
        MediaSessionLegacyStub.v((MediaSessionLegacyStub) this.d, controller, this.c);
    }

    public t2_2(int i, Object obj) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void run(MediaControllerImplBase mediaController) {
        MediaControllerStub.h0(this.c, (PendingIntent) this.d, mediaController);
    }

    @Override
    public final void run(MediaSession.ControllerCb controller, int seq) {
        MediaSessionImpl.PlayerListener.o(this.c, (PlayerWrapper) this.d, controller, seq);
    }
}
