/*
 * isCollected becomes true only for 1; null or any other value gives false.
 */
package app.home

class SelectionFlagHandler(
    private val viewModel: MovieDetailViewModel,
) : ((Int?) -> Unit) {
    override fun invoke(v: Int?) {
        viewModel.isCollected.value = v == 1
    }
}
