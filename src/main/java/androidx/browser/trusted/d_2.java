/*
 * Provides a dash-separated day, month and year formatter, and a helper that sets whether a
 * scheduled job requires storage not to be low.
 */
package androidx.browser.trusted;

import android.app.job.JobInfo;

import java.time.format.DateTimeFormatter;

public final class d_2 {

    public d_2() {
    }

    public static DateTimeFormatter d() {
        return DateTimeFormatter.ofPattern("dd-MM-yyyy");
    }

    public static void e(JobInfo.Builder builder, boolean storageNotLow) {
        builder.setRequiresStorageNotLow(storageNotLow);
    }
}
