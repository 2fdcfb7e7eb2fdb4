/*
 * Pairs an owner object with a boolean for two callbacks. As a Consumer the owner is a legacy
 * ControllerCompatCallback and the listener a MediaController.Listener. As a ListenerSet event the
 * owner is a MediaControllerImplBase and the listener a Player.Listener.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class s0_2 implements ListenerSet.Event, Consumer {
    public final Object d;
    public final boolean c;

    public s0_2(Object obj, boolean z) {
        this.d = obj;
        this.c = z;
    }

    @Override
    public final void accept(Object listener) {
        MediaControllerImplLegacy.ControllerCompatCallback.d((MediaControllerImplLegacy.ControllerCompatCallback) this.d, this.c, (MediaController.Listener) listener);
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.o0((MediaControllerImplBase) this.d, this.c, (Player.Listener) listener);
    }
}
