/*
 * Runnable that captures a notification manager, a session, an item collection, a provider
 * callback and a flag, then passes all five unchanged to MediaNotificationManager.b when run.
 */
package androidx.media3.session;

public final class o3_2 implements Runnable {
    public final MediaNotificationManager c;
    public final MediaSession d;
    public final com.google.common.collect.y_2 e;
    public final MediaNotification.Provider.Callback f;
    public final boolean g;

    /**
     * The fourth parameter is typed y_2 but is stored in a MediaNotification.Provider.Callback
     * field, so y_2 must implement that interface.
     */
    public o3_2(MediaNotificationManager mediaNotificationManager, MediaSession mediaSession, com.google.common.collect.y_2 items, y_2 notificationTask, boolean z) {
        this.c = mediaNotificationManager;
        this.d = mediaSession;
        this.e = items;
        this.f = notificationTask;
        this.g = z;
    }

    @Override
    public final void run() {
        MediaNotification.Provider.Callback callback = this.f;
        boolean z = this.g;
        MediaNotificationManager.b(this.c, this.d, this.e, callback, z);
    }
}
