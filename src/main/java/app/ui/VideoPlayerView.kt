/*
 * Extends the GSY StandardGSYVideoPlayer with its own controls: loading, error and retry layouts,
 * captions, speed, quality and subtitle pickers, a cast button, long-press 2x playback and a
 * network-speed readout. GSY plays fullscreen in a second instance of this class, so most methods
 * act through activePlayer(), and startWindowFullscreen copies the shared fields (subtitle path,
 * speed, definition, flags, view visibilities) into that instance while resolveNormalVideoShow
 * copies them back. Clicks reach onClick through debounced listeners; seeks and picker dialogs are
 * handled here, and the rest goes to the VideoClickListener. Seeks, drags and quality switches set
 * pendingReload, which changeUiToPlayingShow reports once to the listener and then clears.
 * speedTicker reposts itself on uiHandler to write a download rate into netErrorText until release
 * removes it.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.net.TrafficStats
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import android.os.VibrationEffect
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.app.MediaRouteButton

import com.apkfuns.logutils.LogUtils
import com.b.R
import com.key.R as KeyR
import com.b.R as GsyR
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import app.home.DelayedReload

import java.text.DecimalFormat

import app.dialog.ListAdapterItem
import app.dialog.LiveFunDialog

import model.Subtitle
import model.AppItem
import app.playback.PlaySourceLoader

import moe.codeest.enviews.ENDownloadView

import net.CaptionTextView

import app.binding3.BindingAdapters
import app.binding3.isSubtitle
import app.binding3.ToastUtils

import app.android.ClickDebouncer
import app.android.ResUtils

import app.main.PlayButtonView

import app.config2.AppConfig
import app.config2.AppState

import app.cast.CastController
import app.download2.SourceTags
import app.download2.TrafficBaseline

/**
 * The picker dialogs opened from onClick take this view as their selection listener, so every pick
 * comes back through onSettingSelected. The PlayButtonView listener always points at the normal
 * instance, because both fullscreen transitions pass the normal instance to setPlayLister and
 * clear the listener on the other instance.
 */
