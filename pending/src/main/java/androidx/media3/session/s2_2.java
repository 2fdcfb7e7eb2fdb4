/*
 * Holds two objects and an int, with one constructor per role. The String, int and Bundle
 * constructor feeds the browser ControllerTask, which casts the controller to
 * MediaBrowserImplBase. The two-PositionInfo constructor feeds the RemoteControllerTask, which
 * passes both positions, the int and the sequence number on.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;

public final class s2_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final Object d;
    public final Object e;
    public final int c;

    public s2_2(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        this.d = positionInfo;
        this.e = positionInfo2;
        this.c = i;
    }

    @Override
    public final void run(MediaControllerImplBase mediaController) {
        MediaBrowserImplBase mediaBrowser = (MediaBrowserImplBase) mediaController;
        MediaControllerStub.d0((String) this.d, this.c, (Bundle) this.e, mediaBrowser);
    }

    /**
     * Stores the String in d and the Bundle in e, matching the casts in the browser run method.
     */
    public s2_2(String str, int i, Bundle bundle) {
        this.d = str;
        this.c = i;
        this.e = bundle;
    }

    @Override
    public final void run(MediaSession.ControllerCb controller, int seq) {
        MediaSessionImpl.PlayerListener.d((Player.PositionInfo) this.d, (Player.PositionInfo) this.e, this.c, controller, seq);
    }
}
