/*
 * Takes a content Uri through to an uploaded feedback message. It first queries the MIME type and
 * byte size, storing on the activity whether the file is an image, its extension, and its size in
 * megabytes. Empty results and files over 10 MB end the upload. Otherwise the bytes are copied
 * into a cache file, which is uploaded, and the returned url is sent as a message.
 */
package app.feedback

import android.net.Uri
import android.provider.MediaStore
import app.binding3.ToastUtils
import app.main.MainApplication
import app.coroutine.ResultListenerBuilder
import app.coroutine.launchRequestOnIO
import app.coroutine.setOnError
import app.net.Repository
import app.net.UploadFileSuspend
import app.config2.UserCenterViewModel
import com.apkfuns.logutils.LogUtils
import com.norvonor.R
import kotlinx.coroutines.CoroutineScope
import model.FetchResult
import moden.FeedbackMsgActivity
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

internal class UriHandlingCoroutine 
    (private val viewModel: FeedbackMsgActivity, private val uri: Uri) {
    // Declared as a CoroutineScope extension so that the upload can be launched in the caller's
    // scope through this.
    suspend fun CoroutineScope.invoke() {
        val cursor = MainApplication.instance.contentResolver.query(
            uri,
            arrayOf(
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE
            ),
            null, null, null
        )
        cursor?.use { cursor ->
            if (!cursor.moveToFirst()) {
                // An empty cursor has no row to read, so the upload ends at once.
                viewModel.finishUpload()
                return
            }
            viewModel.content = cursor.getString(0) ?: ""
            viewModel.isFirstLoad = viewModel.content.contains(
                "image",
                true
            )
            // The extension is the MIME subtype, so image/png gives png. A type with no slash is
            // used whole, because lastIndexOf returns -1 and adding one gives zero.
            viewModel.contact = viewModel.content.substring(viewModel.content.lastIndexOf('/') + 1)
            // size in megabytes
            viewModel.scrollOffset = (cursor.getString(1)
                ?.toFloat() ?: 0f) / 1024.0f / 1024.0f
            LogUtils.i(
                "isImage:" + viewModel.isFirstLoad + 
                        ",type:" + viewModel.content + ", size:" + viewModel.scrollOffset
            )
        }
        // Files over 10 MB are refused; for example, 12582912 bytes gives 12.0. A null cursor
        // skips the block above, leaving the earlier values in place.
        if (viewModel.scrollOffset > 10.0f) {
            ToastUtils.showToast(0, UserCenterViewModel.instance.profileData.value.feedback_upload_file_size)
            viewModel.finishUpload()
            return
        }
        // Builds a name from the current time and the derived extension, for example
        // feedback_<millis>.png.
        val outFileName = "feedback_" + System.currentTimeMillis() + "." + viewModel.contact
        // Falls back to the internal cache directory when externalCacheDir is null.
        val cacheDir = MainApplication.instance.externalCacheDir
            ?: MainApplication.instance
                .cacheDir
        val cachedFile = File(cacheDir.path + File.separatorChar + outFileName)
        MainApplication.instance.contentResolver.openInputStream(uri)?.use { input ->
            BufferedOutputStream(FileOutputStream(cachedFile)).use { output ->
                val buffer: ByteArray = ByteArray(10 * 1024)
                var length: Int
                // Copies the data in 10 KB chunks. read returns -1 at the end of the stream, which
                // ends the loop.
                while ((input.read(buffer).also { length = it }) > 0) {
                    output.write(buffer, 0, length)
                }
                output.flush()
            }
        }
        launchRequestOnIO(
            this, {
                Repository.request(
                    UploadFileSuspend(
                        cachedFile,
                        viewModel.content
                    )
                )
            }, null, null
        ) { builder: ResultListenerBuilder<FetchResult> ->
            builder.onSuccess = { result: FetchResult? ->
                LogUtils.i(result)
                val url = result?.url
                if (url == null || url.isBlank()) {
                    // A null or blank url counts as a failed upload.
                    ToastUtils.showToast(R.string.fail)
                } else {
                    // Sends the uploaded url along with whether the file was detected as an image.
                    viewModel.sendMsg(null, result?.url, viewModel.isFirstLoad)
                }
            }
            builder.setOnError(ErrorToastHandler)
            // Cancelling the request also ends the upload state.
            builder.onCancel = {
                viewModel.finishUpload()
            }
        }
    }
}
