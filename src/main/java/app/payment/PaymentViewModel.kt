/*
 * Holds the payment screen's discount list, the chosen item, a formatted pay-button label and a
 * processing flag, all as LiveData.
 */
package app.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.android.getStringFormatted
import app.controller.LoadingViewModel
import com.a.R
import model.DiscountItem

class PaymentViewModel : LoadingViewModel() {
    @JvmField
    val items: MutableLiveData<List<DiscountItem>> = MutableLiveData()
    @JvmField
    val selectedItem = MutableLiveData<DiscountItem>()
    /**
     * Formats the chosen item's price into btn_launch_pay each time selectedItem changes, and
     * emits nothing until an item is chosen.
     */
    @JvmField
    val priceText: LiveData<String> = selectedItem.map { getStringFormatted(R.string.btn_launch_pay, it.price) }
    @JvmField
    val processing = MutableLiveData<Boolean>()
}
