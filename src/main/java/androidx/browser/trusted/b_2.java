/*
 * Returns a new formatter each call for a two-digit day, a two-digit month and a four-digit year,
 * separated by slashes.
 */
package androidx.browser.trusted;

import java.time.format.DateTimeFormatter;

public final class b_2 {

    public b_2() {
    }

    public static DateTimeFormatter d() {
        return DateTimeFormatter.ofPattern("dd/MM/yyyy");
    }
}
