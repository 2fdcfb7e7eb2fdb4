/*
 * Binds a controller with a tag for two roles. As a remote-session task, tag 0 calls q and any
 * other tag calls C. As an iteration-finished listener event it ignores the tag and passes the
 * listener and the FlagSet of events collected during that iteration to z0.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class z_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent {

    public final int c;

    public final MediaControllerImplBase d;

    public z_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.c = i;
        this.d = mediaControllerImplBase;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        switch (this.c) {
            case 0:
                MediaControllerImplBase.q(this.d, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.C(this.d, iMediaSession, i);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        MediaControllerImplBase.z0(this.d, (Player.Listener) obj, flagSet);
    }
}
