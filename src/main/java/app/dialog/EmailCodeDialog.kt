/*
 * Shows a full-width dialog anchored at the bottom for typing a captcha. On setup it fetches an
 * image off the main thread, hides the loading view and passes the decoded bitmap to the shared
 * image loader for the captcha view. The binding reads the typed text through inputText and calls
 * onConfirm, and both point to the constructor's values.
 */
package app.dialog

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialog
import app.binding3.ImageLoaderHolder
import app.controller.BindingVariables
import app.config2.UserCenterViewModel
import app.databinding.BaseCaptchaDialogBinding
import app.net.Repository
import coil.request.ImageRequest
import com.b.BR
import com.b.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmailCodeDialog @JvmOverloads constructor(
    val onSubmit: ((String) -> Unit)? = null,
) : BaseDialog<BaseCaptchaDialogBinding>(
    layoutId = R.layout.dialog_send_email_code,
    width = -1,
    gravity = Gravity.BOTTOM,
    adjustResize = true
) {
    val text: MutableLiveData<String> = MutableLiveData()

    /** [text] (the entered captcha) under the name the dialog's binding reads. */
    @JvmField
    val inputText: MutableLiveData<String> = text

    /** [onSubmit] under the name the dialog's binding calls on confirm. */
    @JvmField
    val onConfirm: ((String) -> Unit)? = onSubmit

    override fun getDialogConfig(): BindingVariables? {
        return BindingVariables(BR.title, this).apply {
            setVariable(BR.user, UserCenterViewModel.instance)
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // lifecycleScope cancels this job with the dialog's lifecycle. The fetch runs on IO, and
        // the view updates resume on the main dispatcher.
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) {
                Repository.fetchImageResponse()
            }

            // If the response, body or stream is null, nothing happens and the loading view stays
            // visible. use closes the stream once decoding finishes.
            response?.body()?.byteStream()?.use { stream ->

                binding?.loadingView?.visibility = View.GONE

                binding?.captchaImage?.let { imageView ->
                    val bitmap = BitmapFactory.decodeStream(stream)

                    // The bitmap goes to the image loader as request data with the view as target,
                    // so the loader sets it on the view.
                    ImageLoaderHolder.imageLoader.enqueue(
                        ImageRequest.Builder(imageView.context)
                            .data(bitmap)
                            .target(imageView)
                            .build()
                    )
                }
            }
        }
    }
}
