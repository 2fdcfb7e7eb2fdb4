/*
 * Provides static helpers that build a dot-separated day, month and year formatter, start an audio
 * focus request builder, and set a job's battery-not-low requirement.
 */
package androidx.browser.trusted;

import android.app.job.JobInfo;
import android.media.AudioFocusRequest;

import java.time.format.DateTimeFormatter;

public final class c_2 {

    public c_2() {
    }

    public static DateTimeFormatter f() {
        return DateTimeFormatter.ofPattern("dd.MM.yyyy");
    }

    public static AudioFocusRequest.Builder e() {
        // Focus gain type 2 is AudioManager.AUDIOFOCUS_GAIN_TRANSIENT.
        return new AudioFocusRequest.Builder(2);
    }

    public static void g(JobInfo.Builder builder, boolean batteryNotLow) {
        builder.setRequiresBatteryNotLow(batteryNotLow);
    }
}
