package app.auth

import com.apkfuns.logutils.LogUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Logs how the Google sign-out (clearing the cached account) ended; nothing depends on it. */
class SignOutListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            LogUtils.i("Google sign out done")
        } else {
            LogUtils.w("Google sign out failed: ${task.exception}")
        }
    }
}
