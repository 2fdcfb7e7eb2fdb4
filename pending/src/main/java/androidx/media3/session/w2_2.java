/*
 * Defers one of two static calls until the Runnable is executed, chosen by tag c. Tag 0 gives two
 * objects from the concurrent package and a MediaItem to the legacy library stub. Any other value
 * gives the notification manager a controller and a string.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class w2_2 implements Runnable {

    public final int c;

    public final Object d;

    public final Object e;

    public final Object f;

    /**
     * The tag is the third parameter, between the second and third payload objects.
     */
    public w2_2(Object first, Object second, int i, Object third) {
        this.c = i;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                MediaLibraryServiceLegacyStub.c((com.google.common.util.concurrent.m_2) this.d, (com.google.common.util.concurrent.p_2) this.e, (MediaItem) this.f);
                return;
            default:
                MediaNotificationManager.e((MediaNotificationManager) this.d, (MediaController) this.e, (String) this.f);
                return;
        }
    }
}
