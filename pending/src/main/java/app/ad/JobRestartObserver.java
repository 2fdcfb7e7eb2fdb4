/*
 * Restarts a countdown coroutine whenever an observed Boolean changes: any job held in
 * AdUtil.countDownJob is cancelled first, then true launches a new InterstitialForegroundTask in
 * AdUtil.scope and false clears AdUtil.firstInterstitialCheck.
 */
package app.ad;

import androidx.lifecycle.Observer;

import coroutines.CoroutineBuilders;
import coroutines.Job2;

public final class JobRestartObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Job2 job2 = AdUtil.countDownJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        AdUtil.countDownJob = null;
        if (booleanValue) {
            AdUtil.countDownJob = CoroutineBuilders.launch(AdUtil.scope, null, 0, new InterstitialForegroundTask(null), 3);
        } else {
            AdUtil.firstInterstitialCheck = false;
        }
    }
}
