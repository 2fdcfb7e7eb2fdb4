/*
 * Lists either play records or collections from the local database, picked by the "type" intent
 * extra, and supports a multi-select mode. A database flow fills viewModel.items. allSelected
 * switches the adapter's selection mode and the bar styling. Pressing back first leaves selection
 * mode and only then closes the screen.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import app.android.WindowController
import app.android.launchInLifecycleScope
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.BaseMultiSelectListBinding
import app.controller.BaseBindingActivity
import app.home.ItemListViewModel
import app.home.MovieListItem
import com.b.BR
import com.b.R
import com.common.database.AppDatabase
import kotlinx.coroutines.flow.collectLatest

@SuppressLint("NotifyDataSetChanged")
class VideoListActivity: BaseBindingActivity<BaseMultiSelectListBinding, ItemListViewModel>(
    R.layout.activity_video_list,
    ItemListViewModel::class.java

) {

    /**
     * 1 equals PlayRecord; any other value selects collections.
     */
    var listType: Int = 1

    val videoAdapter = MovieListItem(true, true, { bean, position ->
        PlayerActivity.PlayerLauncher.start(this, bean.movieId)
    }, {
        // Setting the same list again makes LiveData notify the items observers after an item's
        // selection changes.
        viewModel.items.value = viewModel.items.value
    })

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra or a null intent falls back to PlayRecord.
        listType = intent?.getIntExtra(KEY_VIEW_TYPE, defaultViewType) ?: defaultViewType
        viewModel.title.value = if (listType == PlayRecord) {
            UserCenterViewModel.instance.profileData.value.home_play_record
        } else {
            UserCenterViewModel.instance.profileData.value.home_collection
        }

        // True enters selection mode. False clears every item's selected flag, publishes the list
        // again and leaves selection mode.
        viewModel.allSelected.observe(this) {
            if (it) {
                videoAdapter.selectionMode = true
                PrimaryColorBarConfig(WindowController(window))
            }  else {
                viewModel.items.value?.run {
                    forEach {
                        it.selected = false
                    }
                }
                viewModel.items.value = viewModel.items.value
                videoAdapter.selectionMode = false
                WindowBackgroundBarConfig(WindowController(window))
            }
        }
        launchInLifecycleScope{
            val list = if (listType == PlayRecord) AppDatabase.ddoDao().playRecordFlow() else {
                AppDatabase.ddoDao().collectionFlow()
            }
            list.collectLatest {
                viewModel.items.value = it
                // If the list empties while in selection mode, it sets allSelected to false, which
                // runs the leaving branch above.
                if (it.isEmpty() && viewModel.allSelected.value ==true) {
                    viewModel.allSelected.value = false
                }
            }
        }
    }




    override fun getBindingVariables(): BindingVariables? {
        return BindingVariables(BR.host, this)
            .setVariable(44, viewModel)
            .setVariable(BR.v2, videoAdapter)
            .setVariable(BR.v1, UserCenterViewModel.instance)
    }
    companion object {
        const val PlayRecord = 0x01
        const val KEY_VIEW_TYPE = "type"
        private  val defaultViewType = PlayRecord
    }

    override fun onBackPressed() {
        // While selecting, back only leaves selection mode.
        if (viewModel.allSelected.value == true) viewModel.allSelected.value = false else super.onBackPressed()
    }
}
