/*
 * Provides a timestamp formatter with a numeric zone offset, and a helper that assigns a
 * notification channel id to a builder.
 */
package androidx.browser.trusted;

import android.app.Notification;

import java.time.format.DateTimeFormatter;

public final class e_2 {

    public e_2() {
    }

    public static DateTimeFormatter f() {
        // The T is quoted as a literal, and Z prints the offset without a colon.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public static void g(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }
}
