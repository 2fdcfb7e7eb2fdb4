/*
 * Callback that ignores its argument and sets isCollected to the opposite of the captured flag.
 */
package app.home

class InvertedFlagSetter(private val viewModel: MovieDetailViewModel, private val flag: Boolean) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.isCollected.value = !flag
    }
}
