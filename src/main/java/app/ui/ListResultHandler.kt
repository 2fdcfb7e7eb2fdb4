package app.ui

import app.android.setIfChanged
import model.Channel

class ListResultHandler(private val mode: Int, private val viewModel: ChannelListActivity) : (List<Channel>?) -> Unit {
  override fun invoke(it: List<Channel>?) {
    // A pull's refresh ends with the answer, an empty one too.
    viewModel.isRefreshing.postValue(false)
    // An empty result is the last page (no more data), which also ends a load-more; it sets isLoadingMore only when
    // nothing has been shown yet.
    if (it.isNullOrEmpty()) {
      viewModel.isLoading.postValue(true)
      if (viewModel.channelList.value.isNullOrEmpty()) setIfChanged(viewModel.isLoadingMore, true)
    } else {
      val list = mutableListOf<Channel>()
      // Mode 0 replaces the current list, any other mode appends to it.
      val result = when (mode) {
        0 -> it as MutableList<Channel>
        else -> if (it.isEmpty()) list else list.apply {
          viewModel.channelList.value?.let { current -> addAll(current) }
          addAll(it as MutableList<Channel>)
        }
      }
      // A page of fewer than 20 items is the last one (no more data); for example, 15 items gives true. Posted for
      // every page: a pull's end shows the footer's "load more" again.
      viewModel.isLoading.postValue(it.size < 20)
      viewModel.channelList.value = result
      // Set only after the new list has been stored: true ends the load-more that asked for this page.
      viewModel.isLoadingMore.value = true
    }
  }
}
