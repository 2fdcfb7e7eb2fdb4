/*
 * Holds an integer between two untyped references and serves one of two roles. As a
 * notification-change callback it treats them as notification manager and session. As a
 * remote-session task it treats them as controller and list.
 */
package androidx.media3.session;

import java.util.List;

public final class y_2 implements MediaControllerImplBase.RemoteSessionTask, MediaNotification.Provider.Callback {

    public final Object d;

    public final int c;

    public final Object e;

    /**
     * The first argument is stored in c and forwarded as the integer on both paths. first and
     * second land in d and e.
     */
    public y_2(int i, Object first, Object second) {
        this.d = first;
        this.c = i;
        this.e = second;
    }

    @Override // androidx.media3.session.MediaNotification.Provider.Callback
    public void onNotificationChanged(MediaNotification mediaNotification) {
        MediaNotificationManager.c((MediaNotificationManager) this.d, this.c, (MediaSession) this.e, mediaNotification);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.r0((MediaControllerImplBase) this.d, this.c, (List) this.e, iMediaSession, i);
    }
}
