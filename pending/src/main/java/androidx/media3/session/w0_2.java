/*
 * Gathers four single-method roles in one class keyed by an integer tag: a player consumer, a
 * notification id provider, a listener event and a Bundle creator. Only accept and fromBundle read
 * the tag. getNotificationId and invoke always delegate to one fixed static method each.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class w0_2 implements ListenerSet.Event, Consumer, Bundleable.Creator, DefaultMediaNotificationProvider.NotificationIdProvider {

    public final int c;

    public w0_2(int i) {
        this.c = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Tag 1 hands the wrapper to MediaSessionStub.a0. Every other tag calls seekForward on the
        // wrapper directly.
        switch (this.c) {
            case 1:
                MediaSessionStub.a0((PlayerWrapper) obj);
                break;
            default:
                ((PlayerWrapper) obj).seekForward();
                break;
        }
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.a(mediaSession);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.o((Player.Listener) obj);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Tags 3, 4 and 6 select PlayerInfo, SessionPositionInfo and LibraryResult.d. Tags 0, 1,
        // 2, 5 and any other value restore LibraryParams.
        switch (this.c) {
            case 0:
            case 1:
            default:
                return MediaLibraryService.LibraryParams.a(bundle);
            case 6:
                return LibraryResult.d(bundle);
            case 3:
                return PlayerInfo.a(bundle);
            case 4:
                return SessionPositionInfo.a(bundle);
        }
    }
}
