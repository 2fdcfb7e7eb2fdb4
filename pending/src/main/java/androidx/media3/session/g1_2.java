/*
 * Stores an int c and an untyped d and reuses them across four interfaces. Depending on the method
 * called, d is read as a MediaSessionStub, controller info, PlayerInfo or List, and c is passed
 * through unchanged rather than used as a selector.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class g1_2 implements ListenerSet.Event, MediaControllerStub.ControllerTask, Consumer, MediaSessionStub.MediaItemPlayerTask {
    public final int c;
    public final Object d;

    /**
     * The two constructors differ only in argument order and in this one narrowing d to a y_2.
     * Both store c and d the same way.
     */
    public g1_2(int i, com.google.common.collect.y_2 items) {
        this.c = i;
        this.d = items;
    }

    public g1_2(Object target, int i) {
        this.d = target;
        this.c = i;
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.n1((MediaSessionStub) this.d, this.c, playerWrapper, controllerInfo, list);
    }

    @Override
    public final void accept(Object future) {
        int i = this.c;
        MediaSessionStub.L0((MediaSession.ControllerInfo) this.d, i, (com.google.common.util.concurrent.ListenableFuture) future);
    }

    @Override
    public final void invoke(Object listener) {
        int i = this.c;
        MediaControllerImplBase.y((PlayerInfo) this.d, i, (Player.Listener) listener);
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        List list = (List) this.d;
        int i = this.c;
        MediaControllerStub.c0(i, list, mediaControllerImplBase);
    }
}
