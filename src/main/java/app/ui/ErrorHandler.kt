package app.ui

import app.android.setIfChanged

class ErrorHandler(private val viewModel: ChannelListActivity) : (Int?, Throwable?, String?) -> Unit {
  override fun invoke(code: Int?, throwable: Throwable?, msg: String?) {
    // An error sets isLoadingMore only while the list is still empty; otherwise it changes
    // nothing.
    if (viewModel.channelList.value.isNullOrEmpty()) setIfChanged(viewModel.isLoadingMore, true)
  }
}
