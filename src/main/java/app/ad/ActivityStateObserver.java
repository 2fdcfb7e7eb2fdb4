/*
 * Reacts to a Boolean state. False destroys all ads through AdUtil, while true refreshes rewarded
 * and interstitial ads and restarts the MREC auto-refresh job, but only once AdUtil.nativeAdLoaded
 * is set.
 */
package app.ad;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.Job;

public final class ActivityStateObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        if (!booleanValue) {
            AdUtil.destroyAllAds();
            return;
        }
        boolean loaded = AdUtil.nativeAdLoaded;
        if (loaded) {
            AdUtil.autoRefreshRewarded();
            AdUtil.autoRefreshInterstitial();
            boolean active = false;
            if (AdUtil.mrecLoadJob != null) {
                if (AdUtil.mrecLoadJob.isActive()) {
                    active = true;
                }
            }
            // An active job is left running, so repeated true values don't start a second refresh
            // loop; only a finished or absent job is replaced.
            if (!active) {
                Job job2 = AdUtil.mrecLoadJob;
                if (job2 != null) {
                    job2.cancel(null);
                }
                AdUtil.mrecLoadJob = AdUtil.launchAutoRefresh();
            }
        }
    }
}
