/*
 * Reloads the given activity's view model whenever it is invoked.
 */
package app.screen.state

import app.payment2.VipActivity

class RefreshAction(val mActivity: VipActivity) : () -> Unit{
    override fun invoke() {
        mActivity.viewModel.reload()
    }
}
