/*
 * Binds a controller with a tag. As a listener event it always forwards the controller to X
 * whatever the tag. As a remote-session task, tag 1 selects g0 and any other tag selects V.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class z0_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask {

    public final int c;

    public final MediaControllerImplBase d;

    public z0_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.c = i;
        this.d = mediaControllerImplBase;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.X(this.d, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        // The session interface and integer come from the caller of run; only the controller and
        // tag are stored.
        switch (this.c) {
            case 1:
                MediaControllerImplBase.g0(this.d, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.V(this.d, iMediaSession, i);
                return;
        }
    }
}
