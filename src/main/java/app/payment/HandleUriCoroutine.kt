/*
 * Takes a picked content Uri through a feedback attachment upload: it reads the MIME type and size
 * from the content resolver, rejects oversized files, copies the content into a timestamped cache
 * file and uploads it. Results go into the shared FormState fields and LiveData. The early exits
 * and the upload's completion call reset().
 */
package app.payment

import android.net.Uri
import app.binding3.ToastUtils
import app.controller.LoadingState
import app.controller.MainApplication
import app.coroutine.launchRequestOnIO
import app.net.Repository
import app.net.UploadFileSuspend
import com.a.R
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import model.FetchResult

class HandleUriCoroutine(private val scope: CoroutineScope, private val viewModel: FormState, private val uri: Uri) {

    suspend operator fun invoke() {
        MainApplication.getInstance().contentResolver.query(
            uri,
            arrayOf(
                "mime_type",
                "_size"
            ),
            null,
            null,
            null
        )?.use {
            // An empty cursor means no metadata, so the attachment is dropped before anything is
            // copied.
            if (!it.moveToFirst()) {
                ToastUtils.showToast(com.norvonor.R.string.fail)
                viewModel.reset()
                return
            }
            viewModel.title = it.getString(0) ?: ""
            viewModel.enabled = viewModel.title.startsWith("image", true)
            // Text after the slash becomes the file extension, e.g. image/png gives png; with no
            // slash indexOf is -1, so the whole type is kept.
            viewModel.subtitle = viewModel.title.substring(viewModel.title.indexOf('/') + 1)
            // Bytes become megabytes: 5242880 / 1024 / 1024 = 5.0; a missing size counts as 0.
            viewModel.ratio = (it.getString(1)?.toFloat() ?: 0f) / 1024F / 1024F
            LogUtils.i("isImage:${viewModel.enabled},type:${viewModel.title}, size:${viewModel.ratio}")
        }
        // Files larger than 10 MB are rejected
        if (viewModel.ratio > 10f) {
            ToastUtils.showToast(R.string.toast_upload_file_size)
            viewModel.reset()
            return
        }
        viewModel.avatarUri.postValue(uri)
        val fileName = "feedback_${System.currentTimeMillis()}.${viewModel.subtitle}"
        // Falls back to the internal cache when external storage is unavailable.
        val filePath =
            (MainApplication.getInstance().externalCacheDir
                ?: MainApplication.getInstance().cacheDir).path + File.separatorChar + fileName
        val file = File(filePath)
        MainApplication.getInstance().contentResolver.openInputStream(uri)?.use { input ->
            BufferedOutputStream(FileOutputStream(file)).use { output ->
                val buffer = ByteArray(10240)
                var len = input.read(buffer)
                // read returns -1 at end of stream, which ends the copy.
                while (len > 0) {
                    output.write(buffer, 0, len)
                    len = input.read(buffer)
                }
                output.flush()
            }
        }
        // The upload runs on IO; the returned url is kept in message, which SaveFeedbackCoroutine
        // later sends as the content.
        scope.launchRequestOnIO({ Repository.execute(UploadFileSuspend(file, viewModel.title)) }) {
            onSuccess = { response: FetchResult? ->
                LogUtils.i(response)
                viewModel.message = response?.url ?: ""
                if (viewModel.message.isBlank()) {
                    ToastUtils.showToast(com.norvonor.R.string.fail)
                } else {
                    viewModel.loadingState.postValue(LoadingState.CodeState(2))
                }
            }
            onError = { _, _, message ->
                ToastUtils.showError(0, message)
                viewModel.avatarUri.postValue(null)
            }
            onComplete = {
                viewModel.reset()
            }
        }
    }
}
