/*
 * Flips the shared UserCenterViewModel loadingLive flag when the observed lifecycle starts or
 * stops: true on onStart, false on onStop, each logged under the "VR" tag.
 */
package ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.config2.UserCenterViewModel
import com.apkfuns.logutils.LogUtils

class AppLifecycleObserver : DefaultLifecycleObserver {

    val TAG = "VR"
    
    override fun onStart(owner: LifecycleOwner) {
        LogUtils.tag(TAG).d("App start")
        UserCenterViewModel.getInstance().loadingLive.value = true
    }
    
    override fun onStop(owner: LifecycleOwner) {
        LogUtils.tag(TAG).d("App stop")
        UserCenterViewModel.getInstance().loadingLive.value = false
    }
}
