/*
 * Puts five callback interfaces over a selector c and an untyped target d. The player consumer,
 * future transform, iteration-finished event and controller task each cast d to one fixed type
 * without reading c. Only the session task branches on c, so d must suit whichever interface and
 * selector the instance is used with.
 */
package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class i2_2 implements ListenerSet.IterationFinishedEvent, com.google.common.util.concurrent.AsyncFunction, MediaSessionImpl.RemoteControllerTask, Consumer, MediaSessionStub.SessionTask {
    // Selects which session task run(MediaSessionImpl, ...) performs.
    public final int c;
    public final Object d;

    public i2_2(Object target, int i) {
        this.c = i;
        this.d = target;
    }

    @Override
    public final void accept(Object player) {
        MediaSessionStub.W((MediaMetadata) this.d, (PlayerWrapper) player);
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture apply(Object result) {
        return MediaLibraryServiceLegacyStub.n((MediaLibraryServiceLegacyStub) this.d, (LibraryResult) result);
    }

    @Override
    public final void invoke(Object listener, FlagSet flagSet) {
        MediaControllerImplLegacy.p((MediaControllerImplLegacy) this.d, (Player.Listener) listener, flagSet);
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        int kind = this.c;
        Object target = this.d;
        // Every selector except 4 reads d as another SessionTask and needs a library session; 4
        // reads d as a List.
        if (kind != 4) {
            return MediaSessionStub.M0((MediaSessionStub.SessionTask) target, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        } else {
            return MediaSessionStub.i1((List) target, mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.j((PendingIntent) this.d, controllerCb, i);
    }
}
