/*
 * Writes the given feedback id and state into a Bundle under the fixed keys "feedbackId" and
 * "feedbackState" when invoked.
 */
package app.feedback

import android.os.Bundle

internal class FeedbackBundleInitializer 
    (private val feedbackId: Int, private val feedbackState: Int) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("feedbackId", feedbackId)
        bundle.putInt("feedbackState", feedbackState)
    }
}
