/*
 * VIP guide screen that shows a monthly price derived from the first entry of
 * AppConfig.vipSchemes. With no scheme available it shows "--" and launches refreshSchemes tied to
 * the lifecycle. Otherwise showMonthlyPrice scales the scheme's price to 30 days and publishes the
 * text through priceText. Closing the screen resets AppConfig.isShowVipGuide to false.
 */
package app.payment2

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.android.windowController
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.coroutine.launchRequestWithLifecycle
import app.databinding.VipGuideBinding
import app.dialogs.BaseBindingDialog
import app.screen.state.RequestOnIOBlock
import app.screen.state.refreshSchemes
import com.b.R
import model.DiscountItem
import java.math.RoundingMode
import java.text.DecimalFormat

class VipGuideActivity :
    BaseBindingDialog<VipGuideBinding, LoadingViewModel>(R.layout.activity_vip_guide, LoadingViewModel::class.java) {

    override fun getBindingVariables(): BindingVariables? {
        // data binding variable ids
        return BindingVariables(17, this).apply {
            add(16, UserCenterViewModel.instance)
        }
    }

    val priceText = MutableLiveData<String>()

    override fun initView(savedInstanceState: Bundle?) {
        windowController().makeEdgeToEdge()
        val firstOrNull = AppConfig.vipSchemes.firstOrNull()
        if (firstOrNull == null) {
            priceText.value = "--"
            launchRequestWithLifecycle(::refreshSchemes, RequestOnIOBlock(this))
        } else {
            showMonthlyPrice(firstOrNull)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppConfig.isShowVipGuide = false
    }

    fun showMonthlyPrice(discountItem: DiscountItem) {
        // Price per day times 30. DecimalFormat "0.##" with HALF_UP keeps at most two decimals and
        // drops trailing zeros, so 8.219 becomes "8.22" and 20.0 becomes "20".
        val monthValue = discountItem.price.div(discountItem.day).times(30)
        val monthlyPriceText = DecimalFormat("0.${"#".repeat(2)}").apply {
            roundingMode = RoundingMode.HALF_UP
        }.format(monthValue)
        // The first $ is literal, giving text such as " $8.22/ ".
        priceText.value = " $$monthlyPriceText/ "
    }


}
