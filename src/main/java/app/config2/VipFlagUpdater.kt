/*
 * Sets unreadFlag to true if any banner has d equal to 1, never back to false. It then sets the
 * feedback state to success 0, even for a null list.
 */
package app.config2

import app.coroutine.CacheStatus
import model.Banner2

class VipFlagUpdater(private val viewModel: UserCenterViewModel) :
    (List<Banner2>?) -> Unit {
    override fun invoke(it: List<Banner2>?) {
        it?.forEach {
            if (it.d == 1) {
                viewModel.unreadFlag.value = true
            }
        }
        viewModel.feedbackState = CacheStatus.Success(0)
    }
}
