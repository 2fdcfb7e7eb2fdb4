/*
 * Feedback dialog for one video, source and episode whose state lives in public fields that helper
 * classes fill and read. FeedbackCheckListener writes problemText and typeText,
 * SubmitEnabledObserver recomputes submitEnabled, and SubmitFeedbackSuspend builds the request
 * from the same fields. onViewCreated wires the listener and observer, so nothing updates before
 * it runs.
 */
package app.dialog

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseDialog
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.FeedbackDialogBindingBase
import com.b.R

class FeedbackDialog(
    val videoId: Int,
    val sourceId: Int,
    val episodeId: Int,
    /** Shows the two subtitle options (wanted / mismatched); the player passes false for a live channel. */
    @JvmField val subtitleOptionsVisible: Boolean
) : BaseDialog<FeedbackDialogBindingBase>(
    R.layout.dialog_feedback,
    -1,
    0,
    0,
    0,
    80,
    true,
    0f
) {
    val subtitleChecked = MutableLiveData<Boolean>()
    val subtitleText = MutableLiveData<String>()
    /**
     * Starts false, so submit stays off until a radio choice sets subtitleChecked.
     */
    val submitEnabled = MediatorLiveData<Boolean>(false)
    var problemText: String = ""
    var typeText: String = ""
    private val sourceObserver = SubmitEnabledObserver(this)

    override fun createConfig(): BindingVariables? {
        return BindingVariables(17, this).apply { addVariable(16, UserCenterViewModel.instance) }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.radioGroup.setOnCheckedChangeListener(FeedbackCheckListener(this, binding))
        }
        // One shared observer for both sources, so a change to either reruns the same rule.
        submitEnabled.addSource(subtitleChecked, sourceObserver)
        submitEnabled.addSource(subtitleText, sourceObserver)
    }
}
