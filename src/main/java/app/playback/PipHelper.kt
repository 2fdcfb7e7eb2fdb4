/*
 * Builds picture-in-picture parameters for the player: a 16:9 window with a single play or pause
 * action. Each action is a RemoteAction whose PendingIntent broadcasts "stopwatch_control" with
 * control_type 2, which StopwatchReceiver turns into a stopwatch signal. Both builders return null
 * below API 26.
 */
package app.playback

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import android.util.Rational
import androidx.annotation.DrawableRes
import app.controller.BaseBindingActivity
import app.main.MainApplication
import com.key.R

object PipHelper {

    /**
     * 创建画中画控制按钮
     */
    fun createControlAction(@DrawableRes icon: Int, title: String): RemoteAction? {
        // RemoteAction and PictureInPictureParams exist only from API 26 (O).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //生成按钮点击时发出的广播
            val intent = Intent("stopwatch_control").putExtra(
                "control_type",
                2
            )
            // Request code 4 with equal intents means every call resolves to the same
            // PendingIntent, and FLAG_IMMUTABLE keeps its extras fixed.
            val pendingIntent = MainApplication.instance2.run {
                PendingIntent.getBroadcast(
                    this, 4, intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }

            //创建一个带预制icon和文字的按钮
            val newIcon = MainApplication.instance2.run {
                Icon.createWithResource(this, icon)
            }
            return RemoteAction(newIcon, title, title, pendingIntent)
        }
        return null
    }

    /**
     * 构建画中画参数，并设置到页面上
     */
    fun buildPipParams(activity2: BaseBindingActivity<*, *>?, isPlaying: Boolean): PictureInPictureParams? {
        // 创建画中画的控制按钮
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The window is fixed at 16:9 with exactly one action, chosen only by isPlaying.
            val builder = PictureInPictureParams.Builder()
                .setAspectRatio(Rational(16, 9))
                .setActions(
                    listOf(
                        if (isPlaying) {
                            // The button shows the action it will take, so while playing it uses
                            // the pause image labelled Pause.
                            createControlAction(R.drawable.img_video_center_pause, "Pause")
                        } else {
                            // Play and pause send identical broadcasts; only icon and label
                            // differ, so the receiver reacts the same to both.
                            createControlAction(R.drawable.img_video_center_play, "Start")
                        }
                    )
                )
            val build = builder.build()
            // With a null activity the params are built and returned but applied to no window.
            activity2?.setPictureInPictureParams(build)
            return build
        }
        return null
    }

    /** [buildPipParams] under the player screen's name. */
    fun buildParams(activity: BaseBindingActivity<*, *>?, isPlaying: Boolean): PictureInPictureParams? =
        buildPipParams(activity, isPlaying)
}
