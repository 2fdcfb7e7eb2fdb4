/*
 * Stores a received avatar list as the detail view model's recommend list only when it has
 * entries. Null or empty results leave the previous list unchanged.
 */
package app.home

import model.AvatarInfo

class NonEmptyListSetter(private val viewModel: MovieDetailViewModel) : (List<AvatarInfo>?) -> Unit {
    override fun invoke(list: List<AvatarInfo>?) {
        val hasItems = list != null && !list.isEmpty()
        if (hasItems) {
            this.viewModel.recommendList.value = list
        }
    }
}
