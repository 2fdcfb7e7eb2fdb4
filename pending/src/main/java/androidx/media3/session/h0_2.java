/*
 * Pairs two untyped values and reuses them across three interfaces, with their roles changing per
 * method. invoke reads c as a MediaItem and d as a PlayerInfo. accept reads c as a legacy
 * controller and d as its ControllerInfo. The binder task reads c as a MediaControllerImplBase and
 * d as a List.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class h0_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, Consumer {
    public final Object c;
    public final Object d;

    public h0_2(Object owner, Object payload) {
        this.c = owner;
        this.d = payload;
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.f((MediaItem) this.c, (PlayerInfo) this.d, (Player.Listener) listener);
    }

    @Override
    public final void accept(Object listener) {
        MediaControllerImplLegacy.n((MediaControllerImplLegacy) this.c, (MediaControllerImplLegacy.ControllerInfo) this.d, (MediaController.Listener) listener);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.E((MediaControllerImplBase) this.c, (List) this.d, iMediaSession, i);
    }
}
