package app.home

import app.config2.AppConfig
import app.coroutine.ResultListenerBuilder
import model.DiscountItem

/** The family VIP plans request of [VipViewModel.reload]: shows them and keeps them in AppConfig. */
class VipConfigsRequestConfig(private val viewModel: VipViewModel) : (ResultListenerBuilder<List<DiscountItem>>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<List<DiscountItem>>) {
        builder.onLoading = VipLoadingAction(viewModel)
        builder.onSuccess = { list ->
            viewModel.familyGoods.value = list
            AppConfig.setFamilySchemes(list)
        }
        builder.onComplete = ResetFlagAction(viewModel)
    }
}
