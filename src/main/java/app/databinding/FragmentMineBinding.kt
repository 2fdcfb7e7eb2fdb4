package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.BindingAdapters
import app.config2.UserCenterViewModel
import app.controller.BaseBindingActivity
import app.dialog.ShareUnlockDialog
import app.dialog.TransformVipDialog
import app.home.PlayRecordItemBinder
import app.home.UserViewModel
import app.home.list.MineFragment
import app.home.list.MineFragmentResetLambda
import app.home.list.RefreshAction
import app.payment2.M3u8DownloadActivity
import app.payment2.VipActivity
import app.ui.LoginActivity
import app.ui.VideoListActivity
import app.ui.VideoReminderActivity
import com.b.R
import model.LanguageActivity
import model.TK
import moden.FeedbackActivity

/**
 * Binding of fragment_mine (the "Mine" tab). Variables: 17 the [MineFragment], 44 its
 * [UserViewModel], 16 the [UserCenterViewModel], 3 the play-history adapter. It shows the account
 * (avatar, name or the login prompt), the VIP entries, the play history and the menu entries, and
 * opens the screen of the entry clicked.
 */
class FragmentMineBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 8) {

    val refreshLayout = bindings[1] as SwipeRefreshLayout
    val accountLayout = bindings[2] as LinearLayout
    val avatarImage = bindings[3] as ImageView
    val accountText = bindings[4] as TextView
    val vipText = bindings[5] as TextView
    val transformText = bindings[6] as TextView
    val historyTitle = bindings[7] as TextView
    val collectionText = bindings[8] as TextView
    val downloadText = bindings[9] as TextView
    val reminderText = bindings[10] as TextView
    val feedbackText = bindings[11] as TextView
    val languageText = bindings[12] as TextView
    val settingsText = bindings[13] as TextView
    val shareLayout = bindings[14] as LinearLayout
    val shareText = bindings[15] as TextView
    val shareDot = bindings[16] as View
    val recyclerView = bindings[17] as RecyclerView
    val recordContainer = bindings[18] as FrameLayout

    var fragment: MineFragment? = null
        private set
    var viewModel: UserViewModel? = null
        private set
    var userCenter: UserCenterViewModel? = null
        private set
    var adapter: PlayRecordItemBinder? = null
        private set

    @Volatile
    private var dirty = true

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 19, null, sViewsWithIds)
    )

    init {
        for (i in 0..16) (bindings[i] as View).tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
        refreshLayout.setOnRefreshListener { fragment?.let { RefreshAction(it).invoke() } }
        accountLayout.setOnClickListener {
            val host = fragment ?: return@setOnClickListener
            // Only a signed-out user is sent to sign in.
            if (!UserCenterViewModel.isLoggedIn()) LoginActivity.start(host.requireActivity())
        }
        vipText.setOnClickListener { open(VipActivity::class.java) }
        transformText.setOnClickListener {
            val host = fragment ?: return@setOnClickListener
            // Signed out, the entry asks to sign in; signed in, its dialog moves this device's VIP to the account.
            if (!UserCenterViewModel.isLoggedIn()) LoginActivity.start(host.requireActivity())
            else TransformVipDialog { host.viewModel.refresh(false) }.show(host)
        }
        historyTitle.setOnClickListener { openList(VideoListActivity.PlayRecord) }
        collectionText.setOnClickListener { openList(COLLECTION) }
        downloadText.setOnClickListener {
            fragment?.let { M3u8DownloadActivity.start(0, it.requireContext(), null) }
        }
        reminderText.setOnClickListener { open(VideoReminderActivity::class.java) }
        feedbackText.setOnClickListener { open(FeedbackActivity::class.java) }
        languageText.setOnClickListener { open(LanguageActivity::class.java) }
        settingsText.setOnClickListener { open(TK::class.java) }
        shareLayout.setOnClickListener {
            val host = fragment ?: return@setOnClickListener
            (host.activity as? BaseBindingActivity<*, *>)?.let { ShareUnlockDialog.share(it) }
            MineFragmentResetLambda(host).invoke()
        }
        invalidateAll()
    }

    private fun open(cls: Class<*>) {
        val host = fragment ?: return
        host.startActivity(Intent(host.requireContext(), cls))
    }

    private fun openList(type: Int) {
        val host = fragment ?: return
        host.startActivity(
            Intent(host.requireContext(), VideoListActivity::class.java)
                .putExtra(VideoListActivity.KEY_VIEW_TYPE, type)
        )
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            17 -> fragment = value as MineFragment?
            44 -> viewModel = value as UserViewModel?
            16 -> userCenter = value as UserCenterViewModel?
            3 -> adapter = value as PlayRecordItemBinder?
            else -> return false
        }
        invalidateAll()
        return true
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Any observed LiveData changing means a rebind.
        dirty = true
        return true
    }

    override fun executeBindings() {
        dirty = false
        val model = viewModel
        val center = userCenter
        updateLiveDataRegistration(0, center?.profileData)
        updateLiveDataRegistration(1, center?.user)
        updateLiveDataRegistration(2, model?.isLoading)
        updateLiveDataRegistration(3, model?.items)
        updateLiveDataRegistration(4, model?.avatar)
        updateLiveDataRegistration(5, model?.isEmpty)
        updateLiveDataRegistration(6, model?.message)
        updateLiveDataRegistration(7, model?.isVip)

        center?.profileData?.value?.let { texts ->
            val user = center.user.value
            accountText.text = if (user.isLogin()) {
                user.nickname.ifBlank { user.account.ifBlank { user.email } }
            } else {
                texts.home_not_login_account
            }
            vipText.text = texts.home_vip_membership
            historyTitle.text = texts.home_play_record
            collectionText.text = texts.home_collection
            downloadText.text = texts.video_downloaded
            reminderText.text = texts.video_reminder_title
            feedbackText.text = texts.feedback
            languageText.text = texts.settings_language
            settingsText.text = texts.settings
            shareText.text = texts.c_share
        }
        BindingAdapters.setRefreshing(refreshLayout, safeUnbox(model?.isLoading?.value))
        BindingAdapters.setAdapter(recyclerView, adapter)
        BindingAdapters.setListData(recyclerView, model?.items?.value)
        model?.avatar?.value?.let { avatarImage.setImageResource(it) }
        // isEmpty is true when this device's VIP already sits on the account: no transfer entry.
        BindingAdapters.setVisible(transformText, !safeUnbox(model?.isEmpty?.value))
        transformText.text = model?.message?.value
        BindingAdapters.setVisible(shareDot, safeUnbox(model?.isVip?.value))
    }

    companion object {
        /** The list type of VideoListActivity for the collection (anything but PlayRecord). */
        private const val COLLECTION = 0x02

        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.recyclerView, 17)
            put(R.id.recordContainer, 18)
        }
    }
}
