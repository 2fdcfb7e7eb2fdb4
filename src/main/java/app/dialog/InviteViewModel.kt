package app.dialog

import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.android.isValidEmail
import app.base.BaseDialog
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.ButtonBarBinding
import com.b.R

/**
 * The family invite dialog (dialog_family_invite): the owner types an e-mail address and invites
 * it into the plan. [successCallback] runs after a successful invitation.
 */
class InviteViewModel(
    val successCallback: (() -> Unit)? = null,
) : BaseDialog<ButtonBarBinding>(
    layoutId = R.layout.dialog_family_invite,
    width = -1,
    gravity = Gravity.BOTTOM,
) {
    /** The typed e-mail address. */
    val inputText = MutableLiveData("")

    /** Set when the server answers that the plan has no places or join times left (code 61). */
    val joinedFlag = MutableLiveData(false)

    /** Shows the "no times left" text; the same state as [joinedFlag]. */
    val inputSelected: MutableLiveData<Boolean> get() = joinedFlag

    /** Confirm is enabled for a valid e-mail address. */
    val confirmEnabled: LiveData<Boolean> = inputText.map { it.isValidEmail() }

    override fun getBindingVariables(): BindingVariables =
        BindingVariables(17, this).apply { add(16, UserCenterViewModel.instance) }
}
