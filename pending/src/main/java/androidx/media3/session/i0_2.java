/*
 * Offers five callback interfaces over one selector c and an untyped target d. Ignoring c, accept
 * reads d as a Surface, invoke reads it as TrackSelectionParameters, and
 * run(MediaControllerImplBase) reads it as a Bundle. The session task and the controller task
 * branch on c, so the caller must pair each selector with a d of the matching type.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.view.Surface;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class i0_2 implements ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask, Consumer {
    // Selects which variant of the shared callbacks runs.
    public final int c;
    public final Object d;

    public i0_2(Object target, int i) {
        this.c = i;
        this.d = target;
    }

    @Override
    public final void accept(Object player) {
        MediaSessionStub.f0((Surface) this.d, (PlayerWrapper) player);
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplBase.s((TrackSelectionParameters) this.d, (Player.Listener) listener);
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        Object target = this.d;
        // Every selector except 4 takes the String path and requires the session to be a
        // MediaLibrarySessionImpl; 4 reads d as a List.
        if (this.c != 4) {
            return MediaSessionStub.b0((String) target, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
        return MediaSessionStub.y0((List) target, mediaSessionImpl, controllerInfo, i);
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.W((Bundle) this.d, mediaControllerImplBase);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        Object target = this.d;
        // Selector 2 reads d as Player.Commands; any other value reads AudioAttributes.
        switch (this.c) {
            case 2:
                MediaSessionImpl.e((Player.Commands) target, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.i((AudioAttributes) target, controllerCb, i);
                return;
        }
    }
}
