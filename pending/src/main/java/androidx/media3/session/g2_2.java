/*
 * Combines four callback interfaces on one object with a selector c and an untyped target d.
 * Without consulting c, the listener event reads d as a PlaybackException, the session task as a
 * String, and the binder task as a surface callback. Only the controller task branches on c.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class g2_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    // Selects which controller notification run(ControllerCb, int) sends.
    public final int c;
    public final Object d;

    public g2_2(Object target, int i) {
        this.c = i;
        this.d = target;
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.t((PlaybackException) this.d, (Player.Listener) listener);
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // The session argument is cast to MediaLibrarySessionImpl, so any session that is not one
        // throws ClassCastException here.
        return MediaSessionStub.z0((String) this.d, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.SurfaceCallback.d((MediaControllerImplBase.SurfaceCallback) this.d, iMediaSession, i);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        Object target = this.d;
        // Only 2 treats d as a List; every other value reads it as MediaMetadata.
        switch (this.c) {
            case 2:
                MediaSessionImpl.g((List) target, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.h((MediaMetadata) target, controllerCb, i);
                return;
        }
    }
}
