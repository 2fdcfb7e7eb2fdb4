/*
 * Binds a MediaControllerImplBase and a boolean for two paths. As a ListenerSet event it passes
 * both with a Player.Listener to P0. As a RemoteSessionTask it passes both with the session and
 * sequence number to j0.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class s_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase c;
    public final boolean d;

    public s_2(MediaControllerImplBase mediaControllerImplBase, boolean z) {
        this.c = mediaControllerImplBase;
        this.d = z;
    }

    @Override
    public final void invoke(Object listener) {
        boolean z = this.d;
        Player.Listener listener2 = (Player.Listener) listener;
        MediaControllerImplBase.P0(this.c, z, listener2);
    }

    @Override
    public final void run(IMediaSession iSession, int seq) {
        MediaControllerImplBase.j0(this.c, this.d, iSession, seq);
    }
}
