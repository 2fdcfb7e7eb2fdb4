/*
 * Listener event that hands one stored PlayerInfo and each Player.Listener it is invoked with to a
 * static helper. The tag picks the helper: 0 gives S0, 1 gives v, 2 gives E0, and any other value
 * gives C0.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class z1_2 implements ListenerSet.Event {

    public final int c;

    public final PlayerInfo d;

    public z1_2(PlayerInfo playerInfo, int i) {
        this.c = i;
        this.d = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.c) {
            case 0:
                MediaControllerImplBase.S0(this.d, (Player.Listener) obj);
                return;
            case 1:
                MediaControllerImplBase.v(this.d, (Player.Listener) obj);
                return;
            case 2:
                MediaControllerImplBase.E0(this.d, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.C0(this.d, (Player.Listener) obj);
                return;
        }
    }
}
