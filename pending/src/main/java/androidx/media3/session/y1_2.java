/*
 * Holds an untyped target, an integer value and a mode so it can serve as a consumer or a listener
 * event. accept ignores the mode and always treats the target as ControllerInfo. invoke uses mode
 * 0 for a PlayerInfo target and any other mode for a MediaControllerImplBase target.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class y1_2 implements ListenerSet.Event, Consumer {

    public final int c;

    public final Object e;

    public final int d;

    /**
     * The value precedes the mode in the arguments. The target's runtime type must match the entry
     * point used later, or the cast fails at call time.
     */
    public y1_2(Object obj, int value, int mode) {
        this.c = mode;
        this.e = obj;
        this.d = value;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaSessionStub.A0((MediaSession.ControllerInfo) this.e, this.d, (com.google.common.util.concurrent.m_2) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        int mode = this.c;
        int value = this.d;
        Object target = this.e;
        Player.Listener listener = (Player.Listener) obj;
        switch (mode) {
            case 0:
                MediaControllerImplBase.P((PlayerInfo) target, value, listener);
                return;
            default:
                MediaControllerImplBase.R((MediaControllerImplBase) target, value, listener);
                return;
        }
    }
}
