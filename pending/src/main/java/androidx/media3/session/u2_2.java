/*
 * Carries a session command set and a player command set. The controller task hands both to
 * MediaControllerStub.Z, and the remote task hands them to MediaSessionImpl.b together with the
 * callback and sequence number.
 */
package androidx.media3.session;

import androidx.media3.common.Player;

public final class u2_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final SessionCommands c;
    public final Player.Commands d;

    public u2_2(SessionCommands sessionCommands, Player.Commands commands) {
        this.c = sessionCommands;
        this.d = commands;
    }

    @Override
    public final void run(MediaControllerImplBase mediaController) {
        MediaControllerStub.Z(this.c, this.d, mediaController);
    }

    @Override
    public final void run(MediaSession.ControllerCb controller, int seq) {
        MediaSessionImpl.b(this.c, this.d, controller, seq);
    }
}
