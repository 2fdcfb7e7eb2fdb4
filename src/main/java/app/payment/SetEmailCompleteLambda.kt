package app.payment

import com.apkfuns.logutils.LogUtils

/**
 * Runs when the set-email screen's first step (the current address's code check) has ended,
 * whatever its outcome; the outcome itself is handled by onSuccess and the default onError.
 */
object SetEmailCompleteLambda : () -> Unit {
    override fun invoke() {
        LogUtils.d("set email: code check finished")
    }
}
