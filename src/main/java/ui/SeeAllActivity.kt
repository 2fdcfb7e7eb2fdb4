package ui

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.binding.RefreshListBinding3
import app.config2.MovieItemAdapter
import app.config2.UserCenterViewModel
import app.config2.append_list_action
import app.config2.getData
import app.controller.BaseBindingActivity
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.coroutine.launchRequestWithLifecycle
import com.a.R
import model.Movie

/**
 * The "see all" list of one kind of title: a topic's titles ([contentType] 1, [topicId]), the
 * movies (2) or the TV shows (any other), 20 a page, more pages as the list is pulled up; a title
 * opens its detail.
 */
class SeeAllActivity :
    BaseBindingActivity<RefreshListBinding3, LoadingViewModel>(R.layout.activity_see_all_a, LoadingViewModel::class.java) {

    var contentType = 0
    var topicId = 0

    /** The page the next request asks for; [append_list_action] moves it on. */
    var page = 1

    val items = MutableLiveData<List<Movie>>()

    /** True once a page came back empty: there is nothing more to load. */
    val isLoading = MutableLiveData<Boolean?>(false)

    /** Set each time a page request ends, which stops the list's load-more spinner. */
    val isError = MutableLiveData(false)

    val itemClickHandler = MovieItemAdapter().apply {
        clickListener = { _, item, _ ->
            if (item != null) {
                VideoDetailActivity.start(item.id, this@SeeAllActivity)
            }
        }
    }

    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(17, this).apply {
            setVariable(16, UserCenterViewModel.instance)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        contentType = intent.getIntExtra(EXTRA_TYPE, 0)
        topicId = intent.getIntExtra(EXTRA_TOPIC_ID, 0)
        binding?.apply {
            titleText.text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
            refreshLayout.setOnLoadMoreListener { loadPage() }
        }
        loadPage()
    }

    /** Requests [page] and appends what comes back. */
    fun loadPage() {
        val requested = page
        launchRequestWithLifecycle({ getData(this) }) {
            onSuccess = append_list_action(this@SeeAllActivity, requested)
            onComplete = {
                isError.value = true
            }
        }
    }

    companion object {
        const val EXTRA_TYPE = "contentType"
        const val EXTRA_TOPIC_ID = "topicId"
        const val EXTRA_TITLE = "title"
    }
}
