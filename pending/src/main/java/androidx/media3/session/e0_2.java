/*
 * Wraps a PlayerInfo snapshot and a selector so that one ListenerSet event can forward any of four
 * MediaControllerImplBase notifications to each Player.Listener it is handed.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class e0_2 implements ListenerSet.Event {
    // Selects which listener notification is sent.
    public final int c;
    public final PlayerInfo d;

    public e0_2(PlayerInfo playerInfo, int i) {
        this.c = i;
        this.d = playerInfo;
    }

    @Override
    public final void invoke(Object listenerObject) {
        int i = this.c;
        PlayerInfo playerInfo = this.d;
        Player.Listener listener = (Player.Listener) listenerObject;
        // The snapshot is captured at construction, so every listener this object reaches gets the
        // same PlayerInfo. Selectors outside 0 to 2 take the default branch.
        switch (i) {
            case 0:
                MediaControllerImplBase.W0(playerInfo, listener);
                return;
            case 1:
                MediaControllerImplBase.n(playerInfo, listener);
                return;
            case 2:
                MediaControllerImplBase.O0(playerInfo, listener);
                return;
            default:
                MediaControllerImplBase.H(playerInfo, listener);
                return;
        }
    }
}
