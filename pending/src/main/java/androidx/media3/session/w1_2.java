/*
 * Holds one MediaMetadata value and passes it unchanged along two paths. It goes to a
 * controller-side listener event and to a session-side remote-controller task, each forwarding to
 * a static helper.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class w1_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {

    public final MediaMetadata c;

    public w1_2(MediaMetadata mediaMetadata) {
        this.c = mediaMetadata;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.S(this.c, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.p(this.c, controllerCb, i);
    }
}
