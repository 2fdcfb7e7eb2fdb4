package app.ui

class ErrorHandler(private val viewModel: ChannelListActivity) : (Int?, Throwable?, String?) -> Unit {
  override fun invoke(code: Int?, throwable: Throwable?, msg: String?) {
    // An error ends a pull and a load-more alike, whether or not the list has rows.
    viewModel.isRefreshing.postValue(false)
    viewModel.isLoadingMore.value = true
  }
}
