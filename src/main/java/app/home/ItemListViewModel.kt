/*
 * Holds the title, movie list and select-all flag for a selectable movie list, and derives a
 * formatted count of the selected items.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.config2.UserCenterViewModel
import app.controller.LoadingViewModel
import app.config2.StringFormatter
import model.Movie

class ItemListViewModel : LoadingViewModel() {
    val title = MutableLiveData<String>()
    val items = MutableLiveData<List<Movie>>()
    /**
     * Recomputed on each items change; a null list counts as 0 selected, and the count is
     * formatted with the profile's video_delete_count string.
     */
    val countText = items.map {
        StringFormatter.formatSafely(
            UserCenterViewModel.instance.profileData.value.video_delete_count,
            it?.count { item -> item.selected } ?: 0
        )
    }
    val allSelected = MutableLiveData(false)
}
