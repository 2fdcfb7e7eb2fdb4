/*
 * Shows one topic's detail screen. It reads a topic id from the launching intent, wires a paging
 * adapter into the list and its footer, and starts requests for the topic detail and its videos.
 * Results come back through the LiveData fields subjectData, stateFlag and backgroundDrawable, and
 * each is watched by a helper object given this activity. Navigator builds the intent that carries
 * the id under "topicId" and starts this screen.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.android.launchInLifecycleScope
import app.android.windowController
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.coroutine.launchRequestWithLifecycle
import app.databinding.SubjectBinding
import app.dialogs.BaseBindingDialog
import app.home.AppBarOffsetListener
import app.home.BackgroundSetter
import app.home.BindRequestLambda
import app.home.TopicAdapter2
import app.home.TopicCoverBinder
import app.home.TopicDetailCoroutine
import app.home.TopicVideosLoader
import app.home.VisibilityHandler
import com.b.BR
import com.b.R
import com.common.R as CommonR
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.ReminderStatus

class SubjectActivity : BaseBindingDialog<SubjectBinding, LoadingViewModel>(R.layout.activity_subject
    ,
    LoadingViewModel::class.java
) {


    /**
     * Stays 0 until initView reads the extra, and also when the extra is missing.
     */
    var topicId = 0

    /**
     * Null means the detail has not loaded yet; initView starts the detail request only while this
     * is null.
     */
    val subjectData = MutableLiveData<ReminderStatus>()
    val stateFlag = MutableLiveData<Boolean>(false)
    /**
     * The primary colour with alpha 0, so the background starts fully transparent; it is the first
     * value of backgroundDrawable.
     */
    val transparentBackground = ColorDrawable(app.android.getColor(CommonR.color.colorPrimary)).apply {
        alpha = 0
    }
    val backgroundDrawable = MutableLiveData<Drawable>(transparentBackground)
    val pagingAdapter = TopicAdapter2().apply {
        // Null items are ignored; any other item opens the player with its movieId.
        onItemClick = { _, movie, position ->
            movie?.let {
                PlayerActivity.PlayerLauncher.start(this@SubjectActivity, it.movieId)
            }
        }
    }

    /**
     * Gives the layout this activity as host and the shared UserCenterViewModel as v1.
     */
    override fun getBindingVariables (): BindingVariables? {
        return  BindingVariables(BR.host, this)
            .setVariable(BR.v1, UserCenterViewModel.instance)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val barWindow = windowController(this).window
        // Content is drawn behind the system bars, and a colour value of 0 makes the status bar
        // fully transparent.
        WindowCompat.setDecorFitsSystemWindows(barWindow, false)
        barWindow.statusBarColor = 0
        // getIntExtra gives 0 when the key is absent, and the elvis operator covers a null intent.
        topicId = intent?.getIntExtra("topicId", 0) ?: 0
        binding?.apply {
            val appBarAnim = AppBarOffsetListener(this, this@SubjectActivity)
            appBarLayout.addOnOffsetChangedListener(appBarAnim)

            // A pull reloads the paged data; the spinner is not set here but by the collector
            // below.
            swipeRefreshLayout.setOnRefreshListener { pagingAdapter.refresh() }
            lifecycleScope.launch {
                // collectLatest keeps the spinner in step with the refresh state, shown only while
                // refresh is Loading.
                pagingAdapter.loadStateFlow.collectLatest { states ->
                    this@apply.swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
                }
            }
            pagingRecyclerView.setPagingAdapter(pagingAdapter)
            recyclerView.adapter = pagingAdapter.loadStateFooter
        }

        // Skips a repeated detail request when subjectData already holds a value.
        if (subjectData.value == null) {
            launchRequestWithLifecycle(TopicDetailCoroutine(this), BindRequestLambda(this))
        }
        // The video load waits until the activity is first resumed.
        lifecycleScope.launchWhenResumed {

            this@SubjectActivity.launchInLifecycleScope { TopicVideosLoader(this@SubjectActivity).load() }

        }
        // All three observers are tied to this activity's lifecycle, so they stop when it is
        // destroyed.
        subjectData.observe(this@SubjectActivity, TopicCoverBinder(this@SubjectActivity))
        stateFlag
            .observe(this@SubjectActivity, VisibilityHandler(this@SubjectActivity))

        backgroundDrawable.observe(this@SubjectActivity, BackgroundSetter(this@SubjectActivity))
    }

    companion object {
        const val defaultValue: Int = 0
    }

    object Navigator {
        @JvmStatic
        fun launch(id: Int, context: Context) {
            // Uses the same "topicId" key that initView reads back.
            val fillExtras: Bundle.() -> Unit = { putInt("topicId", id) }
            val intent = Intent(context, SubjectActivity::class.java)
            val bundle = Bundle()
            fillExtras(bundle)
            intent.putExtras(bundle)
            startActivitySafely(context, intent, null)
        }

        // Hands the call to ContextCompat; a null intent is ignored.
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?, options: Bundle?) {
            if (intent == null) {
                return
            }
            ContextCompat.startActivity(context, intent, options)
        }
    }
}
