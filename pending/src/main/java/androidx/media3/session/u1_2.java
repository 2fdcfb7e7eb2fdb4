/*
 * Carries one boolean to two callbacks: to a Player.Listener through MediaControllerImplBase.p0,
 * or to a controller callback and sequence number through MediaSessionImpl.PlayerListener.f.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class u1_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final boolean c;

    public u1_2(boolean z) {
        this.c = z;
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.p0(this.c, (Player.Listener) listener);
    }

    @Override
    public final void run(MediaSession.ControllerCb controller, int seq) {
        MediaSessionImpl.PlayerListener.f(this.c, controller, seq);
    }
}
