/*
 * Holds a PlayerInfo snapshot and a selector so one ListenerSet event can forward any of three
 * MediaControllerImplBase notifications to each Player.Listener it receives.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class g0_2 implements ListenerSet.Event {
    // Selects which listener notification is sent.
    public final int c;
    public final PlayerInfo d;

    public g0_2(PlayerInfo playerInfo, int i) {
        this.c = i;
        this.d = playerInfo;
    }

    @Override
    public final void invoke(Object listenerObject) {
        int i = this.c;
        PlayerInfo playerInfo = this.d;
        Player.Listener listener = (Player.Listener) listenerObject;
        // All values other than 0 and 1 reach O, and every branch passes the snapshot captured at
        // construction.
        switch (i) {
            case 0:
                MediaControllerImplBase.z(playerInfo, listener);
                return;
            case 1:
                MediaControllerImplBase.F0(playerInfo, listener);
                return;
            default:
                MediaControllerImplBase.O(playerInfo, listener);
                return;
        }
    }
}
