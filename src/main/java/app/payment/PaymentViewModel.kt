package app.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.android.getStringFormatted
import app.controller.LoadingViewModel
import com.a.R
import model.DiscountItem

class PaymentViewModel : LoadingViewModel() {
    val items: MutableLiveData<List<DiscountItem>> = MutableLiveData()
    val selectedItem = MutableLiveData<DiscountItem>()
    /**
     * Derived from selectedItem: stays unset until an item is selected, and updates only while
     * observed.
     */
    val priceText: LiveData<String> = selectedItem.map { getStringFormatted(R.string.btn_launch_pay, it.price) }
    val processing = MutableLiveData<Boolean>()
}
