/*
 * Binds a MediaControllerImplBase and an int code. As a ListenerSet event it does not read the
 * code and passes the controller and listener to y0. As a RemoteSessionTask the code chooses which
 * helper receives the controller, session and sequence number.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class v0_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final int c;
    public final MediaControllerImplBase d;

    public v0_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.c = i;
        this.d = mediaControllerImplBase;
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.y0(this.d, (Player.Listener) listener);
    }

    @Override
    public final void run(IMediaSession iSession, int seq) {
        int i = this.c;
        MediaControllerImplBase mediaControllerImplBase = this.d;
        // Code 0 goes to i1 and 1 goes to Q. Any other value goes to L, so the default branch also
        // takes codes outside the expected range.
        switch (i) {
            case 0:
                MediaControllerImplBase.i1(mediaControllerImplBase, iSession, seq);
                return;
            case 1:
                MediaControllerImplBase.Q(mediaControllerImplBase, iSession, seq);
                return;
            default:
                MediaControllerImplBase.L(mediaControllerImplBase, iSession, seq);
                return;
        }
    }
}
