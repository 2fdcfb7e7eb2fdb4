/*
 * One Observer serves two Boolean sources, chosen by mode. Mode 0 only sets
 * AdUtil.interstitialShownBeforeReward when the value is false. Any other mode tracks foreground
 * time in StartupState statics. On true it reports any stored key/duration pair, restarts the
 * clock and may rotate the session key. On false it adds the elapsed span to the running duration,
 * then stores and reports it.
 */
package app.ad;

import androidx.lifecycle.Observer;

import com.apkfuns.logutils.LogUtils;

import java.util.List;

import app.config2.AppConfig;
import app.config2.ClearMatchingPreference;
import app.config2.ClearPreferenceIfMatch;
import app.config2.StartupState;
import app.config2.AnalyticsTracker;

import kotlin.text.StringsKt;
import text.StringUtils;
import app.android.StringExtKt;

public final class LiveTimeObserver implements Observer {
    public final int mode;

    public LiveTimeObserver(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                if (!((Boolean) obj).booleanValue()) {
                    AdUtil.interstitialShownBeforeReward = true;
                }
                break;
            default:
                if (((Boolean) obj).booleanValue()) {
                    AppConfig appConfig = AppConfig.instance;
                    String storedLiveTime = appConfig.getLiveTime();
                    if (!StringUtils.isEmpty(storedLiveTime)) {
                        // The stored text has the form key,duration, as written by the false
                        // branch below, so parts 0 and 1 are the session key and the total in
                        // milliseconds.
                        List parts = StringsKt.split(storedLiveTime, new String[]{","}, false, 0);
                        AnalyticsTracker.INSTANCE.trackLiveTime((String) parts.get(0), (String) parts.get(1), ClearMatchingPreference.instance);
                    }
                    StartupState.startTime = System.currentTimeMillis();
                    // after more than ten minutes in the background a new session key is started
                    if (StartupState.elapsedMillis > 0 && System.currentTimeMillis() - StartupState.elapsedMillis > 600000) {
                        // For example, going to the background at 1,000,000 ms and returning at
                        // 1,700,000 ms gives a gap of 700,000 ms, which exceeds 600,000 ms. The
                        // key is then rehashed from the device ID plus the time, and both counters
                        // return to zero.
                        StartupState.lastKey = StringExtKt.md5(appConfig.getDeviceId2() + System.currentTimeMillis());
                        StartupState.elapsedMillis = 0;
                        StartupState.durationMillis = 0;
                    }
                } else {
                    long now = System.currentTimeMillis();
                    // Recording the background moment here is what the true branch compares
                    // against to detect a long absence.
                    StartupState.elapsedMillis = now;
                    if (StartupState.startTime != 0) {
                        // Adds up across foreground spans in one session, so 30 s followed by 45 s
                        // gives 75000 ms, which is logged as 75.
                        StartupState.durationMillis += now - StartupState.startTime;
                        LogUtils.d("liveTime = " + StartupState.durationMillis / 1000, new Object[0]);
                        AppConfig.instance.setLiveTime(StartupState.lastKey + "," + StartupState.durationMillis);
                        AnalyticsTracker.INSTANCE.trackLiveTime(StartupState.lastKey, String.valueOf(StartupState.durationMillis), new ClearPreferenceIfMatch(StartupState.lastKey));
                    }
                }
                break;
        }
    }
}
