/*
 * Launches a lifecycle-bound request for each submitted string, using GetCodeCoroutine for the
 * work and ResultRequestConfigurer to attach the result listeners.
 */
package app.home

import app.coroutine.launchRequestWithLifecycle
import app.ui.GetCodeViewModel

class SubmitStringLambda(private val owner: GetCodeViewModel) : (String) -> Unit {
    override fun invoke(v: String) {
        owner.launchRequestWithLifecycle(
            GetCodeCoroutine(owner, v),
            ResultRequestConfigurer(owner)
        )
    }

}
