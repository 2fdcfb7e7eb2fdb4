/*
 * When invoked, changes one MovieDetailViewModel flag, chosen by flag.
 */
package app.home

/**
 * flag 为 0 时更新 isPlayerReady，否则更新 isRecommendShown
 */
class PostFlagAction(private val flag: Int, private val viewModel: MovieDetailViewModel) :
    () -> Unit {
    override fun invoke() {
        // Only 0 clears isPlayerReady; any other value, such as 1, sets isRecommendShown.
        if (flag == 0) {
            viewModel.isPlayerReady = false
        } else {
            viewModel.isRecommendShown = true
        }
    }

}
