/*
 * Pairs one object with an int and plays three roles: a ListenerSet event reading a PlayerInfo, a
 * RemoteControllerTask reading a MediaItem with a sequence number, and a legacy SessionTask
 * reading the MediaSessionLegacyStub. The object must match the role it is dispatched through, or
 * its cast fails.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class q1_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    public final Object d;
    public final int c;

    public q1_2(Object obj, int i) {
        this.d = obj;
        this.c = i;
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.h0((PlayerInfo) this.d, this.c, (Player.Listener) listener);
    }

    @Override
    public final void run(MediaSession.ControllerCb controller, int seq) {
        MediaSessionImpl.PlayerListener.n((MediaItem) this.d, this.c, controller, seq);
    }

    @Override
    public final void run(MediaSession.ControllerInfo controller) {
        MediaSessionLegacyStub.j((MediaSessionLegacyStub) this.d, controller, this.c);
    }
}
