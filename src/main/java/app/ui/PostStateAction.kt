/*
 * Posts one state to the list view model: flag 0 clears isLoading, and any other value sets
 * hasError.
 */
package app.ui

class PostStateAction(private val flag: Int, private val viewModel: ChannelListActivity) : () -> Unit {
  override fun invoke() {
    when (flag) {
      0 -> viewModel.isLoading.postValue(false)
      else -> viewModel.hasError.postValue(true)
    }
  }
}
