/*
 * Carries a tag and two untyped references so one instance can serve as a remote-session task, a
 * listener consumer or a remote-controller task. Each entry point casts d and e to the types its
 * target static method expects. The caller must therefore store objects that match the entry point
 * that will later be used.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;

public final class v_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer, MediaSessionImpl.RemoteControllerTask {

    /**
     * Consulted only by the remote-session run. There 0 sends a Rating, 1 a
     * TrackSelectionParameters, and any other value a MediaMetadata taken from e.
     */
    public final int c;

    public final Object d;

    public final Object e;

    public v_2(int i, Object first, Object second) {
        this.c = i;
        this.d = first;
        this.e = second;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Casts d to the legacy controller callback and e to a Bundle. A mismatched pair fails
        // here with ClassCastException, not at construction.
        MediaControllerImplLegacy.ControllerCompatCallback.b((MediaControllerImplLegacy.ControllerCompatCallback) this.d, (Bundle) this.e, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        switch (this.c) {
            case 0:
                MediaControllerImplBase.M0((MediaControllerImplBase) this.d, (Rating) this.e, iMediaSession, i);
                break;
            case 1:
                MediaControllerImplBase.f0((MediaControllerImplBase) this.d, (TrackSelectionParameters) this.e, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.h((MediaControllerImplBase) this.d, (MediaMetadata) this.e, iMediaSession, i);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        // On this path both references must be PlayerWrapper instances, passed in the order d then
        // e.
        MediaSessionImpl.a((PlayerWrapper) this.d, (PlayerWrapper) this.e, controllerCb, i);
    }
}
