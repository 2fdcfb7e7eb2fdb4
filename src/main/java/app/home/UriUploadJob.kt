/*
 * Checks and uploads a content Uri. It reads the MIME type and size through the content resolver
 * into ContentViewModel fields, rejects files over 10 MB with a toast and a reset, and otherwise
 * copies the content into a cache file and launches an IO request. UploadFileStep sends that file
 * with the stored MIME type, and UploadRequestConfig sends success, error and cancel to handlers
 * on the same model. Some model fields are reused: currentTitle holds the MIME type, currentUrl
 * the file extension and progress the size in MB.
 */
package app.home

import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import app.binding3.ToastUtils
import app.config2.UserCenterViewModel
import app.controller.MainApplication
import app.coroutine.ResultListenerBuilder
import app.coroutine.launchRequestOnIO
import app.net.Repository
import app.net.UploadFileSuspend
import com.apkfuns.logutils.LogUtils
import com.norvonor.net.entity.ApiResponse
import model.FetchResult
import java.io.File
import kotlinx.coroutines.CoroutineScope

class UriUploadJob(private val model: ContentViewModel, private val uri: Uri) :
    suspend (CoroutineScope) -> Unit {

    class UploadFileStep(
        private val file: File,
        private val model: ContentViewModel
    ) : suspend () -> ApiResponse<FetchResult> {
        override suspend fun invoke(): ApiResponse<FetchResult> {
            // currentTitle is the MIME type set by invoke, so invoke must run before this step.
            val h = model.currentTitle
            val i = Repository.execute(UploadFileSuspend(file, h))
            return i
        }
    }

    class UploadRequestConfig(
        private val model: ContentViewModel
    ) : (ResultListenerBuilder<FetchResult>) -> Unit {
        override fun invoke(builder: ResultListenerBuilder<FetchResult>) {
            builder.onSuccess = FetchResultHandler(model)
            builder.onError = DownloadErrorHandler(model)
            builder.onCancel = OwnerRefreshAction(model)
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        MainApplication.getInstance().contentResolver.query(
            uri,
            arrayOf(
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE
            ),
            null,
            null,
            null
        )?.use { mediaCursor ->
            //类型
            if (!mediaCursor.moveToFirst()) return@use
            // Column 0 is MIME_TYPE and column 1 is SIZE, following the projection order.
            val title = mediaCursor.getString(0) ?: ""
            model.currentTitle = title
            model.autoStart = title.contains("image", ignoreCase = true)
            val h = model.currentTitle
            // "image/png" gives "png"; with no slash, indexOf returns -1 and the whole string is
            // kept.
            model.currentUrl = h.substring(h.indexOf('/') + 1)
            //大小（字节）
            val s = mediaCursor.getString(1)?.toFloat() ?: 0f
            // Bytes to megabytes: 5,242,880 / 1024 / 1024 = 5.0.
            val s1 = s / 1024f
            val s2 = s1 / 1024f
            model.progress = s2
            LogUtils.i("isImage:${model.autoStart},type:$title, size:$s2")
        }
        // A null or empty cursor leaves progress at whatever it held before; 12.3 is rejected and
        // exactly 10 passes.
        if (model.progress > 10) {
            // 创建Toast并设置消息和持续时间
            ToastUtils.showToast(
                Toast.LENGTH_SHORT,
                UserCenterViewModel.instance.profileData.value.feedback_upload_file_size
            )
            model.reset()
            return
        }
        model.selectedUri.postValue(uri)
        // For example, feedback_<millis>.png.
        val filename = "feedback_${System.currentTimeMillis()}.${model.currentUrl}"
        // Internal cache is used when external storage is unavailable.
        val absolutePath = (MainApplication.getInstance().externalCacheDir
            ?: MainApplication.getInstance().cacheDir).path + File.separatorChar + filename
        uri.let { uri ->
            val file = File(absolutePath)
            val inputStream = MainApplication.getInstance().contentResolver.openInputStream(uri)
            inputStream?.use { input ->
                file.outputStream().buffered().use { fos ->
                    val buffer = ByteArray(10 * 1024)
                    // Copies 10 KiB at a time until read returns -1 at the end of the stream.
                    var bytesRead = input.read(buffer)
                    while (bytesRead > 0) {
                        fos.write(buffer, 0, bytesRead)
                        bytesRead = input.read(buffer)
                    }
                    fos.flush()
                }
            }
            // The upload starts only after both streams are closed, so the file is fully written.
            scope.launchRequestOnIO(
                UploadFileStep(file, model),
                listenerBuilder = UploadRequestConfig(model)
            )
        }

    }

}
