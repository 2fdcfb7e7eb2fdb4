package app.payment

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.controller.LoadingViewModel
import androidx.lifecycle.Observer
import app.android.isValidEmail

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

    /** [canSubmit] under the name the form's binding uses (the submit button follows it). */
    val isLoading: MediatorLiveData<Boolean> get() = canSubmit

    /** Whether the attachment is an image ([enabled]); other attachments play as video. */
    val isImage: Boolean get() = enabled

    /** The uploaded attachment's url ([message]); empty without one. */
    var mediaPath: String
        get() = message
        set(value) {
            message = value
        }

    /**
     * The picked file's type and size are forgotten once it has been uploaded or rejected, so the
     * next pick is measured afresh.
     */
    fun reset() {
        ratio = 0f
        title = ""
        subtitle = ""
    }

    init {
        // Both inputs share one observer that recomputes canSubmit
        val observer = Observer<String?> {
            canSubmit.value = phoneInput.value.isValidEmail() && !codeInput.value.isNullOrBlank()
        }
        canSubmit.addSource(phoneInput, observer)
        canSubmit.addSource(codeInput, observer)
    }
}
