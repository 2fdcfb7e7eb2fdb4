/*
 * Stores a controller, an integer value and a mode so one object can act as a listener event or a
 * remote-session task. The mode picks the static helper, while the controller and value pass
 * through unchanged.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class x_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask {

    public final int c;

    public final MediaControllerImplBase d;

    public final int e;

    /**
     * The value precedes the mode in the arguments, but the mode is stored in c and the value in
     * e.
     */
    public x_2(MediaControllerImplBase mediaControllerImplBase, int value, int mode) {
        this.c = mode;
        this.d = mediaControllerImplBase;
        this.e = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        int mode = this.c;
        int value = this.e;
        MediaControllerImplBase mediaControllerImplBase = this.d;
        Player.Listener listener = (Player.Listener) obj;
        switch (mode) {
            case 0:
                MediaControllerImplBase.f1(mediaControllerImplBase, value, listener);
                return;
            default:
                MediaControllerImplBase.f1(mediaControllerImplBase, value, listener);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        int mode = this.c;
        int value = this.e;
        MediaControllerImplBase mediaControllerImplBase = this.d;
        // Mode 1 routes to J0 and every other mode, including 0, to N. The session interface and
        // integer supplied to run follow the stored value.
        switch (mode) {
            case 1:
                MediaControllerImplBase.J0(mediaControllerImplBase, value, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.N(mediaControllerImplBase, value, iMediaSession, i);
                return;
        }
    }
}
