/*
 * Binds a controller and one integer so the pair can be replayed either as a listener event or as
 * a remote-session task. Both paths pass the same stored int. The session task adds the interface
 * and integer it receives.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class w_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {

    public final MediaControllerImplBase c;

    public final int d;

    public w_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.c = mediaControllerImplBase;
        this.d = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.A0(this.c, this.d, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.x0(this.c, this.d, iMediaSession, i);
    }
}
