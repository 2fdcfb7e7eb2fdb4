/*
 * Writes the feedback id and state into a Bundle under the keys feedbackId and feedbackState.
 */
package app.config2

import android.os.Bundle

class FeedbackBundleLambda(val feedbackId:Int,val feedbackState:Int): Function1<Bundle, Unit> {
    override fun invoke(p1: Bundle) {
        p1.putInt("feedbackId", feedbackId)
        p1.putInt("feedbackState", feedbackState)
    }

}
