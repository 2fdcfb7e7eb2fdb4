/*
 * Holds three untyped values and forwards them, cast, to one of two static callbacks. As a
 * ListenerSet event it passes two legacy ControllerInfo values and an Integer with the listener.
 * As a legacy SessionTask it passes the stub, a SessionCommand and a Bundle with the controller.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class o2_2 implements ListenerSet.Event, MediaSessionLegacyStub.SessionTask {
    public final Object c;
    public final Object d;
    public final Object e;

    public o2_2(Object obj, Object obj2, Object obj3) {
        this.c = obj;
        this.d = obj2;
        this.e = obj3;
    }

    @Override
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.s((MediaControllerImplLegacy.ControllerInfo) this.c, (MediaControllerImplLegacy.ControllerInfo) this.d, (Integer) this.e, (Player.Listener) listener);
    }

    @Override
    public final void run(MediaSession.ControllerInfo controller) {
        MediaSessionLegacyStub.m((MediaSessionLegacyStub) this.c, (SessionCommand) this.d, (Bundle) this.e, controller);
    }
}
