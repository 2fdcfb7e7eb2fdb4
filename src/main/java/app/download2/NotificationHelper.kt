/*
 * Posts app notifications, optionally with a remote image shown as the large icon and big picture.
 * On Android 13+ it first checks POST_NOTIFICATIONS and returns without posting if that permission
 * is not granted. When an image URL is given, it loads the image in a coroutine and posts only
 * after the load finishes. Without a URL it posts at once. IDs come from a shared counter, so by
 * default each call gets a new ID.
 */
package app.download2

import android.Manifest
import android.app.PendingIntent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.binding3.ImageLoaderHolder
import app.main.MainApplication
import coil.request.ImageRequest
import com.apkfuns.logutils.LogUtils
import com.key.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.HomeActivity

object NotificationHelper {
    /**通知id */
    var notificationId = (System.currentTimeMillis()/1000).toString().takeLast(4).toInt()

    /**通知管理器 */
    val notificationManager : NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(MainApplication.instance)
    }

    /**
     * 检查通知权限
     * Android 13+ 需要动态申请 android.permission.POST_NOTIFICATIONS
     */
    fun hasPermission(activity: HomeActivity?): Boolean {
        // Below API 33 the permission does not exist and posting is always allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        val c = ContextCompat.checkSelfPermission(MainApplication.instance, Manifest.permission.POST_NOTIFICATIONS)
        if (c != PackageManager.PERMISSION_GRANTED) {
            // A prompt is shown only when an activity is given, with request code 1. The method
            // still returns false, because the answer arrives later through the activity's result
            // callback.
            activity?.let {
                ActivityCompat.requestPermissions(
                    it,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1
                )
            }
            return false
        }
        return true
    }

    /**
     * 显示通知，d 不为空时加载图片作为通知大图
     * @param title
     * @param text
     * @param d 图片地址
     * @param intent
     * @param id 通知id（点击 intent 的 requestCode 同用此id）
     */
    fun showNotification(title: String?, text: String?, d: String?, intent: PendingIntent?, id: Int = ++notificationId) {
        // Passing null means this path never prompts; it just drops the notification when
        // permission is missing.
        if (!hasPermission(null)) {
            return
        }
        LogUtils.i("showNotification")
        val context=MainApplication.instance

        var notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context,  "100")
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.img_notification)
        intent?.let {
            notificationBuilder.setContentIntent(intent)
        }

        // A null or blank URL skips image loading entirely.
        if (d != null && !d.isBlank()) {
            // 在协程中加载
            GlobalScope.launch {
                //加载封面图
                var bitmap: Bitmap?
                val imageLoader = ImageLoaderHolder.imageLoader
                val request = ImageRequest.Builder(
                    context
                ).data(d).build()
                // 获取 Drawable
                val imageResult = imageLoader.execute(request)
                // If loading yields no drawable, the notification is still posted, just without
                // the image.
                imageResult.drawable?.let { drawable ->
                    bitmap = drawable.toBitmap()
                    bitmap?.let {
                        //设置封面图到通知
                        notificationBuilder
                            .setLargeIcon(it)
                            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(it))
                    }
                }
                // The id was taken when the call was made, so notifications stack rather than
                // replace each other, and the tap intent made with the same id stays its own.
                notificationManager.notify(id, notificationBuilder.build())
            }
        } else {
             notificationManager.notify(id, notificationBuilder.build())
        }
    }
}
