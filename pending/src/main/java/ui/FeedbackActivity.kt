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
import app.image.ImageRequestBuilder
import app.payment.FormState
import app.widget.LoadingDialog
import com.a.R
import kotlinx.coroutines.delay

/**
 * Feedback form with one optional attachment, picked as a document and previewed in imgFile.
 */
class FeedbackActivity : BaseBindingDialog<SearchBinding, FormState>(
    R.layout.activity_feedback_a,
    FormState::class.java
) {
    override fun getBindingVariables(): BindingVariables {
        // Binds both the form state and the shared user-center model, so the layout can read from
        // each.
        return BindingVariables(17, this).apply {
            setVariable(44, viewModel)
            setVariable(16, UserCenterViewModel.getInstance())
        }
    }

    override fun handleCommonEffect(option: LoadingState?) {
        // Non-CodeState or null effects fall through and do nothing. Code 1 opens the history and
        // closes the form. Code 2 shows a success dialog and dismisses it after 1500 ms.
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
                    this@FeedbackActivity.launchInLifecycleScope {
                        delay(1500)
                        dismiss()
                    }
                }
            }
        }
    }
    var pickDocumentLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun initView(savedInstanceState: Bundle?) {
        windowController().setStatusBarColorRes(R.color.a_color_feedback_toolbar)

        // Registered in initView because launchers must be registered before the activity starts.
        // A cancelled picker yields null, which clears the attachment.
        pickDocumentLauncher = registerForActivityResult(
            ActivityResultContracts.OpenDocument()
        ) {
            viewModel.avatarUri.value = it?.let {
                it
            }
        }

        // Null hides the delete and play icons and restores the add-attachment background. The
        // play icon shows only while the form's enabled flag is false.
        viewModel.avatarUri.observe(this) {
            binding?.apply {
                imgFile.apply {
                    val imageLoader = ImageLoaderHolder.imageLoader
                    val request = ImageRequestBuilder(this.context)
                    request.data(it)
                    request.target(this)
                    imageLoader.enqueue(request.build())
                }

                imgDelete.isVisible = it != null

                imgPlay.isVisible = it != null && !this@FeedbackActivity.viewModel.enabled

                if (it == null) {
                    imgFile.setBackgroundResource(com.key.R.drawable.img_feedback_add_attachment)
                } else {
                    imgFile.background = null
                }
            }

        }
        viewModel.agreedToTerms.observe(this) {
            // Agreement has the same outcome as code 1: open the history and finish.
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
