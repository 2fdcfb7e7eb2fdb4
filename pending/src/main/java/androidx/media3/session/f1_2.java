/*
 * Pairs an owner c with a payload d and forwards each of three callbacks to a static helper,
 * passing both along. The expected types change per method: accept needs c to be a
 * MediaSessionStub, the binder task needs a MediaControllerImplBase, and the legacy task needs a
 * MediaSessionLegacyStub. The payload is read as TrackSelectionParameters, a List or a
 * MediaDescriptionCompat, in that order.
 */
package androidx.media3.session;

import android.support.v4.media.MediaDescriptionCompat;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class f1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask, Consumer {
    public final Object c;
    public final Object d;

    public f1_2(Object owner, Object payload) {
        this.c = owner;
        this.d = payload;
    }

    @Override
    public final void accept(Object player) {
        MediaSessionStub.q1((MediaSessionStub) this.c, (TrackSelectionParameters) this.d, (PlayerWrapper) player);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.a1((MediaControllerImplBase) this.c, (List) this.d, iMediaSession, i);
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.s((MediaSessionLegacyStub) this.c, (MediaDescriptionCompat) this.d, controllerInfo);
    }
}
