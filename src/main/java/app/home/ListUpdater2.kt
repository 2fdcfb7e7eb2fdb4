/*
 * A callback that publishes a received AvatarInfo list as the TrailerViewModel's relatedMovies
 * value.
 */
package app.home

import model.AvatarInfo

internal class ListUpdater2(
    private val viewModel: TrailerViewModel
) : Function1<List<AvatarInfo>, Unit> {

    override fun invoke(list: List<AvatarInfo>) {
        viewModel.relatedMovies.value = list
    }
}
