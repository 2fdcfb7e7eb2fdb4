/*
 * Shares one PlaybackParameters value between two paths. accept hands it, with a player wrapper,
 * to MediaSessionStub.k0, and invoke hands it, with a Player.Listener, to
 * MediaControllerImplBase.g.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class i1_2 implements ListenerSet.Event, Consumer {
    public final PlaybackParameters c;

    public i1_2(PlaybackParameters playbackParameters) {
        this.c = playbackParameters;
    }

    @Override
    public final void accept(Object player) {
        MediaSessionStub.k0(this.c, (PlayerWrapper) player);
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.g(this.c, (Player.Listener) listener);
    }
}
