/*
 * Runs the feedback-writing screen on top of ContentViewModel, where the user can attach a file
 * picked with the system document picker. The picked Uri goes to viewModel.onAttachmentPicked and
 * comes back through selectedUri. The observer then loads it as a thumbnail with Coil and shows or
 * hides the delete and play icons. View events decide what comes next: code 2 shows a short
 * success dialog, while code 1, like loading turning true, opens FeedbackHistoryActivity and
 * closes this screen.
 */
package moden

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.android.getStringFormatted
import app.android.launchInLifecycleScope
import app.binding3.ImageLoaderHolder
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.controller.LoadingState
import app.databinding.ProfileBinding
import app.dialogs.BaseBindingDialog
import app.home.ContentViewModel
import app.dialog.LoadingDialog
import coil.request.ImageRequest
import com.norvonor.R as ArchitectureR
import com.key.R as KeyR
import com.main.R
import kotlinx.coroutines.delay

class FeedbackActivity : BaseBindingDialog<ProfileBinding, ContentViewModel>(R.layout.activity_feedback, ContentViewModel::class.java) {

    /**
     * Assigned in initView, since AndroidX requires registerForActivityResult before the screen is
     * STARTED. Reading it before initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var pickImageLauncher: ActivityResultLauncher<Array<String>>

    override fun getBindingVariables(): BindingVariables? {
        return BindingVariables(17, this).apply {
            addBindingParam(44, viewModel)
            addBindingParam(16, UserCenterViewModel.instance)
        }
    }

    override fun onViewEvent(event: LoadingState?) {
        when (event) {
            is LoadingState.CodeState -> {
                // Only codes 1 and 2 act here; every other code and every other event type is
                // ignored.
                when (event.code) {
                    2 -> {
                        val loadingText = getStringFormatted(ArchitectureR.string.success)
                        val dialog = LoadingDialog(this)
                        dialog.setIcon(KeyR.drawable.img_feedback_success)
                        dialog.message = loadingText
                        dialog.show()
                        // The dialog closes by itself after 1500 ms; nothing else in this class
                        // dismisses it.
                        launchInLifecycleScope {
                            delay(1500)
                            dialog.dismiss()
                        }
                    }
                    1 -> {
                        startActivity(Intent(this, FeedbackHistoryActivity::class.java))
                        finish()
                    }

                    else -> {}
                }
            }
            else -> {}
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                viewModel.onAttachmentPicked(uri)
            }
        }
        // Runs on each new selection, including null, so the icons and background follow the
        // current attachment.
        viewModel.selectedUri.observe(this) { uri ->
            binding?.apply {
                val request = ImageRequest.Builder(imgFile.context)
                    .data(uri)
                    .target(imgFile)
                    .build()
                ImageLoaderHolder.imageLoader.enqueue(request)
                imgDelete.visibility = if (uri != null) View.VISIBLE else View.GONE
                // The play icon appears only for a real attachment, and only while the view
                // model's autoStart is false.
                if (uri == null || this@FeedbackActivity.viewModel.autoStart) {
                    imgPlay.visibility = View.GONE
                } else {
                    imgPlay.visibility = View.VISIBLE
                }
                if (uri == null) {
                    imgFile.setBackgroundResource(KeyR.drawable.img_feedback_add_attachment)
                } else {
                    // 更新缩略图背景样式
                    imgFile.background = null
                }
            }
        }
        viewModel.loading.observe(this) {
            if (it) {
                startActivity(Intent(this, FeedbackHistoryActivity::class.java))
                finish()
            }
        }
    }
}
