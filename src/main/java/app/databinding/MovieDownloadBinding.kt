/*
 * Binds the download-management screen's views to a LabelViewModel, an EpisodeItemAdapter, a
 * VideoDetailActivity and a UserCenterViewModel, and handles its five click targets. Variables
 * arrive through setVariable, and LiveData changes arrive through onFieldChange; each one ORs its
 * own bit into mDirtyFlags and schedules a rebind. executeBindings then takes and clears those
 * flags under the lock, re-registers observers on the LiveData it reads and updates only the views
 * whose bits are set. Clicks reach onClick through ClickListener instances. onClick changes the
 * activity's view model, removes download records through AppDatabase and deletes downloaded files
 * under the app's external "movieDown" directory.
 */
package app.databinding

import android.text.Spanned
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding3.BindingAdapters
import app.binding3.NonNullLiveData
import callback.ClickListener
import app.config2.UserCenterViewModel
import app.home.EpisodeItemAdapter
import app.home.LabelViewModel
import app.home.list.DownloadItem
import app.main.MainApplication
import app.payment2.VideoDetailActivity
import app.util.FileUtils
import com.b.R
import com.common.database.AppDatabase
import java.io.File

/**
 * The private constructor receives the view array filled by mapBindings. Slot 0 is the root
 * ConstraintLayout and the other slots go to the base class as the named views, so every slot
 * number must match the layout's binding tags and viewIdMap.
 */
