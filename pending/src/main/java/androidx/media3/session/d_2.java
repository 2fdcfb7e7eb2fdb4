/*
 * Packs several unrelated single-method callbacks into one final class, so one object can act as a
 * bundle creator, a player consumer, a media-items task or a listener event. Only accept() reads
 * the selector c. The other three methods ignore it and always make the same call, so instances
 * built with different selectors behave alike there.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class d_2 implements Bundleable.Creator, Consumer, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, ListenerSet.Event {
    // Selects which player action accept() performs.
    public final int c;

    public d_2(int i) {
        this.c = i;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return ConnectionRequest.a(bundle);
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }

    @Override
    public final void accept(Object player) {
        // Any value other than 1, 2 and 3, including 0 or a negative number, goes to the default
        // branch.
        switch (this.c) {
            case 1:
                ((PlayerWrapper) player).clearMediaItems();
                return;
            case 2:
                ((PlayerWrapper) player).seekToPreviousMediaItem();
                return;
            case 3:
                MediaSessionStub.x0((PlayerWrapper) player);
                return;
            default:
                MediaSessionStub.B0((PlayerWrapper) player);
                return;
        }
    }
}
