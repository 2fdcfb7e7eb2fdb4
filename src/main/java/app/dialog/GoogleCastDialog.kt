/*
 * Cast-target dialog whose layout, height, gravity and animation all follow landscape. In
 * landscape it fills the height from the right edge and hides the system bars. Otherwise it wraps
 * its content at the bottom and slides up. castTarget is bound as text (empty when null), and
 * onResult and onDismiss are exposed as Java fields.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import app.base.BaseDialog
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import com.norvonor.R as ArchR
import com.b.BR
import com.b.R

class GoogleCastDialog(
    val landscape: Boolean = false,
    val castTarget: String? = null,
    @JvmField val onResult: (() -> Boolean)? = null,
    @JvmField val onDismiss: (() -> Unit)? = null
) : BaseDialog<ViewDataBinding>(
    if (landscape) R.layout.dialog_google_cast_landscape else R.layout.dialog_google_cast,
    width = MATCH_PARENT,
    height = if (landscape) MATCH_PARENT else WRAP_CONTENT,
    gravity = if (landscape) Gravity.END else Gravity.BOTTOM,
    dimAmount = 0f,
) {
    override fun getAnimationStyle(): Int {
        return if (landscape) ArchR.style.RightDialogAnimation else ArchR.style.BottomDialogAnimation
    }

    override fun getBindingVariables() = BindingVariables(BR.viewModel, this).apply {
        addBindingParam(BR.text, castTarget.orEmpty())
        addBindingParam(BR.userCenter, UserCenterViewModel.instance)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (landscape) {
            dialog?.window?.let { 
                // Hides the status and navigation bars on this dialog's own window only; this runs
                // only in landscape mode.
                WindowCompat.getInsetsController(it, it.decorView).hide(WindowInsetsCompat.Type.systemBars())
            }
        }
    }
}
