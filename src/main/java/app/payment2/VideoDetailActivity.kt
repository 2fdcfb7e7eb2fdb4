/*
 * Lists the completed downloaded episodes of one video season, taken from the intent extras and
 * streamed from the database into viewModel.seasons. A tap either plays the episode or, while
 * viewModel.hasSeasons is true, toggles the item's isSelected flag and moves viewModel.tabIndex up
 * or down by one. tabIndex works as the selected count: its observer rewrites the delete and
 * select-all labels, and the editMode observer sets it to the full list size or to zero. Back
 * leaves selection mode before it closes the screen.
 */
package app.payment2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.android.launchInLifecycleScope
import app.controller.BindingVariables
import app.config2.StringFormatter
import app.config2.UserCenterViewModel
import app.controller.BaseBindingActivity
import app.databinding.MovieDownloadBindingBase
import app.download2.StorageInfo
import app.home.EpisodeItemAdapter
import app.home.LabelViewModel
import app.home.list.DownloadItem
import app.screen.state.VideoBundleWriter
import app.ui.PlayerActivity
import com.b.R
import com.common.database.AppDatabase
import kotlinx.coroutines.flow.collectLatest

class VideoDetailActivity : BaseBindingActivity<MovieDownloadBindingBase, LabelViewModel>(
    R.layout.activity_d_tv,
    LabelViewModel::class.java
) {

    companion object {
        const val INITIAL_VALUE = 0

        /** Opens the downloaded episodes of [videoId]'s [season] ([videoName] is the title). */
        fun start(context: Context, videoId: Int, videoName: String?, season: Int) {
            // VideoBundleWriter fills the extras that initView reads back under "videoId",
            // "season" and "videoName"; a null name is passed as an empty string.
            val bundle = Bundle().also { VideoBundleWriter(videoId, season, videoName.orEmpty()).invoke(it) }
            context.startActivity(Intent(context, VideoDetailActivity::class.java).putExtras(bundle))
        }
    }

    val adapter = EpisodeItemAdapter()
    /**
     * A missing extra leaves 0 here, and a season of 0 makes the title show the name alone.
     */
    var videoId = INITIAL_VALUE
    var season = INITIAL_VALUE
    var videoName = ""

    val contentText: MutableLiveData<Spanned> = MutableLiveData()

    override fun getBindingVariables(): BindingVariables {
        // Data binding variable ids for the activity, the adapter and the view models
        return BindingVariables(17, this)
            .setVariable(3, adapter)
            .setVariable(44, viewModel)
            .setVariable(16, UserCenterViewModel.instance)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        contentText.value = StorageInfo.buildStorageInfo()
        intent?.apply {
            videoId = getIntExtra("videoId", INITIAL_VALUE)
            season = getIntExtra("season", INITIAL_VALUE)
            videoName = getStringExtra("videoName") ?: ""
        }
        binding?.apply {
            recyclerView.adapter = videoAdapter
            // For example, season 2 of "Name" shows "Name Season 2", while season 0 or below shows
            // just "Name".
            titleView.text = if (season > 0) {
                "$videoName Season $season"
            } else {
                videoName
            }
        }

        adapter.clickListener = clickListener
        // Switching selection mode updates the adapter and the title.
        viewModel.hasSeasons.observe(this) {

            // Rows are rebound only when the mode actually flips, since notifyDataSetChanged
            // redraws every row.
            if (it != adapter.selectable) {
                adapter.selectable = it
                adapter.notifyDataSetChanged()
            }
            binding?.titleView?.apply {
                text = if (it) {
                    // In selection mode the title is replaced by the profile's selection text, and
                    // it goes back to the name when the mode ends.
                    UserCenterViewModel.instance.profileData.value.video_select_content
                } else {
                    if (season > 0) {
                        "$videoName Season $season"
                    } else {
                        videoName
                    }
                }
            }
        }

        // The number of selected items drives the delete and select-all labels.
        viewModel.tabIndex.observe(this) {
            if (it > 0) {
                // The count is formatted into the c_delete_count text, for example 3 selected
                // items; with zero selected items the plain c_delete text is shown.
                viewModel.deleteLabelThree.value = StringFormatter.formatSafely(
                    UserCenterViewModel.instance.profileData.value.c_delete_count,
                    it
                )
            } else {
                viewModel.deleteLabelThree.value = UserCenterViewModel.instance.profileData.value.c_delete
            }
            if (it > 0) {
                // Once every loaded item is selected, the count equals the list size and the label
                // offers deselect all. A list that has not loaded yet never matches, so select all
                // is shown.
                if (it == viewModel.seasons.value?.size) {
                    viewModel.selectAllLabelThree.value =
                        UserCenterViewModel.instance.profileData.value.c_deselect_all
                } else {
                    viewModel.selectAllLabelThree.value = UserCenterViewModel.instance.profileData.value.c_select_all
                }
            } else {
                viewModel.selectAllLabelThree.value = UserCenterViewModel.instance.profileData.value.c_select_all
            }
        }
        // When enabled, every item in the list counts as selected; otherwise none.
        viewModel.editMode.observe(this) {
            if (it) {
                // This value is null while the list has not loaded yet.
                viewModel.tabIndex.value = viewModel.seasons.value?.size
            } else {
                viewModel.tabIndex.value = 0
            }
        }

        launchInLifecycleScope {
            // collectLatest runs for the lifetime scope and replaces viewModel.seasons with each
            // new emission from the database.
            AppDatabase.instance.movieDao().getCompletedEpisodes(videoId, season).collectLatest {
                viewModel.seasons.value = it
            }
        }
    }

    private val clickListener: (View, DownloadItem?, Int) -> Unit = { _, downloadPosition, index ->
        if (downloadPosition != null) {
            if (viewModel.hasSeasons.value == true) {
                if (downloadPosition.isSelected) {
                    // Both seasons and tabIndex are asserted non-null, so a tap is expected only
                    // after the list has loaded and the count has been set.
                    viewModel.seasons.value!![index].isSelected = false
                    viewModel.tabIndex.value = viewModel.tabIndex.value!! - 1
                } else {
                    viewModel.seasons.value!![index].isSelected = true
                    viewModel.tabIndex.value = viewModel.tabIndex.value!! + 1
                }
                // The flag is changed in place on the same list, and notifyDataSetChanged then
                // redraws every row to show the change.
                adapter.submitList(viewModel.seasons.value)
                adapter.notifyDataSetChanged()
            } else {
                // Outside selection mode a tap plays the download from the item's own season and
                // episode index, marked as coming from downloads.
                PlayerActivity.PlayerLauncher
                    .start(
                        this,
                        videoId,
                        downloadPosition.seasonIndex,
                        downloadPosition.epsIndex,
                        isFromDown = true
                    )
            }
        }
    }

    override fun onBackPressed() {
        when (viewModel.hasSeasons.value == true) {
            true -> {
                // Setting this to false only ends selection mode. Its observer then restores the
                // title and rebinds the rows, and a second back press closes the screen.
                viewModel.hasSeasons.value = false
            }
            false -> {
                super.onBackPressed()
            }
        }

    }
}
