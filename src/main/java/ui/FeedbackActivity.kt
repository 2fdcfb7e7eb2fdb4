/*
 * Drives the feedback form screen. It binds its FormState and the shared UserCenterViewModel into
 * the layout, registers a document picker and reacts to state. A picker result either clears
 * avatarUri or hands the URI to HandleUriCoroutine off the main thread, and the avatarUri observer
 * then redraws the preview and toggles the clear and filter buttons. Effect code 1, or
 * agreedToTerms turning true, opens FeedbackHistoryActivity and closes this screen, while code 2
 * shows a timed success dialog.
 */
package ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import app.android.getStringFormatted
import app.android.launchInLifecycleScope
import app.android.windowController
import app.binding.SearchBinding
import app.binding3.ImageLoaderHolder
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.controller.LoadingState
import app.dialogs.BaseBindingDialog
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import app.payment.FormState
import app.payment.HandleUriCoroutine
import kotlinx.coroutines.Dispatchers
import app.dialog.LoadingDialog
import com.a.R
import kotlinx.coroutines.delay

/**
 * Feedback form with one optional attachment, picked as a document, uploaded and previewed in
 * avatarImage.
 */
class FeedbackActivity : BaseBindingDialog<SearchBinding, FormState>(
    R.layout.activity_feedback_a,
    FormState::class.java
) {
    /**
     * Both the screen's model and the shared user centre model are set on the binding under fixed
     * variable ids, so layout expressions can read either one.
     */
    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(17, this).apply {
            setVariable(44, viewModel)
            setVariable(16, UserCenterViewModel.getInstance())
        }
    }

    /**
     * Only LoadingState.CodeState values act here; any other state, a null option or a code other
     * than 1 or 2 does nothing.
     */
    override fun handleCommonEffect(option: LoadingState?) {
        when ((option as? LoadingState.CodeState)?.code) {
            1 -> {
                startActivity(Intent(
                    this@FeedbackActivity,
                    FeedbackHistoryActivity::class.java
                ))
                finish()
            }

            2 -> {
                LoadingDialog(this@FeedbackActivity).apply {
                    setIconRes(com.key.R.drawable.img_feedback_success)
                    message = getStringFormatted(com.norvonor.R.string.success)
                }.run {
                    show()
                    // The dialog closes itself 1500 ms after showing, through a coroutine started
                    // with launchInLifecycleScope, with no user action needed.
                    this@FeedbackActivity.launchInLifecycleScope {
                        delay(1500)
                        dismiss()
                    }
                }
            }
        }
    }
    lateinit var pickPictureLauncher: ActivityResultLauncher<Array<String>>

    override fun initView(savedInstanceState: Bundle?) {
        windowController().setStatusBarColorRes(R.color.a_color_feedback_toolbar)

        // Registered in initView because launchers must be registered before the activity starts.
        // A cancelled picker yields null, which clears the attachment; a picked file is uploaded.
        pickPictureLauncher = registerForActivityResult(
            ActivityResultContracts.OpenDocument()
        ) {
            if (it == null) {
                viewModel.avatarUri.value = null
            } else {
                // HandleUriCoroutine receives the coroutine scope, the view model and the picked
                // URI, and runs on Dispatchers.IO.
                launchInLifecycleScope(Dispatchers.IO) { HandleUriCoroutine(this, viewModel, it)() }
            }
        }

        // Runs on every avatarUri change, including null, so the preview, buttons and placeholder
        // follow the current attachment while the binding exists.
        viewModel.avatarUri.observe(this) {
            binding?.apply {
                avatarImage.apply {
                    val imageLoader = ImageLoaderHolder.imageLoader
                    val request = ImageRequestBuilder(this.context)
                    request.data(it)
                    request.target(this)
                    imageLoader.enqueue(request.build())
                }

                clearButton.isVisible = it != null

                // Example: with an attachment and enabled false the filter button shows; with
                // enabled true or no attachment it is hidden.
                filterButton.isVisible = it != null && !this@FeedbackActivity.viewModel.enabled

                if (it == null) {
                    avatarImage.setBackgroundResource(com.key.R.drawable.img_feedback_add_attachment)
                } else {
                    avatarImage.background = null
                }
            }

        }
        viewModel.agreedToTerms.observe(this) {
            if (it) {
                startActivity(Intent(
                    this@FeedbackActivity,
                    FeedbackHistoryActivity::class.java
                ))
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
