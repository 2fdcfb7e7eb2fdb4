/*
 * Stores one object and an int code, and implements six task and event interfaces so a single
 * class can be handed to any of them. Each method casts the stored object to the type its path
 * needs. The code and object given at construction must therefore suit the interface through which
 * the receiver calls it, or the cast fails.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class v1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.ControllerPlayerTask {
    public final int c;
    public final Object d;

    public v1_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void run(IMediaSession iSession, int seq) {
        int i = this.c;
        Object obj = this.d;
        // Code 0 reads the object as the controller for R0. Any other code reads it as a
        // SurfaceCallback and calls the static SurfaceCallback.b.
        switch (i) {
            case 0:
                MediaControllerImplBase.R0((MediaControllerImplBase) obj, iSession, seq);
                return;
            default:
                MediaControllerImplBase.SurfaceCallback.b((MediaControllerImplBase.SurfaceCallback) obj, iSession, seq);
                return;
        }
    }

    @Override
    public final void invoke(Object listener) {
        int i = this.c;
        Object obj = this.d;
        // Code 2 passes a legacy ControllerInfo to g. Any other code passes a PlaybackException to
        // l, so an event built with code 0 would take the exception path.
        switch (i) {
            case 2:
                MediaControllerImplLegacy.g((MediaControllerImplLegacy.ControllerInfo) obj, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.l((PlaybackException) obj, (Player.Listener) listener);
                return;
        }
    }

    @Override
    public final void run(MediaControllerImplBase mediaController) {
        // Reads the object as a ConnectionState whatever the code.
        MediaControllerStub.i0((ConnectionState) this.d, mediaController);
    }

    @Override
    public final void run(MediaSession.ControllerCb controller, int seq) {
        int i = this.c;
        Object obj = this.d;
        // Code 5 sends a Bundle through MediaSessionImpl.q. Any other code sends a VideoSize
        // through PlayerListener.c along with the callback and sequence number.
        switch (i) {
            case 5:
                MediaSessionImpl.q((Bundle) obj, controller, seq);
                return;
            default:
                MediaSessionImpl.PlayerListener.c((VideoSize) obj, controller, seq);
                return;
        }
    }

    @Override
    public final void run(MediaSession.ControllerInfo controller) {
        // Reads the object as the MediaSessionLegacyStub whatever the code.
        MediaSessionLegacyStub.g((MediaSessionLegacyStub) this.d, controller);
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller) {
        // Reads the object as a Consumer whatever the code, and passes it to MediaSessionStub.v0
        // with the player and controller.
        MediaSessionStub.v0((Consumer) this.d, playerWrapper, controller);
    }
}
