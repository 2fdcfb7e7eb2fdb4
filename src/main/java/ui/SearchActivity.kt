/*
 * Runs the search screen. On start, the input gets focus and the soft keyboard, and its focus
 * changes and key presses go to separate listener objects. Results come from the view model's
 * paging adapter: a click on an item opens the detail page, and load-state changes update the
 * empty flag and return to the top after a refresh over existing results. Both adapter hooks are
 * detached in onDestroy, and the keyboard is hidden in onStop.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.binding.FragmentListBinding
import com.a.R
import app.controller.BaseBindingActivity
import app.controller.BindingVariables
import app.android.ClickDebouncer
import app.android.setIfChanged
import kotlinx.coroutines.launch
import model.Movie
import app.payment.SearchViewModel
import app.config2.EnterKeyListener
import app.config2.FocusChangeListener
import app.config2.UserCenterViewModel
import app.binding3.TouchListeners

/**
 * 搜索页面A
 */

class SearchActivity :
    BaseBindingActivity<FragmentListBinding, SearchViewModel>(R.layout.activity_search_a, SearchViewModel::class.java) {

    /**
     * A click that delivers a null item does nothing.
     */
    val onItemClick: (View, Movie?, Int, Int) -> Unit = { _, item, _, _ ->
        if (item != null) {
            VideoDetailActivity.start(item.id, this@SearchActivity)
        }
    }

    val loadStateListener: (CombinedLoadStates) -> Unit = { states ->
        if (states.refresh is LoadState.Loading && viewModel.adapter.itemCount > 0) {
            scrollToTopPending = true
        }
        if (states.refresh is LoadState.NotLoading) {
            // Checked only once the refresh has settled, so the empty flag reflects the finished
            // result rather than a list that is still loading.
            viewModel.isEmpty.setIfChanged(viewModel.adapter.itemCount == 0)
            if (scrollToTopPending) {
                scrollToTopPending = false
                binding?.listView?.scrollToPosition(0)
            }
        }
    }

    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(17, this).apply {
            setVariable(44, viewModel)
            setVariable(16, UserCenterViewModel.instance)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding?.let {
            val searchInput = it.searchInput
            searchInput.isFocusable = true
            searchInput.requestFocus()
            val focusListener = FocusChangeListener(this)
            searchInput.setOnFocusChangeListener(focusListener)
            val keyListener = EnterKeyListener(it, this)
            searchInput.setOnKeyListener(keyListener)

            // The coroutine belongs to lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                ClickDebouncer.bindSwipeRefresh(it.refreshLayout, viewModel.adapter)
            }
            val controller = WindowCompat.getInsetsController(window, searchInput)
            controller.show(WindowInsetsCompat.Type.ime())
        }

        //观察刷新
        viewModel.adapter.itemClickListener = onItemClick
        viewModel.adapter.addLoadStateListener(loadStateListener)
    }

    override fun onDestroy() {
        // The view model and its adapter can outlive this activity, so both hooks that capture it
        // are removed here, before super.onDestroy().
        viewModel.adapter.itemClickListener = null
        viewModel.adapter.removeLoadStateListener(loadStateListener)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        binding?.let {
            TouchListeners.hideKeyboard(it.searchInput.windowToken)
        }
    }

    // Set when a refresh starts over existing items, so the list scrolls back to the top once it finishes
    var scrollToTopPending = false
}
