/*
 * Runs the video detail screen. reload() resets the selected episode and launches four
 * lifecycle-bound requests, each paired with its own handler object, which fill the LiveData
 * fields that the layout reads through the binding variables. An observer on selectedItem rebuilds
 * the genre tag views for each new selection. A new intent delivered to the running activity
 * reloads with its id and scrolls back to the top. playSelected() resolves the trailer at
 * selectedIndex on the IO dispatcher.
 */
package ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import app.binding.DetailBinding
import com.a.R
import com.google.android.flexbox.FlexboxLayout
import app.controller.BaseBindingActivity
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.coroutine.launchRequestWithLifecycle
import app.android.WindowController
import app.android.dpToPx
import app.android.launchInLifecycleScope
import kotlinx.coroutines.Dispatchers
import model.AvatarInfo
import model.Movie
import model.Trailer
import app.config2.ActorAdapter
import app.config2.MovieAdapter
import app.config2.UserCenterViewModel
import app.config2.ActorListRequestLambda
import app.config2.MovieDataCoroutine
import app.config2.RecommendCoroutine
import app.config2.RequestConfigurer
import app.config2.RequestSetupLambda
import app.config2.TrailerUrlCoroutine
import app.config2.getActorSuspend
import app.config2.rq_request_block
import app.config2.trailer_loader
import app.binding3.ToastUtils

/**
 * 视频详情Activity
 */
class VideoDetailActivity
    : BaseBindingActivity<DetailBinding, LoadingViewModel>(R.layout.activity_more_a, LoadingViewModel::class.java) {

    // 当前视频ID
    var videoId = 0

    // 当前选中的剧集
    var selectedIndex = 0

    // 当前选中的视频数据
    @JvmField
    val selectedItem = MutableLiveData<Movie?>(null)

    // 预告片列表
    @JvmField
    val trailers = MutableLiveData<List<Trailer>>()

    // 相关推荐视频列表
    @JvmField
    val relatedItems = MutableLiveData<List<Movie>>()

    // 演员列表
    @JvmField
    val actors = MutableLiveData<List<AvatarInfo>>()

    // 加载状态
    @JvmField
    val loading = MutableLiveData(false)

    // Both adapters are created lazily on first use, which getBindingVariables triggers, and their
    // click listeners hold this activity.
    val genreAdapter by lazy { ActorAdapter().apply { clickListener = item_click_handler(this@VideoDetailActivity) } }
    val actorAdapter by lazy { MovieAdapter(0).apply { itemClickListener = recyclerview_on_scroll(this@VideoDetailActivity) } }

    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(17, this).apply {
            setVariable(1, genreAdapter)
            setVariable(33, actorAdapter)
            setVariable(16, UserCenterViewModel.instance)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        val window = window
        val statusBarSetup = object : Function1<WindowController, Unit> {
            override fun invoke(controller: WindowController) {
                val barWindow = controller.window
                WindowCompat.setDecorFitsSystemWindows(barWindow, false)
                barWindow.setStatusBarColor(0)
            }
        }
        statusBarSetup.invoke(WindowController(window))
        // A null intent or a missing extra falls back to id 0.
        videoId = intent?.getIntExtra("videoId", 0) ?: 0
        reload()
        selectedItem.observe(this) {
            if (it != null) {
                // Cleared first so each selection shows only its own genres rather than adding
                // them to the previous tags.
                binding?.tagsLayout?.removeAllViews()

                var genres: String? = it.genres
                // Blank genres become null, because "".split(",") returns one empty string and
                // would add one empty tag.
                if (genres.isNullOrBlank()) {
                    genres = null
                }
                // For example, "Action,Drama" yields two tags. Parts are not trimmed, so "Action,
                // Drama" gives a second tag with a leading space.
                val array = genres?.split(",")?.toTypedArray() ?: emptyArray()
                for (i in array.indices) {
                    val tag = array[i]

                    val tv = TextView(this@VideoDetailActivity)
                    tv.setTextColor(Color.WHITE)
                    tv.setBackgroundResource(R.drawable.bg_genre)
                    tv.textSize = 11f
                    tv.text = tag
                    val horizontalPadding = 9
                    val verticalPadding = 6
                    tv.setPadding(dpToPx(horizontalPadding), dpToPx(verticalPadding), dpToPx(horizontalPadding), dpToPx(verticalPadding))
                    // The params exist only while tagsLayout does; without a binding they stay
                    // null, and addView below is skipped as well.
                    val layoutParams = binding?.tagsLayout?.let {
                        FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    val margin = dpToPx(8)
                    // For example, if dpToPx(8) returns 21, the sides get 21 and the top and
                    // bottom 10, since integer division drops the odd pixel.
                    val halfMargin = margin / 2
                    layoutParams?.setMargins(margin, halfMargin, margin, halfMargin)
                    binding?.tagsLayout?.addView(tv, layoutParams)
                }
            }


        }
    }


    // An intent delivered to this existing instance arrives here, not through init, so videoId and
    // all data are refreshed here.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        videoId = intent?.getIntExtra("videoId", 0) ?: 0
        reload()
        binding?.scrollView?.smoothScrollTo(0, 0)
    }

    /**
     * 播放当前选中剧集
     */
    fun playSelected() {
        // The failure toast shows while trailers has no value or no trailer at selectedIndex.
        val trailer = trailers.value?.getOrNull(selectedIndex)
        if (trailer == null) {
            ToastUtils.show(com.norvonor.R.string.fail)
        } else {
            // The loading indicator is shown before the IO work starts, and this method does not
            // hide it again.
            showDefaultLoading()
            launchInLifecycleScope(Dispatchers.IO) { TrailerUrlCoroutine(trailer, this@VideoDetailActivity)() }
        }
    }

    /**
     * 重新加载数据
     */
    fun reload() {
        // Goes back to the first episode, since the previous video's index may not exist in the
        // new trailer list.
        selectedIndex = 0
        // Set before any request is launched, so the layout shows loading at once.
        loading.value = true
        launchRequestWithLifecycle({ MovieDataCoroutine(this).load() }, RequestConfigurer(this))
        launchRequestWithLifecycle({ getActorSuspend() }, ActorListRequestLambda(this))
        launchRequestWithLifecycle(trailer_loader(this), RequestSetupLambda(this))
        launchRequestWithLifecycle({ RecommendCoroutine(this)() }, rq_request_block(this))
    }

    companion object {

        /** [start] under the name the A lists use. */
        fun launch(id: Int, context: Context) = start(id, context)

        /**
         * 启动详情页面
         */
        fun start(id: Int, context: Context) {
            // Builds an explicit intent for this activity; id_bundle_writer writes the id into the
            // bundle attached to it.
            val intent = Intent(context, VideoDetailActivity::class.java)
            val bundle = Bundle().apply { id_bundle_writer(id).invoke(this) }
            intent.putExtras(bundle)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
