/*
 * ListenerSet event that passes a PlayerInfo snapshot to a Player.Listener. The int code, fixed at
 * construction, chooses which of five MediaControllerImplBase static helpers receives the
 * snapshot.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class p_2 implements ListenerSet.Event {
    public final int c;
    public final PlayerInfo d;

    public p_2(PlayerInfo playerInfo, int i) {
        this.c = i;
        this.d = playerInfo;
    }

    @Override
    public final void invoke(Object listener) {
        int i = this.c;
        PlayerInfo playerInfo = this.d;
        // Codes 0 to 3 map to e0, k, b0 and G in that order. Any other value, including a negative
        // one, falls through to Y0, so no code is rejected.
        switch (i) {
            case 0:
                MediaControllerImplBase.e0(playerInfo, (Player.Listener) listener);
                return;
            case 1:
                MediaControllerImplBase.k(playerInfo, (Player.Listener) listener);
                return;
            case 2:
                MediaControllerImplBase.b0(playerInfo, (Player.Listener) listener);
                return;
            case 3:
                MediaControllerImplBase.G(playerInfo, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplBase.Y0(playerInfo, (Player.Listener) listener);
                return;
        }
    }
}
