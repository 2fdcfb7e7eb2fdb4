/*
 * Stateless helper that fills three roles with fixed actions. As a consumer it skips the player to
 * the next media item. As a creator it restores a LibraryResult from a Bundle. As a controller
 * task it reports a rendered first frame with the given integer.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class x3_2 implements MediaSessionImpl.RemoteControllerTask, Consumer, Bundleable.Creator {
    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        ((PlayerWrapper) obj).seekToNextMediaItem();
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        return LibraryResult.a(bundle);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // A RemoteException from the callback is not caught here and propagates to whoever runs
        // the task.
        controllerCb.onRenderedFirstFrame(i);
    }
}
