/*
 * Plays a looping video in its own screen, taking the URL and title from the "url" and "title"
 * intent extras. The player is configured once in initView, with caching, touch gestures,
 * auto-rotation and full-screen animation turned off, and then started. Pause, resume and release
 * follow the activity's own lifecycle callbacks.
 */
package ui

import android.os.Bundle
import app.binding.VideoPlayerBinding
import app.controller.BaseBindingActivity
import app.controller.LoadingViewModel
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack as VideoCallbackAdapter
import com.a.R
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class VideoActivity : BaseBindingActivity<VideoPlayerBinding, LoadingViewModel>(
    R.layout.activity_trailer_a,
    LoadingViewModel::class.java
) {
    /**
     * Created on first use in initView.
     */
    private val playerBuilder: GSYVideoOptionBuilder by lazy { GSYVideoOptionBuilder() }
    
    override fun initView(savedInstanceState: Bundle?) {
        val viewBinding = binding
        viewBinding?.videoPlayer?.apply {
            // Options must be built onto the player before startPlayLogic, so playback starts with
            // these settings; missing extras pass null for the URL or title.
            playerBuilder
                .setIsTouchWiget(false)
                .setUrl(intent.getStringExtra("url"))
                .setVideoTitle(intent.getStringExtra("title"))
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setLooping(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setVideoAllCallBack(object : VideoCallbackAdapter() {
                    override fun onPrepared(s: String?, vararg objects: Any) {
                    }

                    override fun onEnterFullscreen(s: String, vararg objects: Any) {
                    }

                    override fun onAutoComplete(s: String?, vararg objects: Any?) {
                    }

                    override fun onQuitFullscreen(s: String, vararg objects: Any) {
                    }

                    // Replaces the title text with the first extra argument passed to
                    // onStartPrepared, cast to String.
                    override fun onStartPrepared(s: String, vararg objects: Any) {
                        currentPlayer.titleTextView.setText(objects.get(0) as String)
                    }
                })
                ?.build(this)

            startPlayLogic()
            backButton.setOnClickListener {
                finish()
            }
        }
    }
    
    override fun onDestroy() {
        // The player is released before the superclass teardown runs.
        binding?.videoPlayer?.apply {
            release()
        }
        super.onDestroy()
    }
    
    override fun onPause() {
        super.onPause()
        binding?.videoPlayer?.apply {
            onVideoPause()
        }
    }
    
    override fun onResume() {
        super.onResume()
        binding?.videoPlayer?.apply {
            onVideoResume(false)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
