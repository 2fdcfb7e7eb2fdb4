/*
 * Hosts a full-screen video player that plays a URI taken from the launching intent. initView
 * resolves the URI, quits with a toast if it is missing, configures the player through a
 * GSYVideoOptionBuilder, starts playback and then fills in a title. The lazily created
 * orientationUtils is shared by the fullscreen button, back handling, configuration changes and
 * teardown. The lifecycle callbacks forward pause and resume to the VideoManager entry keyed "RM",
 * and onDestroy releases that entry.
 */
package app.main

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.ContentResolverCompat
import app.android.windowController
import app.binding3.showToast
import app.controller.LoadingViewModel
import app.databinding.VideoBinding
import app.dialogs.BaseBindingDialog
import app.dialogs.VideoManager
import app.dialogs.VideoPlayerListener
import app.binding3.ActivityStack
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.apkfuns.logutils.LogUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

@Route(path = "/main/LPlayerActivity")
class PlayerActivity :
    BaseBindingDialog<VideoBinding, LoadingViewModel>(
        com.main.R.layout.activity_l_player,
        LoadingViewModel::class.java,
    ) {

    /**
     * ARouter may inject this, but initView always overwrites it from the intent, so an injected
     * value never reaches playback on its own.
     */
    @Autowired
    @JvmField
    var videoUri: String? = null

    /**
     * Built on first access, against whatever player view binding holds at that moment; every
     * later caller reuses this same instance.
     */
    val orientationUtils by lazy {
        OrientationUtils(
            this,
            binding?.videoPlayer,
        )
    }
    private val videoBuilder by lazy { GSYVideoOptionBuilder() }

    override fun initView(savedInstanceState: Bundle?) {
        // Window, status bar and navigation bar are all black, and both light-appearance flags are
        // false, so the bar icons are drawn light on the dark background.
        window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        windowController.run {
            window.statusBarColor = Color.BLACK
            window.navigationBarColor = Color.BLACK
            insetsController.setAppearanceLightStatusBars(false)
            insetsController.isAppearanceLightNavigationBars = false
        }

        // The intent's data URI, as sent by a VIEW-style launch, wins over the "uri" extra; if
        // neither is present the value is null.
        videoUri = intent?.dataString ?: intent?.getStringExtra("uri")
        LogUtils.i("uri = $videoUri")

        val vu = videoUri
        // Null, empty or whitespace-only input shows the failure toast and finishes before any
        // player setup, so nothing below runs without a URI.
        if (vu == null || vu.isBlank()) {
            com.norvonor.R.string.fail.showToast()
            finish()
            return
        }

        binding?.videoPlayer?.run {
            setDialogProgressColor(
                app.android.getColor(com.common.R.color.colorAccent),
                app.android.getColor(com.common.R.color.colorWhite)
            )
            setDialogVolumeProgressBar(app.android.getDrawable(com.b.R.drawable.video_dialog_progress_voice))
            setDialogProgressBar(app.android.getDrawable(com.b.R.drawable.video_dialog_progress_rewrite))

            initUIState()

            // Touch gestures work both inline and in fullscreen, automatic and system rotation are
            // off, and controls hide after 4000 ms. build(this) applies these options to the
            // player, with VideoPlayerListener receiving every playback callback.
            binding?.videoPlayer?.run {
                videoBuilder
                    .setIsTouchWiget(true)
                    .setIsTouchWigetFull(true)
                    .setRotateViewAuto(false)
                    .setRotateWithSystem(false)
                    .setShowDragProgressTextOnSeekBar(true)
                    .setLockLand(false)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(false)
                    .setCacheWithPlay(false)
                    .setNeedOrientationUtils(false)
                    .setSurfaceErrorPlay(false)
                    .setDismissControlTime(4000)
                    .setVideoAllCallBack(VideoPlayerListener(this@PlayerActivity, this))
                    .build(this)

                // Fullscreen switching goes through the shared orientationUtils, because the
                // builder turned off the player's own orientation handling.
                fullscreenButton.setOnClickListener { orientationUtils.resolveByClick() }
                backButton.setOnClickListener {
                    onBackPressed()
                }

                setVideoUrl(videoUri)
                // Passes the URL just stored by setVideoUrl. The title argument is empty because
                // the title is set separately below.
                setUp(videoUrl, true, "")

                startPlayLogic()
            }
        }

        val title = intent.getStringExtra("title")
        binding?.videoPlayer?.titleTextView?.apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        // A "title" extra is used as given. Otherwise, for non-http sources, the title is looked
        // up in MediaStore.
        if (title.isNullOrEmpty()) {
            if (videoUri?.startsWith("http") != true) {
                // Any failure here, such as a URI the resolver rejects, is swallowed, so playback
                // continues with an empty title.
                runCatching {
                    // Only the intent's data URI is queried. When the source came from the "uri"
                    // extra this returns early and leaves the title blank.
                    val path = intent.dataString ?: return@runCatching
                    val uri = Uri.parse(path)
                    ContentResolverCompat.query(
                        contentResolver,
                        uri,
                        arrayOf(MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DISPLAY_NAME),
                        null,
                        null,
                        null,
                        null as android.os.CancellationSignal?
                    )?.use {
                        // On an empty cursor moveToFirst is false and getString throws; the catch
                        // keeps that from escaping. TITLE is preferred, with DISPLAY_NAME used
                        // only when TITLE is null.
                        try {
                            it.moveToFirst()
                            var title = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE))
                            if (title == null) {
                                title = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                            }
                            if (title != null) {
                                binding?.videoPlayer?.titleTextView?.text = title
                                LogUtils.i("title = $title")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } else {
            binding?.videoPlayer?.titleTextView?.text = title
        }
    }

    override fun onBackPressed() {
        // Restores the orientation first. When no other activity is on the stack, LaunchActivity
        // is started so that backing out lands in the app instead of leaving it.
        orientationUtils.backToProtVideo()
        if (ActivityStack.hasOtherActivities(activity).not()) {
            startActivity(Intent(this, LaunchActivity::class.java))
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            // Passes the shared orientationUtils so the player can adapt its fullscreen state to
            // the new configuration; exceptions are ignored.
            binding?.videoPlayer?.onConfigurationChanged(activity, newConfig, orientationUtils, true, true)
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        // Releases the "RM" videos and drops the manager entry, then detaches the callback and
        // orientation listener before the activity is torn down.
        VideoManager.releaseVideos("RM")
        VideoManager.managers.remove("RM")
        binding?.videoPlayer?.setVideoAllCallBack(null)
        orientationUtils.releaseListener()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Has no effect when the "RM" manager has no listener attached.
        VideoManager.getManager("RM").listener()?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        VideoManager.getManager("RM").listener()?.onVideoResume(false)
    }
}
