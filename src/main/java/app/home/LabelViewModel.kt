/*
 * Holds LiveData state for a paged, selectable screen: paging and loading flags, selection counts,
 * edit mode, tab index and season items. The three pairs of delete and select-all labels are read
 * once from the current UserCenterViewModel profile data when the view model is built, so later
 * profile changes don't reach them.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import app.controller.LoadingViewModel
import app.home.list.DownloadItem
import app.config2.UserCenterViewModel

class LabelViewModel : LoadingViewModel() {
    val page = MutableLiveData(0)
    val isLoading = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val selectedCount = MutableLiveData(0)
    val selectLabel = MutableLiveData(UserCenterViewModel.instance.profileData.value.c_delete)
    val selectAllLabel = MutableLiveData(UserCenterViewModel.instance.profileData.value.c_select_all)
    val allSelected = MutableLiveData(false)
    val pendingCount = MutableLiveData(0)
    val deleteLabel = MutableLiveData(UserCenterViewModel.instance.profileData.value.c_delete)
    val selectAllLabelTwo = MutableLiveData(UserCenterViewModel.instance.profileData.value.c_select_all)
    val editMode = MutableLiveData(false)
    val tabIndex = MutableLiveData(0)
    val deleteLabelThree = MutableLiveData(UserCenterViewModel.instance.profileData.value.c_delete)
    val selectAllLabelThree = MutableLiveData(UserCenterViewModel.instance.profileData.value.c_select_all)

    /**
     * seasons starts with no value, unlike the fields above, so observers receive nothing until it
     * is set; hasSeasons is kept separately and is not derived from it.
     */
    val seasons = MutableLiveData<List<DownloadItem>>()
    val hasSeasons = MutableLiveData(false)

}