class VideoPlayerView : StandardGSYVideoPlayer, ListAdapterItem.SelectionListener,
    PlayButtonView.PlayListener {
    @JvmField var retryButton: Button? = null // 重试按钮
    @JvmField var feedbackText: TextView? = null // 反馈文本
    @JvmField var smallWindowButton: ImageView? = null
    @JvmField var playButton: PlayButtonView? = null // 播放键
    @JvmField var topLayout // 顶layout
            : LinearLayout? = null
    @JvmField var imageContainer: ConstraintLayout? = null
    @JvmField var loadingLayout // 播键加载发光环
            : LinearLayout? = null
    @JvmField var touchLayout: ConstraintLayout? = null
    @JvmField var touchText: TextView? = null
    @JvmField var dataNullLayout // 没有数据显示
            : LinearLayout? = null
    @JvmField var dataNullText: TextView? = null // 没数据TEXT
    @JvmField var ccButton: ImageView? = null // CC键
    @JvmField var tvButton // 投影设置（掉到UI层）
            : ImageView? = null
    @JvmField var loadingView: View? = null // 发光环
    @JvmField var firstOverlayView: View? = null
    @JvmField var secondOverlayView: View? = null
    @JvmField var centerLayout: LinearLayout? = null
    @JvmField var bottomLayout: LinearLayout? = null
    @JvmField var adContainer: ConstraintLayout? = null
    @JvmField var mediaContainer: LinearLayout? = null
    @JvmField var picContainer: RelativeLayout? = null
    @JvmField var picDataContainer: RelativeLayout? = null
    @JvmField var volumeImage // 声音的ICON
            : ImageView? = null
    @JvmField var brightnessProgressBar // 亮度进度条
            : ProgressBar? = null
    @JvmField var adCountDownText: TextView? = null // 片头广告播放倒计时
    @JvmField var adCountDownLayout: ConstraintLayout? = null // 片头广告播放倒计时
    @JvmField var backgroundView: View? = null // 中控背景图
    @JvmField var movieMode = false // 是否电影模式
    @JvmField var leftButton: ImageView? = null //  快退
    @JvmField var rightButton: ImageView? = null // 快进
    @JvmField var nextButton: ImageView? = null //  下一集
    @JvmField var startImageButton: ImageView? = null
    @JvmField var speedText: TextView? = null
    @JvmField var definitionText: TextView? = null
    @JvmField var anthologyText: TextView? = null
    @JvmField var castButton: MediaRouteButton? = null
    @JvmField var subtitleView: CaptionTextView? = null // 字幕
    @JvmField var serverText: TextView? = null // 换台服务器按钮
    @JvmField var closeAdButton: ImageView? = null //  结束广告按钮
    @JvmField var netErrorText: TextView? = null
    @JvmField var loadTipsText: TextView? = null // 加载视频信号
    /**
     * Holds the speed as a bare number with no trailing "X". onSettingSelected strips the X, and
     * the speed text adds it back for display. onSettingSelected and onTouch parse it as a Float
     * and fall back to 1.0 when the text is not a number.
     */
    @JvmField var speedValue = AppState.instance.strings.value.video_speed
    /**
     * Empty means no caption. The isSubtitle checks made after a seek drag or an instance switch
     * skip the caption reload when the path is empty.
     */
    @JvmField var subtitlePath: String? = ""
    /**
     * A non-zero value makes setPlayType hide the episode media and progress views, and makes the
     * anthology button open LiveFunDialog instead of the episode list.
     */
    @JvmField var playType: Int = 0 // 0: 剧集列表播放
    /**
     * This is one of the conditions for showing castButton. The button also needs
     * extraFeaturesEnabled, AppConfig.enableGoogleCast2 and CastController.castAvailable.
     */
    @JvmField var castEnabled: Boolean = true
    /**
     * Only in fullscreen: when false, the CC button shows a "no subtitle" toast instead of opening
     * the subtitle list.
     */
    @JvmField var subtitleEnabled: Boolean = false // 字幕启用
    /**
     * When true and not fullscreen, onInterceptTouchEvent stops the parent from taking over the
     * touch stream.
     */
    @JvmField var linkScrolling = false
    /**
     * When false, the definition button in fullscreen opens no picker.
     */
    @JvmField var upDownEnabled: Boolean = true
    /**
     * onSettingSelected compares this with the picked label to skip a reload of the same quality.
     * After a switch it is stored with spaces removed.
     */
    @JvmField var definition: String = "1080P" // 当前清晰度
    @JvmField var videoClickListener: VideoClickListener? = null
    /**
     * Set by seeks, drags and quality switches. The value is passed to onPlayingChanged and
     * onBufferingChanged, but only changeUiToPlayingShow resets it to false.
     */
    @JvmField var pendingReload: Boolean = false
    /**
     * Runs on the main looper, so views can be touched here. It ignores message.what and writes
     * message.obj as text into the netErrorText of whichever instance is active at delivery time.
     */
    @JvmField val uiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            if (activePlayer().netErrorText != null) {
                activePlayer().netErrorText!!.text = message.obj.toString()
            }
        }
    }

    /**
     * Each tick takes the bytes received since the previous tick from the device-wide TrafficStats
     * counter, moves TrafficBaseline.startRxBytes forward, and formats the result. Example:
     * 3,000,000 bytes divided by 3 gives 1,000,000, which falls in the middle band and is shown as
     * 1,000,000 / 1024 = "976 KB/s". A size of 2,097,152 gives "2.0 MB/s". A negative size falls
     * through to the empty string.
     */
    @JvmField var speedTicker: Runnable? = object : Runnable {
        override fun run() {
            val msg = uiHandler.obtainMessage()
            msg.what = 1
            val speedbytes = TrafficStats.getTotalRxBytes() - TrafficBaseline.startRxBytes
            // The baseline must move forward on every tick. Otherwise each reading would add up
            // all traffic since the baseline was first taken.
            TrafficBaseline.startRxBytes = TrafficStats.getTotalRxBytes()
            val size: Long = (speedbytes / 3)
            if (size in 0..1023) {
                msg.obj = size.toString() + " KB/s"
            } else if (size >= 1024 && size < 1048576) {
                msg.obj = (size / 1024).toString() + " KB/s"
            } else if (size >= 1048576 && size < 1048576 * 1024) {
                msg.obj = DecimalFormat("0.0").format(
                    (size / 1048576.0)
                ) + " MB/s"
            } else {
                msg.obj = ""
            }
            uiHandler.sendMessage(msg)
            // Once posted, the ticker keeps going every 1.5 s until release removes it from
            // uiHandler.
            uiHandler.postDelayed(this, 1500L)
        }
    }

    /**
     * Writes the flag on the active instance. The fullscreen transitions carry it between
     * instances, and changeUiToPlayingShow and those transitions read it to decide whether
     * castButton shows.
     */
    fun setCanShowGoogleCast(enable: Boolean) {
        activePlayer().castEnabled = enable
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // 有全屏播放器时操作它，否则操作自身
    private fun activePlayer(): VideoPlayerView = currentPlayer as VideoPlayerView

    /**
     * GSY calls this during construction. The views looked up below come from the layout chosen by
     * getLayoutId, so every lookup must follow super.init. isInEditMode skips setup for the layout
     * preview.
     */
    override fun init(context: Context) {
        if (isInEditMode) return
        super.init(context)
        // 监听音频焦点变化
        this.onAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> onGankAudio()
                AudioManager.AUDIOFOCUS_LOSS -> onLossAudio()
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> onLossTransientAudio()
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> onLossTransientCanDuck()
            }
        }
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT) // 画面样式
        // findViewById
        this.subtitleView = findViewById(R.id.sub_title)
        tvButton = findViewById(R.id.iv_open_tv)
        ccButton = findViewById(R.id.iv_open_cc)
        this.topLayout = findViewById(R.id.layout_top)
        netErrorText = findViewById(R.id.tv_load_net)
        loadTipsText = findViewById(R.id.tv_load_tips)
        dataNullText = findViewById(R.id.tv_data_null)
        loadingLayout = findViewById(R.id.loading)
        retryButton = findViewById(R.id.bt_restart)
        loadingView = findViewById(R.id.v_load)
        playButton = findViewById(R.id.start)
        centerLayout = findViewById(R.id.ly_center)
        bottomLayout = findViewById(R.id.layout_bottom1)
        startImageButton = findViewById(R.id.start_bt)
        leftButton = findViewById(R.id.iv_video_left)
        rightButton = findViewById(R.id.iv_video_right)
        castButton = findViewById(R.id.btnGoogleCast)
        mediaContainer = findViewById(R.id.ly_media)
        touchLayout = findViewById(R.id.clTouch)
        touchText = findViewById(R.id.tvTouch)
        picContainer = findViewById(R.id.ry_pic)
        picDataContainer = findViewById(R.id.ry_pic_data)
        dataNullLayout = findViewById(R.id.ly_data_null)
        feedbackText = findViewById(R.id.tv_feed) // 播放错误反馈按钮
        firstOverlayView = findViewById(R.id.view1) // 第一个隐藏视图
        secondOverlayView = findViewById(R.id.view2) // 第二个隐藏视图
        imageContainer = findViewById(R.id.clImg)
        smallWindowButton = findViewById(R.id.iv_small_window)
        backgroundView = findViewById(R.id.vBg20) // 获取 vBg 视图的引用
        // These !! accesses require every id above to exist in both the portrait and the landscape
        // layout, because init runs for both instances.
        loadTipsText!!.text = AppState.instance.strings.value.video_preparing
        dataNullText!!.text = AppState.instance.strings.value.video_data_null
        retryButton!!.text = AppState.instance.strings.value.c_retry
        touchText!!.text = AppState.instance.strings.value.video_long_touch_speed
        feedbackText!!.text = AppState.instance.strings.value.video_feedback
        BindingAdapters.setTextLines(feedbackText!!, false, true)

        // 投影设置
        val enableGoogleCast = CastController.castAvailable
        // Runs in both instances, and again in onConfigurationChanged.
        CastController.attachButton(castButton!!)
        // 给按钮设置500ms防抖,防止快速点击
        listOf<View?>(
            tvButton, ccButton, retryButton, startImageButton, leftButton, rightButton, feedbackText,
            smallWindowButton
        ).forEach {
            // The debouncer is given this view as the click target, so each accepted click reaches
            // onClick below.
            ClickDebouncer.setDebouncedClick(it, 500, this)
        }

        // 给字幕设置相同的时间轴同步器
        subtitleView!!.controller.player = this

        // 播放键回调
        playButton!!.setPlayLister(this)

        // When extra features are off and AppConfig.enableGoogleCast2 is on, the small-window,
        // cast and TV buttons start hidden. resolveNormalVideoShow and changeUiToPlayingShow can
        // show them again later.
        if (AppState.instance.extraFeaturesEnabled.value.not() && AppConfig.instance.enableGoogleCast2) {
            smallWindowButton!!.visibility = GONE
            castButton!!.visibility = GONE
            tvButton!!.visibility = GONE
        }
        // These views exist only in the landscape layout. In the normal instance their fields stay
        // null, so any code that touches them must first check mIfCurrentIsFullscreen or null, as
        // onConfigurationChanged does with nextButton.
        if (mIfCurrentIsFullscreen) { // 横屏
            this.speedText = findViewById(R.id.tv_speed)
            this.definitionText = findViewById(R.id.tv_def)
            serverText = findViewById(R.id.tv_server)
            anthologyText = findViewById(R.id.tv_anthology)
            nextButton = findViewById(R.id.iv_tv_next)
            adContainer = findViewById(R.id.clAd)
            val secondLayout: ConstraintLayout? = findViewById(R.id.ly2)
            this.adCountDownLayout = findViewById(R.id.clShowAdCountDown)
            this.adCountDownText = findViewById(R.id.tvShowAdCountDown)
            closeAdButton = findViewById(R.id.imgCloseAd)
            // A null adsEnabled counts as enabled here. The banner container stays visible only
            // when ads are enabled and showHorPlayerBannerAd is true, and it is hidden in every
            // other case.
            if (AppState.instance.adsEnabled.value != false) {
                if (!AppConfig.instance.showHorPlayerBannerAd)//横播，全局配置是否显示广告
                    adContainer!!.visibility = GONE
            } else adContainer!!.visibility = GONE

            // 给按钮设置500ms防抖,防止快速点击
            listOf<View?>(
                speedText,
                definitionText,
                serverText,
                anthologyText,
                nextButton,
                closeAdButton,
            ).forEach {
                ClickDebouncer.setDebouncedClick(it, 500, this)
            }
            anthologyText!!.text = AppState.instance.strings.value.video_anthology
            serverText!!.text = AppState.instance.strings.value.video_server
        }
    }

    /**
     * Always clears the caption line first. A path that passes isSubtitle is stored and loaded
     * into the caption view. Any other value tears down the caption controller's worker thread and
     * handler, and release does the same teardown.
     */
    fun setSubtitle(vodUrl: String?) {
        activePlayer().subtitleView!!.text = ""
        val isSubtitle = vodUrl.isSubtitle
        if (isSubtitle) {
            val view = activePlayer().subtitleView!!
            activePlayer().subtitlePath = vodUrl
            view.setSubtitlePath(vodUrl)
        } else {
            val controller = activePlayer().subtitleView!!.controller
            val thread = controller.handlerThread
            if (thread != null) {
                // The thread is quit and its reference dropped, so a later caption load does not
                // find this stopped thread still attached to the controller.
                thread.quit()
                controller.handlerThread = null
            }
            val handler = controller.handler
            if (handler != null) {
                // Removing pending callbacks stops an already queued caption update from firing
                // after the captions are cleared.
                handler.removeCallbacksAndMessages(null)
                controller.handler = null
            }
            controller.subtitles = null
            controller.currentSubtitle = null
            // Storing "" makes the later isSubtitle checks in onStopTrackingTouch and the
            // transitions skip the reload.
            activePlayer().subtitlePath = ""
        }
    }

    fun setLinkScroll(b: Boolean) {
        linkScrolling = b
    }

    fun setUpDown(b: Boolean) {
        upDownEnabled = b
    }

    fun setVideoClickListener(listener: VideoClickListener?) {
        videoClickListener = listener
    }

    /**
     * Stores the quality label and prepares the source on the active instance without starting it.
     * definitionText exists only in fullscreen, which is why the normal case touches the title
     * view instead.
     */
    fun setVideoData(vodData: Subtitle) {
        this.definition = vodData.label
        if (mIfCurrentIsFullscreen.not()) {
            mTitleTextView.visibility = GONE
        } else {
            definitionText!!.text = vodData.label
        }
        val showFirstFrame = AppState.instance.showFirstFrame.value
        // Only an explicit true prepares eagerly with setUp. False or null goes through GSY's
        // setUpLazy. In both cases hideQuickControls then removes the loading and error layouts.
        if (showFirstFrame == true) {
            activePlayer().setUp(vodData.url, mCache, vodData.title)
        } else {
            activePlayer().setUpLazy(vodData.url, mCache, null, null, vodData.title)
        }
        hideQuickControls()
    }

    /**
     * Unlike setVideoData, this prepares the url with caching off and starts playback straight
     * away.
     */
    fun playUrl(url: String, title: String?) {
        if (mIfCurrentIsFullscreen.not()) mTitleTextView.visibility = GONE
        activePlayer().setUp(url, false, title)
        activePlayer().startPlayLogic()
    }

    /**
     * Handles the three picker types opened from onClick: "cc" from the subtitle list, "def" from
     * the definition list and "speed" from the speed list. Any other type is ignored.
     */
    override fun onSettingSelected(type: String, vodData: Subtitle) {
        when (type) {
            "cc" -> {
                // Remembers the chosen language before loading. The context must be a
                // PlayerActivity, or the cast throws.
                AppConfig.instance.selectLang = vodData.label
                // The track's archive is fetched and unpacked as for the portrait list.
                PlaySourceLoader.loadSubtitle((context as PlayerActivity).getViewModel(), this, AppItem(vodData.title, vodData.path, "app"))
            }
            "def" -> {
                // A pick is ignored when it matches the current quality, and also when the player
                // is neither playing nor paused.
                if (this.definition != vodData.label) {
                    if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                        activePlayer().pendingReload = true
                        onVideoPause()
                        // The position is read after the pause and before the media player is
                        // released, so DelayedReload receives it 500 ms later and can resume from
                        // that point.
                        val currentPosition = this.mCurrentPosition
                        getGSYVideoManager().releaseMediaPlayer()
                        cancelProgressTimer()
                        hideAllWidget()
                        // The no-argument Handler posts on the calling thread's looper.
                        Handler().postDelayed(DelayedReload(this, vodData, currentPosition), 500)
                        // Spaces are removed for storage and display. For example, "1080 P" is
                        // stored and shown as "1080P".
                        this.definition = vodData.label.replace(" ", "")
                        definitionText!!.text = this.definition
                    }
                }
            }
            "speed" -> {
                // Example: the label "1.5X" stores "1.5", shows "1.5X" and plays at 1.5. A label
                // that is not a number makes toFloat throw, so playback falls back to 1.0 while
                // the text still shows the label.
                speedValue = vodData.label.replace("X", "")
                speedText!!.text = "${speedValue}X"
                try {
                    currentPlayer.setSpeed(speedValue.toFloat())
                } catch (e: Exception) {
                    currentPlayer.setSpeed(1.0f)
                }
            }
        }
    }

    /**
     * The chosen layout decides which optional fields init can fill, because only the landscape
     * layout has the picker and ad views.
     */
    override fun getLayoutId(): Int = if (mIfCurrentIsFullscreen) R.layout.sample_video_land else R.layout.sample_video_normal

    /**
     * super.onClick runs first, so GSY's own handling of its views happens before the checks
     * below.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        //判断开始键的状态
        if (v.id == R.id.start && videoClickListener != null) {
            //判断是否是播放状态
            if (activePlayer().mCurrentState == CURRENT_STATE_PAUSE) {
                videoClickListener!!.onToggleStart(false)
            } else if (activePlayer().mCurrentState == CURRENT_STATE_PLAYING) {
                videoClickListener!!.onToggleStart(true)
            }
        }
        // These ids exist only in the landscape layout, so they are checked only in fullscreen.
        if (mIfCurrentIsFullscreen) {
            val tags = SourceTags.sourceTags
            if (v.id == R.id.iv_tv_next) {
                // In movie mode the next button skips 5,000 ms ahead instead of asking the
                // listener for the next episode. For example, at 42,000 ms it seeks to 47,000 ms.
                if (movieMode) seekTo(currentPositionWhenPlaying + 5000) else videoClickListener!!.onClick(v)
            } else if (v.id == R.id.tv_speed) {
                // Each picker is looked up by its index into SourceTags.sourceTags: 0 for speed, 1
                // for definition and 5 for subtitles.
                ListAdapterItem(1, tags[0]).apply {
                    selectionListener = this@VideoPlayerView
                }.show(context as FragmentActivity)
            } else if (v.id == R.id.tv_def) {
                if (upDownEnabled) {
                    ListAdapterItem(1, tags[1]).apply {
                        selectionListener = this@VideoPlayerView
                    }.show(context as FragmentActivity)
                }
            } else if (v.id == R.id.tv_server) {
                videoClickListener!!.onClick(v)
            } else if (v.id == R.id.tv_anthology) {
                if (playType == 0) {
                    // The episode dialog gets no selection listener, so its picks do not pass
                    // through onSettingSelected.
                    ListAdapterItem(1, "dlgEpisodes").show(context as FragmentActivity)
                } else {
                    LiveFunDialog().show(context as FragmentActivity)
                }
            } else if (v.id == R.id.imgCloseAd) {
                // Closing the ad removes its child views as well as hiding the container. It stays
                // empty for the rest of this instance's life.
                adContainer!!.removeAllViews()
                adContainer!!.visibility = GONE
            }
        }
        // These branches use videoClickListener with !!, so the listener must be set before the
        // player takes clicks.
        if (v.id == R.id.iv_small_window) {
            videoClickListener!!.onClick(v)
        } else if (v.id == R.id.iv_open_tv) {
            videoClickListener!!.onClick(v)
        } else if (v.id == R.id.iv_open_cc) {
            // In fullscreen the CC button opens the subtitle list. In portrait the click goes to
            // the listener.
            if (mIfCurrentIsFullscreen) {
                if (subtitleEnabled) {
                    val tags = SourceTags.sourceTags
                    ListAdapterItem(1, tags[5]).apply {
                        selectionListener = this@VideoPlayerView
                    }.show(context as FragmentActivity)

                } else ToastUtils.show(Toast.LENGTH_SHORT, AppState.instance.strings.value.video_sub_null)
            } else videoClickListener!!.onClick(v)
        } else if (v.id == R.id.back) {
            // In fullscreen only super.onClick handles the back click.
            if (!mIfCurrentIsFullscreen) videoClickListener!!.onClick(v)
        } else if (v.id == R.id.bt_restart) {
            videoClickListener!!.onClick(v)
        } else if (v.id == R.id.start_bt) {
            //判断是否是播放状态
            if (mCurrentState == CURRENT_STATE_PAUSE) {
                onVideoResume(false) //暂停中则恢复播放
            } else {
                onVideoPause() //暂停键点击
            }
            videoClickListener!!.onClick(v)
        } else if (v.id == R.id.iv_video_left) {
            // Seeks are skipped after playback completes. Otherwise they move 10,000 ms from the
            // current position; for example, 65,000 ms becomes 55,000 on the left button and
            // 75,000 on the right. pendingReload makes the next playing show report the seek.
            if (mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
                activePlayer().pendingReload = true
                seekTo(currentPositionWhenPlaying - 10000)
            }
        } else if (v.id == R.id.iv_video_right) {
            if (mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
                activePlayer().pendingReload = true
                seekTo(currentPositionWhenPlaying + 10000)
            }
        } else if (v.id == R.id.tv_feed) videoClickListener!!.onClick(v)
    }

    /**
     * onToggleStart gets false when the player is paused and true when it is playing.
     * onPlayingChanged and onBufferingChanged receive pendingReload, not whether playback is
     * running.
     */
    interface VideoClickListener {
        fun onToggleStart(pause: Boolean)
        fun onClick(view: View)
        fun onPlayingChanged(isPlaying: Boolean)
        fun onBufferingChanged(isBuffering: Boolean)
    }

    /**
     * 切换播放/暂停
     */
    override fun clickStartIcon() {
        super.clickStartIcon()
    }

    override fun setProgressAndTime(
        progress: Long, secProgress: Long, currentTime: Long, totalTime: Long, seek: Boolean,
    ) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, seek)
    }

    /**
     * Attaches the cast button again after every configuration change. nextButton exists only in
     * the landscape layout, so the null check guards the fullscreen views. The anthology button
     * hides in movie mode, and the speed and definition texts are rewritten from the stored
     * fields.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val enableGoogleCast = CastController.castAvailable
        CastController.attachButton(castButton!!)
        if (mIfCurrentIsFullscreen && nextButton != null) {
            if (movieMode) {
                anthologyText!!.visibility = GONE
            } else {
                anthologyText!!.visibility = VISIBLE
            }
            definitionText!!.text = definition
            speedText!!.text = speedValue + "X"
        }
    }

    // 隐藏加载与错误布局
    fun hideQuickControls() {
        // INVISIBLE keeps the loading layout's space, while the others are GONE. showLoadingLayout
        // treats either value as hidden.
        activePlayer().loadingLayout!!.visibility = INVISIBLE
        activePlayer().retryButton!!.visibility = GONE
        activePlayer().dataNullLayout!!.visibility = GONE
        activePlayer().loadingView!!.visibility = GONE
    }

    override fun getEnlargeImageRes(): Int = KeyR.drawable.img_video_full

    override fun getShrinkImageRes(): Int = KeyR.drawable.img_video_full

    /**
     * Only fullscreen reacts. Unlocking swaps the icon and shows the bottom bar, top bar, bottom
     * progress and start button again. Locking swaps the icon and hides every widget.
     */
    override fun lockTouchLogic() {
        if (mIfCurrentIsFullscreen) if (mLockCurScreen) {
            mLockScreen.setImageResource(KeyR.drawable.video_img_lock_open)
            mLockCurScreen = false
            setViewShowState(mBottomContainer, VISIBLE)
            setViewShowState(mTopContainer, VISIBLE)
            setViewShowState(mBottomProgressBar, VISIBLE)
            setViewShowState(mStartButton, VISIBLE)
        } else {
            mLockScreen.setImageResource(KeyR.drawable.video_img_lock_close)
            mLockCurScreen = true
            hideAllWidget()
        }
    }

    /**
     * After a seek-bar drag ends, the caption path is handed to the caption view again, and
     * pendingReload makes the next playing show report the seek.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        super.onStopTrackingTouch(seekBar)
        if (activePlayer().subtitlePath.isSubtitle) activePlayer().subtitleView!!.setSubtitlePath(activePlayer().subtitlePath)
        activePlayer().pendingReload = true
    }

    /**
     * The result of super.onTouch is always returned, so GSY's gestures keep working while the
     * speed is reset here.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Lifting the finger on the surface ends the 2x speed set by touchLongPress and returns to
        // the picked speed (1x when the label holds no number).
        if (movieMode && v.id == R.id.surface_container && event.action == MotionEvent.ACTION_UP) {
            activePlayer().touchLayout!!.visibility = GONE
            currentPlayer.setSpeed(speedValue.toFloatOrNull() ?: 1.0f)
        }
        return super.onTouch(v, event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // This request is repeated for every intercepted event, because a parent may clear it at
        // the end of a gesture. The event still goes through super afterwards.
        if (linkScrolling && !isIfCurrentIsFullscreen) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onGankAudio() {
        super.onGankAudio()
    }

    override fun onLossTransientAudio() {
        super.onLossTransientAudio()
    }

    override fun onLossTransientCanDuck() {
        super.onLossTransientCanDuck()
    }

    override fun onLossAudio() {
        super.onLossAudio()
    }

    /**
     * Receives the fullscreen instance and copies its state back into this normal instance,
     * mirroring startWindowFullscreen. The three dialogs are dismissed on the instance being left,
     * so none stays open over the normal view.
     */
    override fun resolveNormalVideoShow(
        oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?,
    ) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        if (gsyVideoPlayer != null) {
            val videoPlayerView: VideoPlayerView = gsyVideoPlayer as VideoPlayerView
            videoPlayerView.dismissProgressDialog()
            videoPlayerView.dismissVolumeDialog()
            videoPlayerView.dismissBrightnessDialog()
            subtitlePath = videoPlayerView.subtitlePath
            speedValue = videoPlayerView.speedValue
            definition = videoPlayerView.definition
            upDownEnabled = videoPlayerView.upDownEnabled
            this.subtitleEnabled = videoPlayerView.subtitleEnabled
            castEnabled = videoPlayerView.castEnabled
            pendingReload = videoPlayerView.pendingReload
            // The caption view restarts from the view model's startTime. The context must be a
            // PlayerActivity.
            this.subtitleView!!.setTime((context as PlayerActivity).getViewModel().startTime)
            // The cast button shows only when extra features, castEnabled, enableGoogleCast2 and
            // CastController.castAvailable are all true.
            if (AppState.instance.extraFeaturesEnabled.value && castEnabled && AppConfig.instance.enableGoogleCast2) {
                if (CastController.castAvailable) {
                    castButton!!.visibility = VISIBLE
                } else {
                    castButton!!.visibility = GONE
                }
            } else castButton!!.visibility = GONE

            loadingLayout!!.visibility = videoPlayerView.loadingLayout!!.visibility
            retryButton!!.visibility = videoPlayerView.retryButton!!.visibility
            loadingView!!.visibility = videoPlayerView.loadingView!!.visibility
            topLayout!!.visibility = videoPlayerView.topLayout!!.visibility
            ccButton!!.visibility = videoPlayerView.ccButton!!.visibility
            tvButton!!.visibility = videoPlayerView.tvButton!!.visibility
            firstOverlayView!!.visibility = videoPlayerView.firstOverlayView!!.visibility
            secondOverlayView!!.visibility = videoPlayerView.secondOverlayView!!.visibility
            imageContainer!!.visibility = videoPlayerView.imageContainer!!.visibility
            // The caption path is loaded again only when the copied path passes isSubtitle.
            if (this.subtitlePath.isSubtitle) subtitleView!!.setSubtitlePath(
                videoPlayerView.subtitlePath
            )
            this.subtitleView!!.visibility = videoPlayerView.subtitleView!!.visibility
            leftButton!!.visibility = videoPlayerView.leftButton!!.visibility
            rightButton!!.visibility = videoPlayerView.rightButton!!.visibility
            mTitleTextView.text = videoPlayerView.mTitleTextView.text
            // The title is copied for reuse but stays hidden while not fullscreen.
            mTitleTextView.visibility = GONE
            playButton!!.visibility = videoPlayerView.playButton!!.visibility
            // The play-button listener returns to this instance, and the fullscreen button loses
            // it, so only one button reports.
            playButton!!.setPlayLister(this)
            // For non-zero playType, setPlayType hid these progress views, so their states are
            // copied rather than left at the layout defaults.
            if (playType != 0) {
                mediaContainer!!.visibility = videoPlayerView.mediaContainer!!.visibility
                picDataContainer!!.visibility = videoPlayerView.picDataContainer!!.visibility
                mCurrentTimeTextView.visibility = videoPlayerView.mCurrentTimeTextView.visibility
                mTotalTimeTextView.visibility = videoPlayerView.mTotalTimeTextView.visibility
                mProgressBar.visibility = videoPlayerView.mProgressBar.visibility
            }
            videoPlayerView.playButton!!.setPlayLister(null)
            // In picture-in-picture the caption shrinks to 8sp and the picture container hides.
            // Otherwise the caption goes back to 14sp, and the controls follow three cases in
            // order: loading shown, retry shown, or normal playback with the full control set.
            if ((context as Activity).isInPictureInPictureMode) {
                subtitleView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                picContainer!!.visibility = GONE
            } else {
                picContainer!!.visibility = VISIBLE
                if (loadingLayout!!.visibility == VISIBLE) {
                    smallWindowButton!!.visibility = GONE
                    backgroundView!!.visibility = GONE
                    centerLayout!!.visibility = INVISIBLE
                } else if (retryButton!!.visibility == VISIBLE) {
                    leftButton!!.visibility = GONE
                    rightButton!!.visibility = GONE
                    smallWindowButton!!.visibility = GONE
                    backgroundView!!.visibility = GONE
                    centerLayout!!.visibility = GONE
                    playButton!!.visibility = GONE
                    topLayout!!.visibility = GONE
                } else {
                    leftButton!!.visibility = VISIBLE
                    rightButton!!.visibility = VISIBLE
                    if (AppState.instance.extraFeaturesEnabled.value) smallWindowButton!!.visibility = VISIBLE
                    backgroundView!!.visibility = VISIBLE
                    centerLayout!!.visibility = VISIBLE
                    playButton!!.visibility = VISIBLE
                    topLayout!!.visibility = VISIBLE
                    startImageButton!!.visibility = VISIBLE
                }
                subtitleView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
        }
    }


    /**
     * The dialog is built once and then reused. It covers this view's full size at its screen
     * position, with TOP|START gravity. The window flags make it non-focusable, non-touch-modal
     * and non-touchable, so swipes still reach the player beneath. -2 is WRAP_CONTENT, the same
     * constant showBrightnessDialog names.
     */
    override fun showVolumeDialog(f2: Float, i: Int) {
        if (mVolumeDialog == null) {
            val localView = LayoutInflater.from(activityContext)
                .inflate(R.layout.video_volume_dialog1, null)
            // The drawable and bar are used only when the layout's volumeProgressId view really is
            // a ProgressBar.
            if (localView.findViewById<View?>(volumeProgressId) is ProgressBar) {
                mDialogVolumeProgressBar = localView.findViewById(volumeProgressId)
                if ((mVolumeProgressDrawable != null) && (mDialogVolumeProgressBar != null)) mDialogVolumeProgressBar!!.progressDrawable =
                    mVolumeProgressDrawable
            }
            volumeImage = localView.findViewById(R.id.iv_volume)
            mVolumeDialog = Dialog(activityContext, GsyR.style.video_style_dialog_progress)
            mVolumeDialog!!.setContentView(localView)
            mVolumeDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            mVolumeDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            mVolumeDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            mVolumeDialog!!.window!!.setLayout(-2, -2)
            val localLayoutParams = mVolumeDialog!!.window!!.attributes
            localLayoutParams.gravity = Gravity.TOP or Gravity.START
            localLayoutParams.width = width
            localLayoutParams.height = height
            val arrayOfInt = IntArray(2)
            getLocationOnScreen(arrayOfInt)
            localLayoutParams.x = arrayOfInt[0]
            localLayoutParams.y = arrayOfInt[1]
            mVolumeDialog!!.window!!.attributes = localLayoutParams
        }
        if (!mVolumeDialog!!.isShowing) mVolumeDialog!!.show()
        if (mDialogVolumeProgressBar != null) mDialogVolumeProgressBar!!.progress = i
        // Icon bands: above 70 uses img_volume1, 41–70 uses img_volume2, 1–40 uses img_volume3,
        // and 0 or below uses the muted icon. For example, i = 50 shows img_volume2.
        if (i > 70) {
            volumeImage!!.setImageResource(KeyR.drawable.img_volume1)
        } else if (i > 40) {
            volumeImage!!.setImageResource(KeyR.drawable.img_volume2)
        } else if (i > 0) {
            volumeImage!!.setImageResource(KeyR.drawable.img_volume3)
        } else {
            volumeImage!!.setImageResource(KeyR.drawable.img_volume_close)
        }
    }


    override fun release() {
        // Tears down the caption controller the same way setSubtitle does for a non-subtitle
        // value, before GSY's own release runs.
        val controller = subtitleView!!.controller
        Log.d("c", "destroy: ")
        val thread = controller.handlerThread
        if (thread != null) {
            thread.quit()
            controller.handlerThread = null
        }
        val handler = controller.handler
        if (handler != null) {
            handler.removeCallbacksAndMessages(null)
            controller.handler = null
        }
        controller.subtitles = null
        controller.currentSubtitle = null
        super.release()
        // The ticker is removed by reference, and then every remaining message is dropped,
        // including speed texts not yet delivered. Setting speedTicker to null makes speedRunnable
        // throw after release.
        speedTicker?.let { uiHandler.removeCallbacks(it) }
        uiHandler.removeCallbacksAndMessages(null)
        speedTicker = null
    }

    /**
     * On a locked fullscreen screen, a tap only shows the lock icon again. A fullscreen error that
     * did not come from the surface hides the controls when the bottom bar is visible and
     * otherwise shows the top layout.
     */
    override fun onClickUiToggle(e: MotionEvent) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE)
            return
        }
        if (mIfCurrentIsFullscreen && !mSurfaceErrorPlay && mCurrentState == CURRENT_STATE_ERROR) {
            if (mBottomContainer != null) {
                if (mBottomContainer.visibility == VISIBLE) changeUiToPlayingClear()
                else activePlayer().topLayout!!.visibility = VISIBLE
            }
        } else {
            // For the preparing, playing, paused, completed and buffering states, a tap flips
            // between the Clear and Show variant, based on whether the bottom bar is currently
            // visible. Other states do nothing.
            if (mCurrentState == CURRENT_STATE_PREPAREING) {
                if (mBottomContainer != null) {
                    if (mBottomContainer.visibility == VISIBLE) {
                        changeUiToPrepareingClear()
                    } else {
                        changeUiToPreparingShow()
                    }
                }
            } else if (mCurrentState == CURRENT_STATE_PLAYING) {
                if (mBottomContainer != null) {
                    if (mBottomContainer.visibility == VISIBLE) {
                        changeUiToPlayingClear()
                    } else {
                        changeUiToPlayingShow()
                    }
                }
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                if (mBottomContainer != null) {
                    if (mBottomContainer.visibility == VISIBLE) {
                        changeUiToPauseClear()
                    } else {
                        changeUiToPauseShow()
                    }
                }
            } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                if (mBottomContainer != null) {
                    if (mBottomContainer.visibility == VISIBLE) {
                        changeUiToCompleteClear()
                    } else {
                        changeUiToCompleteShow()
                    }
                }
            } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                if (mBottomContainer != null) {
                    if (mBottomContainer.visibility == VISIBLE) {
                        changeUiToPlayingBufferingClear()
                    } else {
                        changeUiToPlayingBufferingShow()
                    }
                }
            }
        }
    }

    /**
     * While the play button is visible and the player is playing, buffering or paused,
     * picture-in-picture hides the overlay controls and returns early, so startImageButton is left
     * hidden. Outside PiP the seek buttons show, retry and the glow ring hide, and the background
     * and small-window button follow centerLayout. A hidden play button hides them all.
     */
    override fun refreshControlVisibility(userTouchMoveCount: Int) {
        if (activePlayer().playButton!!.visibility == VISIBLE) {
            if (activePlayer().currentState == CURRENT_STATE_PLAYING || activePlayer().currentState == CURRENT_STATE_PLAYING_BUFFERING_START || activePlayer().currentState == CURRENT_STATE_PAUSE) {
                if ((context as Activity).isInPictureInPictureMode) {
                    if (!mIfCurrentIsFullscreen) activePlayer().smallWindowButton!!.visibility = INVISIBLE
                    activePlayer().backgroundView!!.visibility = INVISIBLE
                    activePlayer().startImageButton!!.visibility = INVISIBLE
                    activePlayer().leftButton!!.visibility = INVISIBLE
                    activePlayer().rightButton!!.visibility = INVISIBLE
                    return
                } else {
                    activePlayer().leftButton!!.visibility = VISIBLE
                    activePlayer().rightButton!!.visibility = VISIBLE
                    activePlayer().retryButton!!.visibility = GONE
                    activePlayer().loadingView!!.visibility = GONE
                }

                if (activePlayer().centerLayout!!.visibility == VISIBLE) {
                    activePlayer().backgroundView!!.visibility = VISIBLE
                    if (!mIfCurrentIsFullscreen) { //全屏不允许操作
                        // The small-window button appears only in portrait, on API 26 or higher,
                        // with extra features on.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppState.instance.extraFeaturesEnabled.value) {
                            activePlayer().smallWindowButton!!.visibility = VISIBLE
                        } else activePlayer().smallWindowButton!!.visibility = GONE
                    }
                }
            }
            activePlayer().startImageButton!!.visibility = VISIBLE
        } else {
            if (!mIfCurrentIsFullscreen) activePlayer().smallWindowButton!!.visibility = INVISIBLE
            activePlayer().backgroundView!!.visibility = INVISIBLE
            activePlayer().startImageButton!!.visibility = INVISIBLE
            activePlayer().leftButton!!.visibility = INVISIBLE
            activePlayer().rightButton!!.visibility = INVISIBLE
        }
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        // Resets the shown progress and time to zero when the completion controls appear.
        setTextAndProgress(0, true)
    }

    /**
     * Both start buttons show the pause drawable while the active player is playing. Every other
     * state, including errors, shows the play drawable.
     */
    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val mImageView = mStartButton as ImageView
            if (activePlayer().mCurrentState == CURRENT_STATE_PLAYING) {
                activePlayer().startImageButton!!.setImageResource(R.drawable.video_click_pause_rewrite)
                mImageView.setImageResource(R.drawable.video_click_pause_rewrite)
            } else if (activePlayer().mCurrentState == CURRENT_STATE_ERROR) {
                activePlayer().startImageButton!!.setImageResource(R.drawable.video_click_play_rewrite)
                mImageView.setImageResource(R.drawable.video_click_play_rewrite)
            } else {
                activePlayer().startImageButton!!.setImageResource(R.drawable.video_click_play_rewrite)
                mImageView.setImageResource(R.drawable.video_click_play_rewrite)
            }
        }
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        LogUtils.i("changeUiToNormal")
    }

    /**
     * Sets the views directly instead of calling super. The bottom bar and start button stay
     * hidden during preparation, and the lock icon is GONE. The ENDownloadView animation starts
     * only when its currentState is 0.
     */
    override fun changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE)
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mLoadingProgressBar, VISIBLE)
        setViewShowState(mThumbImageViewLayout, INVISIBLE)
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mLockScreen, GONE)
        if (mLoadingProgressBar is ENDownloadView && (mLoadingProgressBar as ENDownloadView).currentState == 0) (mLoadingProgressBar as ENDownloadView).start()
        LogUtils.i("changeUiToPreparingShow")
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (activePlayer().videoClickListener != null) {
            // Reports pendingReload to the listener and then clears it, so each seek or quality
            // switch is reported once, on the first playing show after it.
            activePlayer().videoClickListener!!.onPlayingChanged(activePlayer().pendingReload)
            activePlayer().pendingReload = false
        }
        activePlayer().startImageButton!!.isClickable = true
        hideLockedControls()
        activePlayer().centerLayout!!.visibility = VISIBLE
        activePlayer().bottomLayout!!.visibility = VISIBLE
        hideQuickControls()
        activePlayer().ccButton!!.visibility = VISIBLE
        if (playType == 0) activePlayer().mediaContainer!!.visibility =
            VISIBLE
        // The TV and cast buttons appear only with extra features on. The cast button also needs
        // castEnabled, castAvailable and enableGoogleCast2.
        if (AppState.instance.extraFeaturesEnabled.value) {
            activePlayer().tvButton!!.visibility = VISIBLE
            if (castEnabled && CastController.castAvailable && AppConfig.instance.enableGoogleCast2) {
                activePlayer().castButton!!.visibility = VISIBLE
            }
        }
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        // Reports pendingReload without clearing it, so the next playing show reports the same
        // value again.
        if (activePlayer().videoClickListener != null) activePlayer().videoClickListener!!.onBufferingChanged(activePlayer().pendingReload)
        LogUtils.d("缓冲")
        activePlayer().retryButton!!.visibility = GONE
        activePlayer().loadingView!!.visibility = GONE
        hideLockedControls()
        if (playType == 0) activePlayer().mediaContainer!!.visibility =
            INVISIBLE
        activePlayer().leftButton!!.visibility = INVISIBLE
        activePlayer().rightButton!!.visibility = INVISIBLE
        // The start button stays unclickable during buffering until changeUiToPlayingShow or
        // changeUiToPauseShow enables it again.
        activePlayer().startImageButton!!.isClickable = false
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        // Clicks are enabled again only when the view has a measured height, so an unmeasured
        // instance keeps the start button disabled.
        if (measuredHeight > 0) activePlayer().startImageButton!!.isClickable = true
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        // Like the complete-show state, this resets the progress and time to zero.
        setTextAndProgress(0, true)
    }

    override fun showProgressDialog(
        deltaX: Float, seekTime: String?, seekTimePosition: Long,
        totalTime: String?, totalTimeDuration: Long,
    ) {
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration)
        // A swipe seek opens this dialog, so it marks pendingReload the same way the seek bar
        // does.
        activePlayer().pendingReload = true
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
    }

    /**
     * Called after the playing and buffering UI updates, so a locked screen stays clear even after
     * those updates have shown the controls. The lock is read from this instance, while the hiding
     * applies to the active one.
     */
    fun hideLockedControls() {
        if (mLockCurScreen) {
            activePlayer().hideAllWidget()
            activePlayer().leftButton!!.visibility = INVISIBLE
            activePlayer().rightButton!!.visibility = INVISIBLE
        }
    }

    /**
     * Stored on this instance and copied to the fullscreen one by startWindowFullscreen. A
     * non-zero type hides the episode media, picture data, time texts and progress bar, and keeps
     * the start button shown.
     */
    fun setPlayType(type: Int) {
        playType = type
        if (type != 0) {
            activePlayer().mediaContainer!!.visibility = GONE
            activePlayer().picDataContainer!!.visibility = GONE
            activePlayer().mCurrentTimeTextView.visibility = INVISIBLE
            activePlayer().mTotalTimeTextView.visibility = INVISIBLE
            activePlayer().mProgressBar.visibility = INVISIBLE
            activePlayer().startImageButton!!.visibility = VISIBLE
        }
    }

    // 显示加载布局
    fun showLoadingLayout() {
        // The stop-and-release sequence runs only when the loading layout is not already shown and
        // the player is playing or paused, so repeated calls do not reset again. The hiding below
        // runs on every call.
        if (activePlayer().loadingLayout!!.visibility == INVISIBLE || activePlayer().loadingLayout!!.visibility == GONE) {
            if (activePlayer().mCurrentState == CURRENT_STATE_PLAYING || activePlayer().mCurrentState == CURRENT_STATE_PAUSE) {
                activePlayer().onVideoPause()
                activePlayer().onVideoReset()
                activePlayer().releaseVideos()
                activePlayer().cancelProgressTimer()
                activePlayer().changeUiToPrepareingClear()
            }
            activePlayer().topLayout!!.visibility = VISIBLE
            activePlayer().ccButton!!.visibility = GONE
            activePlayer().tvButton!!.visibility = GONE
            activePlayer().castButton!!.visibility = GONE
            activePlayer().loadingLayout!!.visibility = VISIBLE
        }
        activePlayer().subtitleView!!.text = ""
        activePlayer().retryButton!!.visibility = GONE
        activePlayer().dataNullLayout!!.visibility = GONE
        activePlayer().loadingView!!.visibility = GONE
        if (!mIfCurrentIsFullscreen) {
            activePlayer().smallWindowButton!!.visibility = INVISIBLE
        } else {
            activePlayer().bottomLayout!!.visibility = GONE
        }
        activePlayer().centerLayout!!.visibility = INVISIBLE
        activePlayer().leftButton!!.visibility = INVISIBLE
        activePlayer().rightButton!!.visibility = INVISIBLE
        activePlayer().playButton!!.visibility = INVISIBLE
        activePlayer().imageContainer!!.visibility = GONE
    }

    fun showErrorLayout() {
        // The retry set appears only when the player is not preparing, playing or buffering. In
        // those states the call only hides the seek and play controls, so playback keeps its
        // picture.
        if (activePlayer().currentState != CURRENT_STATE_PREPAREING && activePlayer().currentState != CURRENT_STATE_PLAYING && activePlayer().currentState != CURRENT_STATE_PLAYING_BUFFERING_START) {
            activePlayer().loadingLayout!!.visibility = INVISIBLE
            activePlayer().retryButton!!.visibility = VISIBLE
            activePlayer().ccButton!!.visibility = GONE
            activePlayer().tvButton!!.visibility = GONE
            activePlayer().castButton!!.visibility = GONE
            activePlayer().topLayout!!.visibility = VISIBLE
            activePlayer().loadingView!!.visibility = VISIBLE
            activePlayer().mLockScreen.visibility = GONE
        }

        if (!mIfCurrentIsFullscreen) activePlayer().smallWindowButton!!.visibility = INVISIBLE
        activePlayer().leftButton!!.visibility = INVISIBLE
        activePlayer().rightButton!!.visibility = INVISIBLE
        activePlayer().playButton!!.visibility = INVISIBLE
    }

    /**
     * Stops and releases the source before showLoadingLayout, then hides the lock, CC, TV and cast
     * buttons and clears the title.
     */
    fun resetPlayer() {
        activePlayer().onVideoPause()
        activePlayer().onVideoReset()
        activePlayer().releaseVideos()
        activePlayer().cancelProgressTimer()
        showLoadingLayout()
        activePlayer().mLockScreen.visibility = GONE
        activePlayer().ccButton!!.visibility = GONE
        activePlayer().tvButton!!.visibility = GONE
        activePlayer().castButton!!.visibility = GONE
        activePlayer().mTitleTextView.text = ""
    }

    fun setIsMovie(isMovie: Boolean) {
        movieMode = isMovie
    }

    override fun touchDoubleUp(e: MotionEvent) {
        super.touchDoubleUp(e)
        // Uses the same mapping as the start button in onClick, and requires a listener.
        if (activePlayer().mCurrentState == CURRENT_STATE_PAUSE) {
            activePlayer().videoClickListener!!.onToggleStart(false)
        } else if (activePlayer().mCurrentState == CURRENT_STATE_PLAYING) {
            activePlayer().videoClickListener!!.onToggleStart(true)
        }
    }

    // 长按反馈
    override fun touchLongPress(e: MotionEvent) {
        super.touchLongPress(e)
        // Long press works only in movie mode. It vibrates, plays at 2x and shows the hint for 3
        // s, and onTouch returns to the picked speed on ACTION_UP.
        if (movieMode) {
            activePlayer().touchLayout!!.visibility = VISIBLE
            val activity = context
            // On API 31 and higher the vibrator comes from VibratorManager. Older releases ask for
            // the vibrator service directly. Both vibrate once for 200 ms.
            val defaultVibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (activity.getSystemService("vibrator_manager") as VibratorManager).defaultVibrator
            } else {
                activity.getSystemService("vibrator") as Vibrator
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                defaultVibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                defaultVibrator.vibrate(200L)
            }
            currentPlayer.setSpeed(2.0f)
            // The hint hides after 3,000 ms even if the finger is still down, while the 2x speed
            // lasts until onTouch sees ACTION_UP.
            Handler().postDelayed(
                {
                    activePlayer().touchLayout!!.visibility = GONE
                }, 3000)

        }
    }

    /**
     * Built once like the volume dialog, but anchored with END|TOP gravity. The fraction is turned
     * into a percentage; for example, f = 0.45 sets the bar to 45.
     */
    override fun showBrightnessDialog(f: Float) {
        if (mBrightnessDialog == null) {
            val view = LayoutInflater.from(this.activityContext)
                .inflate(R.layout.video_brightness1, null)
            this.brightnessProgressBar = view.findViewById(R.id.pro_video_brightness)
            this.brightnessProgressBar!!.progressDrawable =
                ResUtils.getDrawable(R.drawable.video_dialog_progress_voice)

            mBrightnessDialog = Dialog(this.activityContext, GsyR.style.video_style_dialog_progress)
            mBrightnessDialog.setContentView(view)
            mBrightnessDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            mBrightnessDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            mBrightnessDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            mBrightnessDialog.window!!.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val mLayoutParams = mBrightnessDialog.window!!.attributes
            mLayoutParams.gravity = Gravity.END or Gravity.TOP
            mLayoutParams.width = this.width
            mLayoutParams.height = this.height
            val location = IntArray(2)
            this.getLocationOnScreen(location)
            mLayoutParams.x = location[0]
            mLayoutParams.y = location[1]
            mBrightnessDialog.window!!.attributes = mLayoutParams
        }

        if (!mBrightnessDialog.isShowing) mBrightnessDialog.show()
        if (this.brightnessProgressBar != null) this.brightnessProgressBar!!.progress = (f * 100).toInt()
    }

    override fun startWindowFullscreen(
        context: Context?, actionBar: Boolean, statusBar: Boolean,
    ): GSYBaseVideoPlayer {
        // super creates the fullscreen instance. Everything below copies this instance's fields
        // and view states into it, so pickers, captions and the cast button carry on from where
        // the normal view was.
        val gsyVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar)
        if (gsyVideoPlayer != null) {
            val videoPlayerView: VideoPlayerView = gsyVideoPlayer as VideoPlayerView
            videoPlayerView.subtitlePath = this.subtitlePath
            videoPlayerView.movieMode = this.movieMode
            // Both instances share the same VideoClickListener, so forwarded clicks reach the same
            // handler whichever instance is active.
            videoPlayerView.videoClickListener = videoClickListener
            videoPlayerView.speedValue = this.speedValue
            videoPlayerView.definition = this.definition
            videoPlayerView.upDownEnabled = upDownEnabled
            videoPlayerView.subtitleEnabled = this.subtitleEnabled
            videoPlayerView.playType = this.playType
            videoPlayerView.castEnabled = this.castEnabled
            videoPlayerView.pendingReload = this.pendingReload
            videoPlayerView.definitionText!!.text = definition
            videoPlayerView.speedText!!.text = speedValue + "X"
            if ((AppState.instance.extraFeaturesEnabled.value && this.castEnabled && AppConfig.instance.enableGoogleCast2)) {
                if (CastController.castAvailable) {
                    videoPlayerView.castButton!!.visibility = VISIBLE
                } else videoPlayerView.castButton!!.visibility = GONE
            } else videoPlayerView.castButton!!.visibility = GONE

            videoPlayerView.setShowDragProgressTextOnSeekBar(true)
            videoPlayerView.loadingView!!.visibility = this.loadingView!!.visibility
            videoPlayerView.mLockScreen.visibility = VISIBLE
            // The caption restarts from the view model's startTime, and the subtitle path is
            // loaded only when it passes isSubtitle.
            videoPlayerView.subtitleView!!.setTime((getContext() as PlayerActivity).getViewModel().startTime)
            if (this.subtitlePath.isSubtitle) videoPlayerView.subtitleView!!.setSubtitlePath(this.subtitlePath)

            videoPlayerView.secondOverlayView!!.visibility = this.secondOverlayView!!.visibility
            videoPlayerView.firstOverlayView!!.visibility = this.firstOverlayView!!.visibility
            videoPlayerView.imageContainer!!.visibility = this.imageContainer!!.visibility
            videoPlayerView.subtitleView!!.visibility = this.subtitleView!!.visibility
            videoPlayerView.leftButton!!.visibility = this.leftButton!!.visibility
            videoPlayerView.rightButton!!.visibility = this.rightButton!!.visibility
            videoPlayerView.mTitleTextView.text = mTitleTextView.text
            videoPlayerView.mTitleTextView.visibility = VISIBLE
            videoPlayerView.playButton!!.visibility = this.playButton!!.visibility
            // The fullscreen button is given this normal instance as its listener, and the normal
            // button's listener is cleared, so PlayButtonView callbacks keep reaching the normal
            // instance.
            videoPlayerView.playButton!!.setPlayLister(this)
            videoPlayerView.retryButton!!.visibility = this.retryButton!!.visibility
            playButton!!.setPlayLister(null)
            // For non-zero playType the copied progress views keep the hidden state set by
            // setPlayType. The landscape-only next, speed, definition and server buttons are
            // hidden as well.
            if (playType != 0) {
                videoPlayerView.mediaContainer!!.visibility = this.mediaContainer!!.visibility
                videoPlayerView.picDataContainer!!.visibility = this.picDataContainer!!.visibility
                videoPlayerView.mCurrentTimeTextView.visibility = this.mCurrentTimeTextView.visibility
                videoPlayerView.mTotalTimeTextView.visibility = this.mTotalTimeTextView.visibility
                videoPlayerView.mProgressBar.visibility = this.mProgressBar.visibility
                videoPlayerView.nextButton!!.visibility = INVISIBLE
                videoPlayerView.speedText!!.visibility = INVISIBLE
                videoPlayerView.definitionText!!.visibility = INVISIBLE
                videoPlayerView.serverText!!.visibility = INVISIBLE
            }
            // The caption spans the full width. In picture-in-picture it uses 8sp with 10px side
            // margins and a 5px bottom margin. Otherwise it uses 20sp with 60dp side margins and a
            // 20dp bottom margin.
            val layoutParams =
                videoPlayerView.subtitleView!!.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            if ((getContext() as Activity).isInPictureInPictureMode) {
                videoPlayerView.subtitleView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                videoPlayerView.picContainer!!.visibility = GONE
                layoutParams.setMargins(10, 0, 10, 5)
            } else {
                videoPlayerView.picContainer!!.visibility = VISIBLE
                videoPlayerView.subtitleView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                layoutParams.setMargins(ResUtils.dpToPx(60), 0, ResUtils.dpToPx(60), ResUtils.dpToPx(20))
            }
            videoPlayerView.subtitleView!!.layoutParams = layoutParams
        }
        return gsyVideoPlayer
    }

    // Members the player screen (PlayerActivity) uses.

    /** The error code of the last play error (media3 PlaybackException codes); -1 = none. */
    @JvmField var lastErrorCode: Int = -1

    override fun onError(what: Int, extra: Int) {
        // The code is written on both the active and this instance, so it can be read from either
        // one while fullscreen is open. This happens before GSY's own error handling runs.
        activePlayer().lastErrorCode = what
        lastErrorCode = what
        super.onError(what, extra)
    }

    /** The handler that shows the network speed ([uiHandler]). */
    val speedHandler: Handler get() = uiHandler

    /** The network speed tick ([speedTicker]); read before [release]. */
    val speedRunnable: Runnable get() = speedTicker!!

    /** The caption line ([subtitleView]). */
    val captionView: CaptionTextView get() = activePlayer().subtitleView!!

    /** Shows the retry layout after a play error ([showErrorLayout]). */
    fun showErrorState() = showErrorLayout()

    /** Playback reached the end: the caption is cleared and the replay controls show. */
    fun showCompleteState() {
        activePlayer().subtitleView?.text = ""
        activePlayer().changeUiToCompleteShow()
    }

    /** The source is prepared: the loading and error layouts go away. */
    fun onVideoPrepared() {
        hideQuickControls()
    }

    /**
     * Shows the two cover views over the picture for titles whose ids the restriction check
     * looks at (on-demand ids of 8 or more digits), and hides them for the others.
     */
    fun updateCoverMargin(covered: Boolean) {
        val state = if (covered) VISIBLE else GONE
        activePlayer().firstOverlayView?.visibility = state
        activePlayer().secondOverlayView?.visibility = state
    }
}
