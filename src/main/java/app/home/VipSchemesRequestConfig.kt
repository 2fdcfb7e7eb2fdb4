package app.home

import app.config2.AppConfig
import app.coroutine.ResultListenerBuilder
import model.DiscountItem

/** The individual VIP plans request of [VipViewModel.reload]: shows them and keeps them in AppConfig. */
class VipSchemesRequestConfig(private val viewModel: VipViewModel) : (ResultListenerBuilder<List<DiscountItem>>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<List<DiscountItem>>) {
        builder.onLoading = VipLoadingAction(viewModel)
        builder.onSuccess = { list ->
            viewModel.vipGoods.value = list
            AppConfig.setVipSchemes(list)
        }
        builder.onComplete = ResetFlagAction(viewModel)
    }
}
