/*
 * Pairs a target object and a String with a third value and serves two roles. As a Consumer it
 * reads the value as a Bundle for a legacy compat callback and a MediaController.Listener. As a
 * RemoteSessionTask it reads the value as a Rating for MediaControllerImplBase.d0.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Rating;
import androidx.media3.common.util.Consumer;

public final class o_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer {
    public final Object d;
    public final String c;
    public final Object e;

    public o_2(Object obj, String str, Object obj2) {
        this.d = obj;
        this.c = str;
        this.e = obj2;
    }

    @Override
    public final void accept(Object listener) {
        Bundle bundle = (Bundle) this.e;
        MediaControllerImplLegacy.ControllerCompatCallback.c((MediaControllerImplLegacy.ControllerCompatCallback) this.d, this.c, bundle, (MediaController.Listener) listener);
    }

    @Override
    public final void run(IMediaSession iSession, int seq) {
        Rating rating = (Rating) this.e;
        MediaControllerImplBase.d0((MediaControllerImplBase) this.d, this.c, rating, iSession, seq);
    }
}
