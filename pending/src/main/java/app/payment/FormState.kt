package app.payment

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.controller.LoadingViewModel
import app.home.ChangeObserver

class FormState : LoadingViewModel() {
    var ratio = 0f
    val phoneInput = MutableLiveData("")
    val codeInput = MutableLiveData("")
    /**
     * Stays null until observed, because its sources only feed it while it has an active observer.
     */
    val canSubmit: MediatorLiveData<Boolean> = MediatorLiveData()
    val agreedToTerms = MutableLiveData(false)
    val avatarUri = MutableLiveData<Uri?>(null)
    var enabled = true
    var title = ""
    var subtitle = ""
    var message = ""

    init {
        // Both inputs share one observer that recomputes canSubmit
        val observer = ChangeObserver(this, 3)
        canSubmit.addSource(phoneInput, observer)
        canSubmit.addSource(codeInput, observer)
    }
}
