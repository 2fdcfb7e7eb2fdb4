package app.ui

import app.android.postIfChanged
import app.android.setIfChanged
import model.Channel

class ListResultHandler(private val mode: Int, private val viewModel: ChannelListActivity) : (List<Channel>?) -> Unit {
  override fun invoke(it: List<Channel>?) {
    // A pull's refresh ends with the answer, an empty one too.
    viewModel.isRefreshing.postValue(false)
    // An empty result sets isLoadingMore only when nothing has been shown yet.
    if (it.isNullOrEmpty()) {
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
      // A page of fewer than 20 items is the last one (no more data); for example, 15 items gives true.
      postIfChanged(viewModel.isLoading, it.size < 20)
      viewModel.channelList.value = result
      // Cleared only after the new list has been stored.
      setIfChanged(viewModel.isLoadingMore, false)
    }
  }
}
