/*
 * Creates a notification channel from the given id and name with importance 3, which is
 * NotificationManager.IMPORTANCE_DEFAULT.
 */
package androidx.browser.trusted;

import android.app.NotificationChannel;

public final class f {

    public f() {
    }

    public static NotificationChannel a(String channelId, CharSequence channelName) {
        return new NotificationChannel(channelId, channelName, 3);
    }
}
