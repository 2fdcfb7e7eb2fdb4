package app.main

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.dialogs.PlayerManager
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The player of a short-video page: shows [coverImage] until playback starts and plays through
 * its own manager (key "MultiSampleVideo" + position + tag in [PlayerManager]), so pages do not
 * stop each other.
 */
class CoverVideoPlayer : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** The cover, kept in the player's thumb view. */
    var coverImage: ImageView? = null
        private set

    init {
        coverImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        setThumbImageView(coverImage)
    }

    val key: String get() = "MultiSampleVideo$playPosition$playTag"

    override fun getGSYVideoManager(): GSYVideoBaseManager = PlayerManager.getOrCreate(key)
}
