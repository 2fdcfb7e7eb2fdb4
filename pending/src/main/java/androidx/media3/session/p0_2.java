/*
 * Carries an int and two objects whose types depend on which interface method runs. As a
 * RemoteSessionTask the first object is the controller and the second a MediaItem. As a
 * ControllerTask they are a String and a Bundle, and the controller is cast to
 * MediaBrowserImplBase.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

public final class p0_2 implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask {
    public final Object d;
    public final int c;
    public final Object e;

    public p0_2(int i, Object obj, Object obj2) {
        this.d = obj;
        this.c = i;
        this.e = obj2;
    }

    @Override
    public final void run(IMediaSession iSession, int seq) {
        MediaControllerImplBase.K((MediaControllerImplBase) this.d, this.c, (MediaItem) this.e, iSession, seq);
    }

    @Override
    public final void run(MediaControllerImplBase mediaController) {
        MediaBrowserImplBase mediaBrowser = (MediaBrowserImplBase) mediaController;
        MediaControllerStub.a0((String) this.d, this.c, (Bundle) this.e, mediaBrowser);
    }
}
