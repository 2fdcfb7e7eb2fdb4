/*
 * Serves five callback interfaces from one object holding a selector c and an untyped target d.
 * Only run(ControllerCb, int) reads c. The listener event, session task, binder task and
 * controller task each cast d to a fixed type regardless of c: controller info, MediaItem, surface
 * callback and SessionPositionInfo. So d must match whichever interface the instance is handed to.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class f2_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    // Selects which controller notification run(ControllerCb, int) sends.
    public final int c;
    public final Object d;

    public f2_2(Object target, int i) {
        this.c = i;
        this.d = target;
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.e((MediaControllerImplLegacy.ControllerInfo) this.d, (Player.Listener) listener);
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.X((MediaItem) this.d, mediaSessionImpl, controllerInfo, i);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.SurfaceCallback.c((MediaControllerImplBase.SurfaceCallback) this.d, iMediaSession, i);
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.X((SessionPositionInfo) this.d, mediaControllerImplBase);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        Object target = this.d;
        // Selector 3 reads d as a Bundle and 4 as a List. Any other value treats d as DeviceInfo
        // and routes it through PlayerListener.v.
        switch (this.c) {
            case 3:
                MediaSessionImpl.r((Bundle) target, controllerCb, i);
                return;
            case 4:
                MediaSessionImpl.p((List) target, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.v((DeviceInfo) target, controllerCb, i);
                return;
        }
    }
}
