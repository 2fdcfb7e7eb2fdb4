/*
 * Holds a PlayerInfo snapshot and a selector so that a single ListenerSet event can send any of
 * four MediaControllerImplBase notifications to each Player.Listener it receives.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class f0_2 implements ListenerSet.Event {
    // Selects which listener notification is sent.
    public final int c;
    public final PlayerInfo d;

    public f0_2(PlayerInfo playerInfo, int i) {
        this.c = i;
        this.d = playerInfo;
    }

    @Override
    public final void invoke(Object listenerObject) {
        int i = this.c;
        PlayerInfo playerInfo = this.d;
        Player.Listener listener = (Player.Listener) listenerObject;
        // Every listener gets the snapshot captured at construction. Selectors other than 0, 1 and
        // 2 reach l0.
        switch (i) {
            case 0:
                MediaControllerImplBase.r(playerInfo, listener);
                return;
            case 1:
                MediaControllerImplBase.m(playerInfo, listener);
                return;
            case 2:
                MediaControllerImplBase.e(playerInfo, listener);
                return;
            default:
                MediaControllerImplBase.l0(playerInfo, listener);
                return;
        }
    }
}
