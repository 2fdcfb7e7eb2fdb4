/*
 * Builds styled text showing the free and total space of the app's external files directory.
 */
package app.download2

import android.os.StatFs
import android.text.Html
import android.text.Spanned
import android.text.format.Formatter
import app.config2.StringFormatter
import app.config2.UserCenterViewModel
import app.main.MainApplication

object StorageInfo {
    /**
     * 构建本地存储信息：总存储空间，可用空间
     */
    fun buildStorageInfo(): Spanned {
        val staticsFs = StatFs(MainApplication.instance.getExternalFilesDir(null)?.path)
        val singleBlockSize = staticsFs.blockSizeLong
        val totalBlockCount = staticsFs.blockCountLong

        val availableBlockCount = staticsFs.availableBlocksLong
        // Both sizes are block count times block size, so 1,000,000 blocks × 4096 bytes =
        // 4,096,000,000 bytes before formatting.
        val totalSize: String = Formatter.formatFileSize(MainApplication.instance, totalBlockCount * singleBlockSize)
        val getAvailableSize: String = Formatter.formatFileSize(MainApplication.instance, availableBlockCount * singleBlockSize)
        // The profile template receives the available size first and the total second, so its
        // placeholders must follow that order.
        val content = StringFormatter.formatSafely(UserCenterViewModel.instance.profileData.value.video_download_memory, getAvailableSize, totalSize)

        // The template may carry HTML tags, which are parsed into spans here.
        val span: Spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        return span
    }
}
