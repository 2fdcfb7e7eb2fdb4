/*
 * Shares one selector c between bundle restoring and player actions. With c = 0, fromBundle
 * restores a ConnectionState and accept() prepares the player. With c = 1, fromBundle restores a
 * SessionToken and accept() seeks to the previous item. run() ignores c.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class e_2 implements Bundleable.Creator, Consumer, MediaSessionStub.MediaItemsWithStartPositionPlayerTask {
    // Selects the player action and the bundle type that is restored.
    public final int c;

    public e_2(int i) {
        this.c = i;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Any nonzero selector, not only 1, restores a SessionToken.
        switch (this.c) {
            case 0:
                return ConnectionState.a(bundle);
            default:
                return SessionToken.b(bundle);
        }
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }

    @Override
    public final void accept(Object player) {
        switch (this.c) {
            case 1:
                ((PlayerWrapper) player).seekToPrevious();
                return;
            default:
                ((PlayerWrapper) player).prepare();
                return;
        }
    }
}
