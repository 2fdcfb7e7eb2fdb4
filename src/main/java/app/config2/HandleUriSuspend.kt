/*
 * Takes a picked content Uri and reads its MIME type and size. It rejects files over 10 MB, copies
 * the content into a timestamped cache file, and uploads that file on IO with result handlers
 * bound to the feedback activity. The activity's content, autoRefresh, contact and offset fields
 * carry the MIME type, the image flag, the extension and the size in MB between these steps.
 */
package app.config2

import android.net.Uri
import app.binding3.ToastUtils
import app.main.MainApplication
import app.coroutine.launchRequestOnIO
import app.net.Repository
import app.net.UploadFileSuspend
import com.a.R
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File
import ui.FeedbackMsgActivity

suspend fun CoroutineScope.handleUri(activity: FeedbackMsgActivity, uri: Uri) {
    val feedbackMsgActivity = activity
    // If this query returns null, the block below is skipped and the activity fields keep their
    // earlier values.
    var type = MainApplication.instance.contentResolver.query(
        uri,
        arrayOf("mime_type", "_size"),
        null, null, null
    )
    type?.use {
        // An empty cursor ends the function without copying or uploading.
        if (!it.moveToFirst()) return
        feedbackMsgActivity.content = it.getString(0) ?: ""
        feedbackMsgActivity.autoRefresh = feedbackMsgActivity.content.contains("image", true)
        feedbackMsgActivity.contact =
            feedbackMsgActivity.content.substring(feedbackMsgActivity.content.lastIndexOf('/') + 1)
        // Bytes to megabytes. For example, 5242880 bytes gives 5.0, and a missing size gives 0.
        feedbackMsgActivity.offset = (it.getString(1)?.toFloat() ?: 0f) / 1024 / 1024
        LogUtils.i("isImage:${feedbackMsgActivity.autoRefresh},type:${feedbackMsgActivity.content}, size:${feedbackMsgActivity.offset}")
    }
    // The check is strictly greater than 10. Exactly 10 MB passes, while 10.5 shows the toast,
    // clears the uri value and stops.
    if (feedbackMsgActivity.offset > 10) {
        ToastUtils.show(R.string.toast_upload_file_size)
        feedbackMsgActivity.uri.value = ""
        return
    }
    // The external cache is used when it is available, otherwise internal cache. The current
    // milliseconds keep the names of repeated picks apart.
    val file = File(
        "${
            MainApplication.instance.externalCacheDir ?: MainApplication.instance.cacheDir
        }${File.separatorChar}feedback_${System.currentTimeMillis()}.${feedbackMsgActivity.contact}"
    )
    MainApplication.instance.contentResolver.openInputStream(uri)?.use { inputStream ->
        file.outputStream().buffered().use {
            val buffer = ByteArray(1024 * 10)
            var len = inputStream.read(buffer)
            // The loop copies in 10 KB chunks until read returns -1 at end of stream.
            while (len > 0) {
                it.write(buffer, 0, len)
                len = inputStream.read(buffer)
            }
            it.flush()
        }
    }
    // The upload is sent with the MIME type. Success, error and cancel go to SubmitResultHandler,
    // ErrorLogger and CallbackInvoker.
    launchRequestOnIO({
        Repository.request(UploadFileSuspend(file, feedbackMsgActivity.content))
    }, null, null, {
        onSuccess = SubmitResultHandler(feedbackMsgActivity)
        onError = ErrorLogger
        onCancel = CallbackInvoker(feedbackMsgActivity)
    })
}
