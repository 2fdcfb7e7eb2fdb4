/*
 * Carries a target d and an int c into two tasks. The controller task reads d as a Timeline and
 * the media-item task reads it as a MediaSessionStub, and both pass c through unchanged.
 */
package androidx.media3.session;

import androidx.media3.common.Timeline;

import java.util.List;

public final class f4_2 implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.MediaItemPlayerTask {
    public final Object d;
    public final int c;

    public f4_2(Object target, int i) {
        this.d = target;
        this.c = i;
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.e((Timeline) this.d, this.c, controllerCb, i);
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.w0((MediaSessionStub) this.d, this.c, playerWrapper, controllerInfo, list);
    }
}
