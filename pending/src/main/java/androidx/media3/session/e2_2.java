/*
 * Implements five callback interfaces on one object that holds a selector c and an untyped target
 * d, which each method casts to the type its call needs. accept, invoke and run(IMediaSession,
 * int) ignore c, and the two other run overloads switch on it. The type stored in d must therefore
 * match the interface and selector in use, or the cast throws ClassCastException when the method
 * runs.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class e2_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask, Consumer {
    // Selects which variant of the shared callbacks runs.
    public final int c;
    public final Object d;

    public e2_2(Object target, int i) {
        this.c = i;
        this.d = target;
    }

    @Override
    public final void accept(Object listener) {
        MediaController.a((MediaController) this.d, (MediaController.Listener) listener);
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        Object target = this.d;
        // Selector 4 expects a SessionTask target and 5 a MediaItem. Any other value casts d to
        // LibraryParams and the session to MediaLibrarySessionImpl.
        switch (this.c) {
            case 4:
                return MediaSessionStub.F0((MediaSessionStub.SessionTask) target, mediaSessionImpl, controllerInfo, i);
            case 5:
                return MediaSessionStub.X0((MediaItem) target, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.W0((MediaLibraryService.LibraryParams) target, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.k((MediaControllerImplLegacy.ControllerInfo) this.d, (Player.Listener) listener);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.SurfaceCallback.a((MediaControllerImplBase.SurfaceCallback) this.d, iMediaSession, i);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        Object target = this.d;
        // Only selector 2 treats d as a MediaSessionImpl; every other value reads it as
        // TrackSelectionParameters.
        switch (this.c) {
            case 2:
                MediaSessionImpl.h((MediaSessionImpl) target, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.s((TrackSelectionParameters) target, controllerCb, i);
                return;
        }
    }
}