class MovieDownloadBinding private constructor(component: DataBindingComponent?, view: View,
                                                        localFieldObjects: Array<Any?>)
    : MovieDownloadBindingBase(component, view,  localFieldObjects[6] as ConstraintLayout, localFieldObjects[1] as ImageView, localFieldObjects[8] as LinearLayout, localFieldObjects[5] as RecyclerView, localFieldObjects[4] as TextView, localFieldObjects[9] as TextView, localFieldObjects[3] as TextView, localFieldObjects[10] as TextView, localFieldObjects[7] as TextView, localFieldObjects[2] as TextView, localFieldObjects[12] as View)
    , ClickListener.ClickHandler {

    /**
     * Public entry point: mapBindings walks the inflated tree into a 13-slot array, taking views
     * found by id rather than by binding tag from viewIdMap.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, viewIdMap))

    // Bits: 0x1 profileData, 0x2 selectAllLabelThree, 0x4 hasSeasons, 0x8 contentText,
    // 0x10 tabIndex, 0x20 deleteLabelThree, 0x40 seasons, 0x80 labelModel,
    // 0x100 episodeAdapter, 0x400 activity, 0x800 userModel, 0x1000 rebind everything
    var mDirtyFlags: Long = -1L

    /**
     * One ClickListener per clickable view. The number each is built with comes back to onClick as
     * position and matches the FLAG_CLICK_ constants: 1 back, 2 edit, 3 cancel, 4 select all, 5
     * delete. mDirtyFlags starts at -1, so every bit reads as dirty until invalidateAll narrows it
     * to 0x1000.
     */
    val clickCallback1: ClickListener
    val clickCallback5: ClickListener
    val clickCallback2: ClickListener
    val clickCallback3: ClickListener
    val clickCallback4: ClickListener

    /**
     * Clears the binding tags on each bound view and on the root, then records this binding on the
     * root view with setRootTag.
     */
    init {
        val clTitle = localFieldObjects[11] as ConstraintLayout
        this.seasonLayout.setTag(null)
        this.backButton.setTag(null)
        this.deleteLayout.setTag(null)
        (localFieldObjects[0] as ConstraintLayout).setTag(null)
        this.episodeList.setTag(null)
        this.cancelButton.setTag(null)
        this.deleteButton.setTag(null)
        this.editButton.setTag(null)
        this.contentTextView.setTag(null)
        this.selectAllButton.setTag(null)
        this.selectHintText.setTag(null)
        setRootTag(view)
        // The callbacks are built before invalidateAll because the full bind it schedules attaches
        // them to the views.
        clickCallback1 = ClickListener(this, 1)
        clickCallback5 = ClickListener(this, 5)
        clickCallback2 = ClickListener(this, 2)
        clickCallback3 = ClickListener(this, 3)
        clickCallback4 = ClickListener(this, 4)
        invalidateAll()
    }

    /**
     * Dispatches on the id given to each ClickListener. Every branch does nothing while activity
     * is unset, because the view model, the adapter and the file paths all come from it.
     */
    override fun onClick(position: Int) {
        if (position == app.databinding.MovieDownloadBinding.Companion.FLAG_CLICK_BACK) {
            val activity = this.activity
            if (activity != null) {
                activity.finish()
            }
        } else if (position == app.databinding.MovieDownloadBinding.Companion.FLAG_CLICK_EDIT) {
            // Edit sets hasSeasons to true. executeBindings turns that into showing seasonLayout
            // and cancelButton and hiding editButton, and the cancel branch below reverses it.
            val activity = this.activity
            if (activity != null) {
                val labelModel = activity.getViewModel()
                labelModel.hasSeasons.value = true
            }
        } else if (position == app.databinding.MovieDownloadBinding.Companion.FLAG_CLICK_CANCEL) {
            val activity = this.activity
            if (activity != null) {
                val labelModel = activity.getViewModel()
                labelModel.hasSeasons.value = false
            }
        } else if (position == app.databinding.MovieDownloadBinding.Companion.FLAG_CLICK_CHECK_ALL) {
            val activity = this.activity
            if (activity != null) {
                val labelModel = activity.getViewModel()
                val seasons = labelModel.seasons.value
                // Each item's selected flag becomes the opposite of the current editMode, and then
                // editMode flips. From false, every item becomes selected and editMode turns true;
                // the next press clears every item and turns it false. editMode must hold a value
                // here because the flip uses !!.
                seasons?.forEach {
                    it.selected = labelModel.editMode.value == false
                }
                labelModel.editMode.value = !labelModel.editMode.value!!
                val seasons1 = labelModel.seasons.value
                // The same list goes back to the activity's adapter, and notifyDataSetChanged
                // redraws every row, because the items were changed in place rather than replaced.
                val adapter = activity.adapter
                adapter.submitList(seasons1)
                adapter.notifyDataSetChanged()
            }
        } else if (position == app.databinding.MovieDownloadBinding.Companion.FLAG_CLICK_DELETE) {
            val activity = this.activity
            if (activity != null) {
                val labelModel = activity.getViewModel()
                // Nothing is deleted while tabIndex is 0. The delete button's selected state in
                // executeBindings follows the same test, tabIndex > 0.
                if (labelModel.tabIndex.value != 0) {
                    val sources = labelModel.seasons.value
                    // Every item selected: drop the whole download folder
                    if (sources != null && labelModel.tabIndex.value == sources.size) {
                        // Removes the records for activity.videoId with season -1, passing the
                        // first item's episode, or 0 if the list is empty. It then deletes a
                        // folder under movieDown: with season 2 and videoName V the folder is
                        // V/Season2, and with season 0 it is V.
                        AppDatabase.downloadDao().removeEpisode(activity.videoId, sources?.getOrNull(0)?.episode ?: 0, -1)
                        val file = if (activity.season > 0) File(MainApplication.getInstance().getExternalFilesDir("movieDown")?.path, activity.videoName + "/Season" + activity.season) else File(
                            MainApplication.getInstance().getExternalFilesDir("movieDown")?.path,
                            activity.videoName
                        )
                        if (file.exists()) {
                            FileUtils.deleteRecursively(file)
                            file.delete()
                        }
                    } else if (sources != null) {
                        // Otherwise only items whose selected flag is set are removed. Each is
                        // removed by its own videoId, episode and season, together with the file
                        // named by its fileName in movieDown. A null tabIndex also lands here,
                        // because null never equals the list size.
                        sources.forEachIndexed { _, downloadItem ->
                            if (downloadItem.selected) {
                                AppDatabase.downloadDao().removeEpisode(downloadItem.videoId, downloadItem.episode, downloadItem.season)
                                val path = MainApplication.getInstance().getExternalFilesDir("movieDown")?.path
                                val file = File(path, downloadItem.fileName)
                                if (file.exists()) {
                                    FileUtils.deleteRecursively(file)
                                    file.delete()
                                }
                            }
                        }
                    }
                    // Afterwards the screen leaves the selection state and tabIndex returns to 0.
                    // The hasSeasons and tabIndex observers then rebind the layout visibility and
                    // the delete button.
                    labelModel.hasSeasons.value = false
                    labelModel.tabIndex.value = 0
                }
            }
        }
    }

    /**
     * Replaces all bits with 0x1000. Every mask in executeBindings includes that bit, so the next
     * pass recomputes every value, rebinds every view and reattaches the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L
        }
        requestRebind()
    }

    /**
     * Returns true while any bit is set, including right after construction, when the flags are
     * -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Stores a variable by its binding id: 44 labelModel, 3 episodeAdapter, 17 activity, 16
     * userModel. It then sets that variable's bit, notifies property observers with the same id
     * and schedules a rebind. Ids outside the handled set return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (44 == variableId) {
            this.labelModel = variable as LabelViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            notifyPropertyChanged(44)
            super.requestRebind()
        } else if (3 == variableId) {
            this.episodeAdapter = variable as EpisodeItemAdapter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            notifyPropertyChanged(3)
            super.requestRebind()
        } else if (27 == variableId) {
            val manager = variable as RecyclerView.LayoutManager?
        } else if (17 == variableId) {
            this.activity = variable as VideoDetailActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            notifyPropertyChanged(17)
            super.requestRebind()
        } else if (16 == variableId) {
            this.userModel = variable as UserCenterViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Routes a LiveData change by the local id that executeBindings gave to
     * updateLiveDataRegistration: 0 profileData, 1 selectAllLabelThree, 2 hasSeasons, 3
     * contentText, 4 tabIndex, 5 deleteLabelThree, 6 seasons. Returning true tells the base class
     * to schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeUserModelProfileData(`object` as NonNullLiveData<*>?, fieldId)
            1 -> return onChangeLabelModelSelectAllLabelThree(`object` as MutableLiveData<String>?, fieldId)
            2 -> return onChangeLabelModelHasSeasons(`object` as MutableLiveData<Boolean>?, fieldId)
            3 -> return onChangeActivityContentText(`object` as MutableLiveData<Spanned>?, fieldId)
            4 -> return onChangeLabelModelTabIndex(`object` as MutableLiveData<Int>?, fieldId)
            5 -> return onChangeLabelModelDeleteLabelThree(`object` as MutableLiveData<String>?, fieldId)
            6 -> return onChangeLabelModelSeasons(`object` as MutableLiveData<MutableList<DownloadItem>>?, fieldId)
        }
        return false
    }

    /**
     * Field id 0 signals a new value on the LiveData. Any other id leaves the flags unchanged and
     * returns false, so no rebind follows. The six handlers below follow the same rule, each with
     * its own bit.
     */
    private fun onChangeUserModelProfileData(UserModelProfileData: NonNullLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeLabelModelSelectAllLabelThree(LabelModelSelectAllLabelThree: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeLabelModelHasSeasons(LabelModelHasSeasons: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeActivityContentText(ActivityContentText: MutableLiveData<Spanned>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeLabelModelTabIndex(LabelModelTabIndex: MutableLiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeLabelModelDeleteLabelThree(LabelModelDeleteLabelThree: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeLabelModelSeasons(LabelModelSeasons: MutableLiveData<MutableList<DownloadItem>>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Snapshotting and clearing the flags inside the lock means a change that lands during binding
     * sets fresh bits and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Each variable is read once into a local, so a setVariable call during the pass cannot
        // swap a model halfway through.
        val labelModel = this.labelModel
        val episodeAdapter = this.episodeAdapter
        val activity = this.activity
        val userModel = this.userModel
        var HasSeasonsGetValueSafeUnboxLabelModelHasSeasonsGetValue0 = false
        var HasSeasonsGetValueSafeUnboxLabelModelHasSeasonsGetValue1 = false
        var HasSeasonsGetValueSafeUnboxLabelModelHasSeasonsGetValue00 = false
        var LabelSelectAllLabelThree: String? = null
        var labelModelDeleteLabelThreeGetValue: String? = null
        var seasons: List<DownloadItem>? = null
        // 0x10f6 covers labelModel, its five observed fields and the full-rebind bit. The whole
        // block is skipped when only profileData, contentText, the adapter, the activity or
        // userModel changed.
        if (dirtyFlags and 0x10f6L != 0L) {
            if (dirtyFlags and 0x1082L != 0L) {
                val labelModelSelectAllLabelThree = if (labelModel != null) labelModel.selectAllLabelThree else null
                // Each updateLiveDataRegistration call moves an observer slot onto the LiveData of
                // the current labelModel, or clears the slot when labelModel is null. Replacing
                // the model therefore stops updates from the old one.
                updateLiveDataRegistration(1, labelModelSelectAllLabelThree)
                LabelSelectAllLabelThree = if (labelModelSelectAllLabelThree != null) labelModelSelectAllLabelThree.value else null
            }
            if (dirtyFlags and 0x1084L != 0L) {
                val labelModelHasSeasons = if (labelModel != null) labelModel.hasSeasons else null
                updateLiveDataRegistration(2, labelModelHasSeasons)
                // safeUnbox turns a null hasSeasons into false. With no model, seasonLayout and
                // cancelButton are hidden and editButton is shown.
                HasSeasonsGetValueSafeUnboxLabelModelHasSeasonsGetValue0 =
                    ViewDataBinding.safeUnbox(if (labelModelHasSeasons != null) labelModelHasSeasons.value else null)
                HasSeasonsGetValueSafeUnboxLabelModelHasSeasonsGetValue1 =
                    ViewDataBinding.safeUnbox(!HasSeasonsGetValueSafeUnboxLabelModelHasSeasonsGetValue0)
            }
            if (dirtyFlags and 0x1090L != 0L) {
                val labelModelTabIndex = if (labelModel != null) labelModel.tabIndex else null
                updateLiveDataRegistration(4, labelModelTabIndex)
                // A null tabIndex unboxes to 0 and gives false. A value of 3 gives true and marks
                // deleteButton as selected.
                HasSeasonsGetValueSafeUnboxLabelModelHasSeasonsGetValue00 =
                    ViewDataBinding.safeUnbox(if (labelModelTabIndex != null) labelModelTabIndex.value else null) > 0
            }
            if (dirtyFlags and 0x10a0L != 0L) {
                val labelModelDeleteLabelThree = if (labelModel != null) labelModel.deleteLabelThree else null
                updateLiveDataRegistration(5, labelModelDeleteLabelThree)
                labelModelDeleteLabelThreeGetValue = if (labelModelDeleteLabelThree != null) labelModelDeleteLabelThree.value else null
            }
            if (dirtyFlags and 0x10c0L != 0L) {
                val labelModelSeasons = if (labelModel != null) labelModel.seasons else null
                updateLiveDataRegistration(6, labelModelSeasons)
                seasons = if (labelModelSeasons != null) labelModelSeasons.value else null
            }
        }
        // Each mask adds the full-rebind bit to the bits it depends on: 0x1100 is episodeAdapter,
        // 0x1408 is activity plus contentText, and 0x1801 is userModel plus profileData.
        val adapterFlags = dirtyFlags and 0x1100L
        val contentTextFlags = dirtyFlags and 0x1408L
        var activityContentTextGetValue: Spanned? = null
        if (contentTextFlags != 0L) {
            val activityContentText = if (activity != null) activity.contentText else null
            updateLiveDataRegistration(3, activityContentText)
            activityContentTextGetValue = if (activityContentText != null) activityContentText.value else null
        }
        val profileFlags = dirtyFlags and 0x1801L
        var userCenterViewModelProfileDataCCancel: String? = null
        var userCenterViewModelProfileDataCEdit: String? = null
        var userCenterViewModelProfileDataVideoSelectContent: String? = null
        if (profileFlags != 0L) {
            val userCenterViewModelProfileData = if (userModel != null) userModel.profileData else null
            updateLiveDataRegistration(0, userCenterViewModelProfileData)
            val userCenterViewModelProfileDataGetValue = if (userCenterViewModelProfileData != null) userCenterViewModelProfileData.value else null
            // When profileData holds no value, the three label strings stay null, and the cancel,
            // edit and hint texts below are cleared.
            if (userCenterViewModelProfileDataGetValue != null) {
                userCenterViewModelProfileDataCCancel = userCenterViewModelProfileDataGetValue.c_cancel
                userCenterViewModelProfileDataVideoSelectContent = userCenterViewModelProfileDataGetValue.video_select_content
                userCenterViewModelProfileDataCEdit = userCenterViewModelProfileDataGetValue.c_edit
            }
        }
        // hasSeasons drives three views at once: true shows seasonLayout and cancelButton and
        // hides editButton, and false does the reverse.
        if (dirtyFlags and 0x1084L != 0L) {
            BindingAdapters.setVisible(
                this.seasonLayout,
                HasSeasonsGetValueSafeUnboxLabelModelHasSeasonsGetValue0
            )
            BindingAdapters.setVisible(
                this.cancelButton,
                HasSeasonsGetValueSafeUnboxLabelModelHasSeasonsGetValue0
            )
            BindingAdapters.setVisible(
                this.editButton,
                HasSeasonsGetValueSafeUnboxLabelModelHasSeasonsGetValue1
            )
        }
        // Listeners are attached only on a full rebind, because the callbacks never change after
        // init.
        if (dirtyFlags and 0x1000L != 0L) {
            BindingAdapters.setOnClickListener(this.backButton, 0, clickCallback1)
            BindingAdapters.setOnClickListener(this.deleteLayout, 0, clickCallback5)
            BindingAdapters.setOnClickListener(this.cancelButton, 0, clickCallback3)
            BindingAdapters.setOnClickListener(this.editButton, 0, clickCallback2)
            BindingAdapters.setOnClickListener(this.selectAllButton, 0, clickCallback4)
        }
        if (adapterFlags != 0L) {
            BindingAdapters.setAdapter(this.episodeList, episodeAdapter)
        }
        // 0x10c0 is labelModel, seasons or a full rebind. The current seasons list, possibly null,
        // goes to episodeList.
        if (dirtyFlags and 0x10c0L != 0L) {
            BindingAdapters.setListData(this.episodeList, seasons)
        }
        if (profileFlags != 0L) {
            TextViewBindingAdapter.setText(
                this.cancelButton,
                userCenterViewModelProfileDataCCancel
            )
            TextViewBindingAdapter.setText(
                this.editButton,
                userCenterViewModelProfileDataCEdit
            )
            TextViewBindingAdapter.setText(
                this.selectHintText,
                userCenterViewModelProfileDataVideoSelectContent
            )
        }
        if (dirtyFlags and 0x1090L != 0L) {
            BindingAdapters.setSelected(this.deleteButton, HasSeasonsGetValueSafeUnboxLabelModelHasSeasonsGetValue00)
        }
        if (dirtyFlags and 0x10a0L != 0L) {
            TextViewBindingAdapter.setText(this.deleteButton, labelModelDeleteLabelThreeGetValue)
        }
        if (contentTextFlags != 0L) {
            TextViewBindingAdapter.setText(
                this.contentTextView,
                activityContentTextGetValue
            )
        }
        if (dirtyFlags and 0x1082L != 0L) {
            TextViewBindingAdapter.setText(
                this.selectAllButton,
                LabelSelectAllLabelThree
            )
        }
    }

    /**
     * The FLAG_CLICK_ values match the ids passed to the ClickListener instances in init.
     */
    companion object {

        private val FLAG_CLICK_BACK = 1
        private val FLAG_CLICK_EDIT = 2
        private val FLAG_CLICK_CANCEL = 3
        private val FLAG_CLICK_CHECK_ALL = 4
        private val FLAG_CLICK_DELETE = 5

        /**
         * Tells mapBindings which array slots hold views found by id: clTitle goes to slot 11 and
         * vLine to slot 12.
         */
        @JvmField
        val viewIdMap: SparseIntArray = SparseIntArray()

        init {
            viewIdMap.put(R.id.clTitle, 11)
            viewIdMap.put(R.id.vLine, 12)
        }
    }
}
