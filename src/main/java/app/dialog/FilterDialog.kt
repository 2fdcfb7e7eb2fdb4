/*
 * Full-width filter panel pinned to the top with no dimming behind it. It mirrors its visibility
 * into dialogVisible: true once the view is created and false when the view is destroyed, and
 * setIfChanged writes only on a change. onCreateDialog removes the title bar, and
 * onActivityCreated then shifts the window down by a fraction of the screen height.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.lifecycle.MutableLiveData
import app.android.dpToPx
import app.android.getScreenHeight
import app.android.setIfChanged
import app.base.BaseDialog
import app.controller.BindingVariables
import app.databinding.ThreeTextBinding
import com.b.BR
import com.b.R

class FilterDialog(
    val filterOptions: List<Pair<String, String>>? = null,
    val selectedCount: MutableLiveData<Int>? = null,
    val dialogVisible: MutableLiveData<Boolean>? = null
) : BaseDialog<ThreeTextBinding>(
    R.layout.dialog_filter,
    gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL,
    width = MATCH_PARENT,
    height = WRAP_CONTENT,
    dimAmount = 0f
) {
    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(BR.viewModel, this)
    }
    
    override fun onViewCreated(savedInstanceState: Bundle?) {
        dialogVisible?.setIfChanged(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let {
            val window = it.window
            window?.let { wd ->
                val layoutParams = wd.attributes
                val height = 44.dpToPx()
                val factor = 0.9f
                // verticalMargin is a fraction of the height left over after the offset. For
                // example, 44 dp at 132 px on a 2000 px screen gives 0.9 × 132 / 1868 ≈ 0.064.
                layoutParams.verticalMargin = factor * height / (getScreenHeight() - height)
                // Writing the attributes back is what makes the window apply the changed margin.
                wd.attributes = layoutParams
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested on the freshly created dialog, before it receives content, because window
        // features can only be requested at that point.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialogVisible?.setIfChanged(false)
    }
}
