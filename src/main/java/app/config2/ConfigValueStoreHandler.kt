/*
 * Copies the reply's value into the view model's cachedToken and the bSearchKey setting, both null
 * for a null reply.
 */
package app.config2

import model.WA

class ConfigValueStoreHandler(private val viewModel: UserCenterViewModel) :
    (WA?) -> Unit {
    override fun invoke(t: WA?) {
        val value = t?.value
        viewModel.cachedToken = value
        AppConfig.instance.bSearchKey = value
    }
}
