package app.main

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.dialogs.PlayerManager
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The player of the local/link player screen ([PlayerActivity]): plays [videoUrl] through its own
 * manager ("RM" in [PlayerManager]). Until the first frame a black [view] with [imgPlay] covers
 * the video; [imgReplay] shows when playback has ended and starts it again.
 */
class VideoPlayer : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @JvmField var videoUrl: String? = null

    fun setVideoUrl(url: String?) {
        videoUrl = url
    }

    lateinit var view: View
        private set
    lateinit var imgPlay: ImageView
        private set
    lateinit var imgReplay: ImageView
        private set

    override fun init(context: Context) {
        super.init(context)
        val size = (56 * resources.displayMetrics.density).toInt()
        view = View(context).apply { setBackgroundColor(Color.BLACK) }
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        imgPlay = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_media_play)
            setOnClickListener { startPlayLogic() }
        }
        addView(imgPlay, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        imgReplay = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_rotate)
            visibility = INVISIBLE
            setOnClickListener {
                visibility = INVISIBLE
                startPlayLogic()
            }
        }
        addView(imgReplay, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        imgReplay.visibility = VISIBLE
    }

    override fun getGSYVideoManager(): GSYVideoBaseManager = PlayerManager.getOrCreate(KEY)

    companion object {
        const val KEY = "RM"
    }
}
