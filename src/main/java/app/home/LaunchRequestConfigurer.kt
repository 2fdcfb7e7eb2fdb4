/*
 * Request-setup callback for VipViewModel. On a builder of discount-item results it installs
 * FamilySplitHandler for success, VipLoadingAction for loading and ResetFlagAction for cancel. A
 * null builder is left untouched.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import model.DiscountItem

class LaunchRequestConfigurer(private val viewModel: VipViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val builder = value as ResultListenerBuilder<List<DiscountItem>>?
        viewModel.let { owner ->
            builder?.onSuccess = FamilySplitHandler(owner)
            builder?.onLoading = VipLoadingAction(owner)
            builder?.onCancel = ResetFlagAction(owner)
        }
    }
}
