/*
 * One small object whose int code serves as a player action, a bundle decoder and a notification
 * id source. The id method does not read the code and always delegates to
 * DefaultMediaNotificationProvider.Builder.a.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class p5_2 implements Consumer, Bundleable.Creator, DefaultMediaNotificationProvider.NotificationIdProvider {
    public final int c;

    public p5_2(int i) {
        this.c = i;
    }

    @Override
    public final int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.Builder.a(mediaSession);
    }

    @Override
    public final void accept(Object playerWrapper) {
        // Code 0 skips to the next item, 1 pauses, and any other value seeks back, each on the
        // PlayerWrapper passed in.
        switch (this.c) {
            case 0:
                ((PlayerWrapper) playerWrapper).seekToNext();
                return;
            case 1:
                ((PlayerWrapper) playerWrapper).pause();
                return;
            default:
                ((PlayerWrapper) playerWrapper).seekBack();
                return;
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Code 3 decodes through SessionTokenImplBase and every other code through SessionCommand.
        // Code 3 therefore means seek back to accept but token decoding here.
        switch (this.c) {
            case 3:
                return SessionTokenImplBase.a(bundle);
            default:
                return SessionCommand.a(bundle);
        }
    }
}
