/*
 * Backs a user page. Play history from the database streams into items, and the avatar follows the
 * shared VIP flag. refresh asks the shared UserCenterViewModel to reload config, feedback, user
 * info and reminders. networkObserver is registered forever on the shared user LiveData, so
 * removing it in onCleared is what keeps this view model from leaking.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.controller.LoadingViewModel
import com.common.database.AppDatabase
import com.key.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.Movie

class UserViewModel : LoadingViewModel() {

    val isLoading = MutableLiveData(false)
    val items = MutableLiveData<List<Movie>>(emptyList())
    val isEmpty = MutableLiveData(false)
    val message = MutableLiveData<String>()

    val avatar: LiveData<Int> = UserCenterViewModel.instance.vipFlag.map {
        // A true flag picks the VIP avatar; false or a change back picks the default one.
        if (it) R.drawable.img_default_vip_avatar else R.drawable.img_default_avatar
    }
    val isVip = MutableLiveData(AppConfig.instance.isFirstMineShare)

    val networkObserver = VipStateObserver(this)

    init {
        viewModelScope.launch {
            // collectLatest updates items on every history emission until viewModelScope is
            // cancelled when the view model is cleared.
            AppDatabase.instance.ddoDao().getPlayHistory().collectLatest {
                items.value = it
            }
        }
        UserCenterViewModel.instance.user.observeForever(networkObserver)
    }

    /**
     * 刷新
     */
    fun refresh(isManual: Boolean) {
        // Only a manual refresh turns the spinner on, but the user-info callback turns it off in
        // either case.
        if (isManual) isLoading.value = true
        val h = UserCenterViewModel.instance
        h.refreshCommonConfig(true, null)
        h.refreshFeedbackMessage(true)
        h.refreshUserInfo {
            isLoading.value = false
        }
        h.refreshVideoReminder(false)
    }

    override fun onCleared() {
        super.onCleared()
        UserCenterViewModel.instance.user.removeObserver(networkObserver)
    }

}
