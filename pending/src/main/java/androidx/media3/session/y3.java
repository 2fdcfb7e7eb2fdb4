/*
 * Pairs a flag with an integer and hands both to either a player consumer or a remote-controller
 * task. The consumer call passes the flag first, while the task call passes the integer before the
 * flag.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class y3 implements MediaSessionImpl.RemoteControllerTask, Consumer {

    public final boolean c;

    public final int d;

    public y3(boolean flag, int i) {
        this.c = flag;
        this.d = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaSessionStub.h0(this.c, this.d, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.q(this.d, this.c, controllerCb, i);
    }
}
