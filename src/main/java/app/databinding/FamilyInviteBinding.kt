/*
 * Binds a family-management screen's views to a FamilyViewModel, a UserCenterViewModel and a
 * ManageFamilyActivity, and sends its clicks and swipe refreshes back to them. setVariable stores
 * each of the three objects and sets a dirty bit. Each observed LiveData reports changes through
 * onFieldChange, which sets one bit per slot. executeBindings then takes the collected bits under
 * the lock and rewrites only the views whose masks overlap them. Bit 0x1000, set by invalidateAll,
 * is part of every view-update mask, so a full invalidation refreshes everything.
 */
package app.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.android.getStringFormatted
import app.binding3.BindingAdapters
import app.binding3.NonNullLiveData
import app.binding3.ToastUtils
import callback.ClickListener
import callback.RefreshListener
import app.config2.StringFormatter
import app.config2.UserCenterViewModel
import app.coroutine.launchRequest
import app.dialog.FamilyDissolveDialog
import app.dialog.FamilyQuitDialog
import app.dialog.InviteViewModel
import app.home.FamilyViewModel
import app.home.GetMemberCoroutine
import app.home.ImageRequestConfigurator
import app.payment2.ManageFamilyActivity
import app.screen.state.FamilyDissolveAction
import app.screen.state.FamilyQuitAction
import app.screen.state.InviteAction
import text.StringUtils
import com.b.R
import model.AccountStrings
import model.FamilyMember
import model.FamilyParams

/**
 * Receives the view array filled by mapBindings. Slots passed to the base class become the views
 * it holds, and the slots kept here are read in init. The class is itself the handler for every
 * ClickListener and RefreshListener it creates, so all of them call back into onClick or
 * onRefresh.
 */
class FamilyInviteBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBindingBase(
    bindingComponent,
    view,
    bindings[20] as ConstraintLayout?,
    bindings[2 ] as ConstraintLayout?,
    bindings[22] as ImageView?,
    bindings[18] as RecyclerView?,
    bindings[7 ] as ScrollView?,
    bindings[9 ] as TextView?,
    bindings[10 ] as TextView?,
    bindings[11 ] as TextView?,
    bindings[12 ] as TextView?,
    bindings[13 ] as TextView?,
    bindings[8 ] as TextView?,
    bindings[14 ] as TextView?,
    bindings[16 ] as TextView?,
    bindings[19 ] as TextView?,
    bindings[23 ] as TextView?,
    bindings[24 ] as TextView?,
    bindings[30 ] as TextView?,
    bindings[31 ] as TextView?,
    bindings[35 ] as View?,
    bindings[32 ] as View?,
    bindings[33 ] as View?,
    bindings[21 ] as View?
), ClickListener.ClickHandler, RefreshListener.RefreshHandler {
    // views
    @JvmField
    val rootFrame: FrameLayout
    /**
     * Shown only while the view model's isOwner is true. Its emptyImage copies the invite text
     * when tapped.
     */
    @JvmField
    val emptyLayout: ConstraintLayout
    @JvmField
    val emptyImage: ImageView
    /**
     * Shows the no-family-members string. It is visible when the member list is missing or present
     * but empty.
     */
    @JvmField
    val emptyText: TextView
    /**
     * Shown only while isOwner is false, the opposite of emptyLayout, because its flag is the
     * inverse value.
     */
    @JvmField
    val memberLayout: ConstraintLayout
    /**
     * A tap finishes the activity through listener id 6.
     */
    @JvmField
    val memberImage: ImageView
    @JvmField
    val memberTitleText: TextView
    /**
     * Visible only while a member is selected. A tap opens the quit dialog through id 7.
     */
    @JvmField
    val addMemberImage: ImageView
    /**
     * A swipe runs refreshListener (id 8), and its spinner follows isBusy.
     */
    @JvmField
    val memberRefresh: SwipeRefreshLayout
    /**
     * A tap finishes the activity through id 1.
     */
    @JvmField
    val inviteImage: ImageView
    @JvmField
    val manageGroupText: TextView
    /**
     * Visible only while a member is selected. A tap opens the dissolve dialog through id 2.
     */
    @JvmField
    val shareImage: ImageView
    /**
     * A swipe runs memberRefreshListener (id 3), and its spinner also follows isBusy.
     */
    @JvmField
    val groupRefresh: SwipeRefreshLayout
    // listeners
    @JvmField
    val inviteClickListener: ClickListener?
    @JvmField
    val refreshListener: RefreshListener
    /**
     * Id 5, attached to backButton. onClick uses it to start the invite flow when spots are left.
     */
    @JvmField
    val backClickListener: ClickListener?
    @JvmField
    val closeClickListener: ClickListener?
    @JvmField
    val codeClickListener: ClickListener?
    @JvmField
    val memberRefreshListener: RefreshListener
    /**
     * Id 2, attached to shareImage during the first binding pass.
     */
    @JvmField
    val shareClickListener: ClickListener?
    @JvmField
    val addClickListener: ClickListener?
    // dirty flag
    private var mDirtyFlags: Long = -1

    // 37 bound views, of which the ids in sViewsWithIds have no binding expressions
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 37, null, sViewsWithIds)
    )

    /**
     * Runs after the primary constructor has handed the base-class views over. mapBindings has
     * already found every tagged view, so each tag is cleared here. The listeners are created
     * before invalidateAll asks for the first pass, and that pass attaches them under bit 0x1000.
     */
    init {
        this.backButton.setTag(null)
        this.titleLayout.setTag(null)
        this.maskView.setTag(null)
        this.rootFrame = bindings[0 ] as FrameLayout
        this.rootFrame.setTag(null)
        this.emptyLayout = bindings[1 ] as ConstraintLayout
        this.emptyLayout.setTag(null)
        this.emptyImage = bindings[15] as ImageView
        this.emptyImage.setTag(null)
        this.emptyText = bindings[17] as TextView
        this.emptyText.setTag(null)
        this.memberLayout = bindings[25] as ConstraintLayout
        this.memberLayout.setTag(null)
        this.memberImage = bindings[26] as ImageView
        this.memberImage.setTag(null)
        this.memberTitleText = bindings[27] as TextView
        this.memberTitleText.setTag(null)
        this.addMemberImage = bindings[28] as ImageView
        this.addMemberImage.setTag(null)
        this.memberRefresh = bindings[29] as SwipeRefreshLayout
        this.memberRefresh.setTag(null)
        this.inviteImage = bindings[3 ] as ImageView
        this.inviteImage.setTag(null)
        this.manageGroupText = bindings[4 ] as TextView
        this.manageGroupText.setTag(null)
        this.shareImage = bindings[5 ] as ImageView
        this.shareImage.setTag(null)
        this.groupRefresh = bindings[6 ] as SwipeRefreshLayout
        this.groupRefresh.setTag(null)
        this.memberList.setTag(null)
        this.inviteGroup.setTag(null)
        this.codeText.setTag(null)
        this.step2Text.setTag(null)
        this.step3Text.setTag(null)
        this.step4Text.setTag(null)
        this.invitationCodeText.setTag(null)
        this.addMemberStepText.setTag(null)
        this.codeValue.setTag(null)
        this.familyMemberText.setTag(null)
        this.spotsLeftLabel.setTag(null)
        this.spotsLeftHint.setTag(null)
        this.addFamilyText.setTag(null)
        this.familyGroupText.setTag(null)
        this.emailText.setTag(null)
        this.progressView.setTag(null)
        // Marks the root view so the binding can later be looked up from it.
        setRootTag(view)
        // listeners
        this.inviteClickListener = ClickListener(this, 7)
        this.refreshListener = RefreshListener(this, 8)
        this.backClickListener = ClickListener(this, 5)
        this.closeClickListener = ClickListener(this, 1)
        this.codeClickListener = ClickListener(this, 6)
        this.memberRefreshListener = RefreshListener(this, 3)
        this.shareClickListener = ClickListener(this, 2)
        this.addClickListener = ClickListener(this, 4)
        // Replaces the initial all-ones flag value with only bit 0x1000 and schedules the first
        // binding pass.
        invalidateAll()
    }

    /**
     * Both swipe layouts land here, and ids 3 and 8 do identical work. It sets the view model
     * busy, which turns on both spinners through the isBusy binding. It then starts a
     * GetMemberCoroutine request configured by ImageRequestConfigurator and reloads the family
     * params. With no view model set, or any other id, a swipe does nothing.
     */
    override fun onRefresh(n: Int) {
        val viewModel: FamilyViewModel? = this.viewModel
        if (3 == n || 8 == n) {
            if (viewModel != null) {
                viewModel.isBusy.value = true
                viewModel.launchRequest(
                    GetMemberCoroutine(
                        null
                    ),
                    ImageRequestConfigurator(viewModel)
                )
                viewModel.loadFamilyParams()
            }
        }
    }

    /**
     * Dispatches on the listener id assigned in init. Every branch reads the activity at click
     * time, and does nothing when none has been set through setVariable id 17.
     */
    override fun onClick(n: Int) {
        when (n) {
            // Ids 1 and 6, from inviteImage and memberImage, both just finish the activity.
            1, 6 -> {
                val manageFamilyActivity: ManageFamilyActivity? = this.activity
                if (manageFamilyActivity != null) {
                    manageFamilyActivity.finish()
                }
            }
            // Id 2, from shareImage. If family params are already loaded, it builds a dissolve
            // dialog from the remaining join count and end date, shows it, keeps it on the
            // activity and returns. Otherwise it only asks the view model to load the params, and
            // nothing is shown on this tap.
            2 -> {
                val manageFamilyActivity2: ManageFamilyActivity? = this.activity
                if (manageFamilyActivity2 != null) {
                    val value: FamilyParams? =
                        (manageFamilyActivity2.viewModel as FamilyViewModel).familyInfo.value
                    if (value != null) {
                        val familyDissolveDialog = FamilyDissolveDialog(
                            value.remainJoinCount,
                            value.endDate,
                            FamilyDissolveAction(
                                manageFamilyActivity2
                            )
                        )
                        familyDissolveDialog.show(manageFamilyActivity2)
                        manageFamilyActivity2.dissolveDialog = familyDissolveDialog
                        return
                    }
                    manageFamilyActivity2.viewModel.loadFamilyParams()
                }
            }
            // Id 4, from emptyImage. It builds the share text from the profile's invite template,
            // the app name and the selected member's code, copies it to the clipboard and reports
            // the outcome in a toast.
            4 -> {
                val manageFamilyActivity3: ManageFamilyActivity? = this.activity
                if (manageFamilyActivity3 != null) {
                    val value2: FamilyMember? =
                        (manageFamilyActivity3.viewModel as FamilyViewModel).selectedMember.value
                    var code: String? = null
                    if (value2 != null) {
                        code = value2.code
                    }
                    // An empty code is treated the same as a missing one, so no template is
                    // formatted and the failure path follows.
                    if (code != null && StringUtils.isEmpty(code)) {
                        code = null
                    }
                    val formatSafely: String? =
                        if (code == null) null else StringFormatter.formatSafely(
                            UserCenterViewModel.instance.profileData.value.family_invite_text,
                            getStringFormatted(com.key.R.string.app_name),
                            code
                        )
                    // A null result, or one StringUtils reports as empty, shows the c_fail toast
                    // and returns before the clipboard is touched.
                    if (formatSafely == null || StringUtils.isEmpty(formatSafely)) {
                        ToastUtils.show(
                            0,
                            UserCenterViewModel.instance.profileData.value.c_fail
                        )
                        return
                    }
                    (manageFamilyActivity3.getSystemService(
                        Context.CLIPBOARD_SERVICE
                    ) as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText(
                            "message",
                            formatSafely
                        )
                    )
                    ToastUtils.show(
                        0,
                        UserCenterViewModel.instance.profileData.value.c_success
                    )
                }
            }
            // Id 5, from backButton. It goes on only when spotsLeftCounter is above zero and the
            // user's isFamily value is not 2. It then shows an InviteViewModel tied to the
            // activity through InviteAction. For example, a counter of 0 makes the tap do nothing.
            5 -> {
                val manageFamilyActivity4: ManageFamilyActivity? = this.activity
                if (manageFamilyActivity4 != null) {
                    if ((manageFamilyActivity4.viewModel as FamilyViewModel).spotsLeftCounter.value!! > 0) {
                        val instance: UserCenterViewModel = UserCenterViewModel.instance
                        if (instance.user.value.isFamily != 2) {
                            if (instance.user.value.isFamily == 2) {
                                ToastUtils.show(0, instance.profileData.value.family_toast_add_expired)
                            } else {
                                InviteViewModel(InviteAction(manageFamilyActivity4)).show(
                                    manageFamilyActivity4
                                )
                            }
                        }
                    }
                }
            }
            // Id 7, from addMemberImage. It follows the same pattern as id 2, but builds a
            // FamilyQuitDialog and keeps it in the activity's quitDialog. Without loaded params it
            // only requests them.
            7 -> {
                val manageFamilyActivity5: ManageFamilyActivity? = this.activity
                if (manageFamilyActivity5 != null) {
                    val value3: FamilyParams? =
                        (manageFamilyActivity5.viewModel as FamilyViewModel).familyInfo.value
                    if (value3 != null) {
                        val familyQuitDialog = FamilyQuitDialog(
                            value3.remainJoinCount,
                            value3.endDate,
                            FamilyQuitAction(
                                manageFamilyActivity5
                            )
                        )
                        familyQuitDialog.show(manageFamilyActivity5)
                        manageFamilyActivity5.quitDialog = familyQuitDialog
                        return
                    }
                    manageFamilyActivity5.viewModel.loadFamilyParams()
                }
            }
        }
    }

    /**
     * Reads a value for each dirty source first, then writes the views. Each write is gated by a
     * mask that joins the source bit, the owning view-model bit and 0x1000. Derived bits from
     * 0x2000 to 0x40000 are added only to the local copy j. They record which way a condition
     * went, so later steps can test it without reading the value again.
     */
    override fun executeBindings() {
        var j: Long
        // Takes and clears the flags under the lock. A change that arrives while views are being
        // written then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: FamilyViewModel? = this.viewModel
        val userCenterViewModel: UserCenterViewModel? = this.userCenterViewModel
        // Starts at 0 because only the 0x1300 branch assigns it inside the outer block.
        var spotsAlphaPrimary = 0.0f
        var hasSpotsLeft: Boolean
        var membersMissing: Boolean
        var spotsAlphaSecondary: Float
        var familyChosen: Boolean
        var mail: String?
        var isFamilyOwner: Boolean
        var notFamilyOwner: Boolean
        var code: String?
        var noSpotsLeft: Boolean
        var title: String?
        var membersData: MutableLiveData<List<FamilyMember>>?
        var members: List<FamilyMember>?
        var isBusy: Boolean
        var spotsText: String?
        if ((j and 0x13f7L) != 0L) {
            if ((j and 0x1201L) != 0L) {
                val spotsLeftText: LiveData<String>? = viewModel?.spotsLeftText
                // Registering under slot 0 makes later changes of this LiveData come back through
                // onFieldChange with n = 0. Each registration below uses the slot whose bit, 1 shl
                // slot, is tested in its mask.
                updateLiveDataRegistration(0, spotsLeftText)
                spotsText = spotsLeftText?.value
            } else {
                spotsText = null
            }
            val dirtySpotsLeftCounter = j and 0x1206L
            if (dirtySpotsLeftCounter != 0L) {
                val spotsLeftCounter: NonNullLiveData<Int>? = viewModel?.spotsLeftCounter
                updateLiveDataRegistration(1, spotsLeftCounter)
                // safeUnbox turns a missing value into 0, so a counter with no value behaves like
                // zero spots.
                val counter: Int = ViewDataBinding.safeUnbox(spotsLeftCounter?.value)
                // Example: a counter of 3 sets 0x4000. A counter of 0 sets 0x2000 and noSpotsLeft.
                // A negative counter sets 0x2000 but leaves noSpotsLeft false.
                hasSpotsLeft = counter > 0
                if (dirtySpotsLeftCounter != 0L) {
                    if (hasSpotsLeft) {
                        j = j or 0x4000L
                    } else {
                        j = j or 0x2000L
                    }
                }
                noSpotsLeft = (j and 0x1202L) != 0L && counter == 0
            } else {
                noSpotsLeft = false
                hasSpotsLeft = false
            }
            val dirtyMembers = j and 0x1204L
            if (dirtyMembers != 0L) {
                membersData = viewModel?.members
                updateLiveDataRegistration(2, membersData)
                members = membersData?.value
                // 0x20000 records a present list and 0x40000 a missing one. The present-list bit
                // later decides whether the size is computed.
                membersMissing = members == null
                if (dirtyMembers != 0L) {
                    if (membersMissing) {
                        j = j or 0x40000L
                    } else {
                        j = j or 0x20000L
                    }
                }
            } else {
                membersMissing = false
                membersData = null
                members = null
            }
            if ((j and 0x1210L) != 0L) {
                val spotsAlphaSecondaryData: LiveData<Float>? = viewModel?.spotsAlphaSecondary
                updateLiveDataRegistration(4, spotsAlphaSecondaryData)
                spotsAlphaSecondary = ViewDataBinding.safeUnbox(spotsAlphaSecondaryData?.value)
            } else {
                spotsAlphaSecondary = 0.0f
            }
            // title is a plain property, not LiveData. It is read only when the view model itself
            // or 0x1000 is dirty, so changing it alone does not rebind codeText.
            title = if ((j and 0x1200L) != 0L && viewModel != null) viewModel.title else null
            if ((j and 0x1220L) != 0L) {
                val selectedMember: MutableLiveData<FamilyMember>? = viewModel?.selectedMember
                updateLiveDataRegistration(5, selectedMember)
                val value: FamilyMember? = selectedMember?.value
                // familyChosen drives the visibility of backButton, addMemberImage, shareImage and
                // inviteGroup. With no selection, the code and email texts are set to null.
                familyChosen = value != null
                if (value != null) {
                    code = value.code
                    mail = value.email
                } else {
                    mail = null
                    code = null
                }
            } else {
                familyChosen = false
                mail = null
                code = null
            }
            if ((j and 0x1240L) != 0L) {
                val isOwner: LiveData<Boolean>? = viewModel?.isOwner
                updateLiveDataRegistration(6, isOwner)
                isFamilyOwner = ViewDataBinding.safeUnbox(isOwner?.value)
                // notFamilyOwner is the inverse of isFamilyOwner, so of emptyLayout and
                // memberLayout only one is shown at a time.
                notFamilyOwner = ViewDataBinding.safeUnbox(!isFamilyOwner)
            } else {
                isFamilyOwner = false
                notFamilyOwner = false
            }
            if ((j and 0x1280L) != 0L) {
                val isBusyData: MutableLiveData<Boolean>? = viewModel?.isBusy
                updateLiveDataRegistration(7, isBusyData)
                isBusy = ViewDataBinding.safeUnbox(isBusyData?.value)
            } else {
                isBusy = false
            }
            if ((j and 0x1300L) != 0L) {
                val spotsAlphaPrimaryData: LiveData<Float>? = viewModel?.spotsAlphaPrimary
                updateLiveDataRegistration(8, spotsAlphaPrimaryData)
                spotsAlphaPrimary = ViewDataBinding.safeUnbox(spotsAlphaPrimaryData?.value)
            }
        } else {
            // No view-model source is dirty, so every value takes a neutral default. None of the
            // view writes that would use these defaults pass their masks in this case.
            spotsAlphaPrimary = 0.0f
            spotsAlphaSecondary = 0.0f
            isBusy = false
            spotsText = null
            mail = null
            code = null
            familyChosen = false
            noSpotsLeft = false
            isFamilyOwner = false
            notFamilyOwner = false
            title = null
            membersData = null
            hasSpotsLeft = false
            members = null
            membersMissing = false
        }

        var familyAddAFamily: String? = null
        var familyYourInvitationCode: String? = null
        var familyFamilyMember: String? = null
        var familyAddMemberStep: String? = null
        var familyFamilyGroup: String? = null
        var familyManageMemberTitle: String? = null
        var familyNoFamilyMembers: String? = null
        var familyManageFamilyGroupTitle: String? = null
        var familyAddMemberStep4: String? = null
        var familyAddMemberStep3: String? = null
        var familyAddMemberStep2: String? = null
        // Profile strings are read only for profile data, userCenterViewModel or full
        // invalidation. When no strings are available, every label in the 0x1808 block is set to
        // null.
        if ((j and 0x1808L) != 0L) {
            val profileData: NonNullLiveData<AccountStrings>? = userCenterViewModel?.profileData
            updateLiveDataRegistration(3, profileData)
            val strings: AccountStrings? = profileData?.value
            if (strings != null) {
                familyYourInvitationCode = strings.family_your_invitation_code
                familyFamilyMember = strings.family_family_member
                familyAddMemberStep3 = strings.family_add_member_step_3
                familyAddMemberStep4 = strings.family_add_member_step_4
                familyManageMemberTitle = strings.family_manage_member_title
                familyNoFamilyMembers = strings.family_no_family_members
                familyAddMemberStep = strings.family_add_member_step
                familyManageFamilyGroupTitle = strings.family_manage_family_group_title
                familyFamilyGroup = strings.family_family_group
                familyAddMemberStep2 = strings.family_add_member_step_2
                familyAddAFamily = strings.family_add_a_family
            }
        }

        var membersEmpty: Boolean
        var membersSize: Int
        var showSpotsLeft: Boolean
        // Entered when the counter showed spots left or the list is present. The list is fetched
        // and registered again because a counter-only change skips the members branch above and
        // leaves members null.
        if ((j and 0x24000L) != 0L) {
            if (viewModel != null) {
                membersData = viewModel.members
            }
            updateLiveDataRegistration(2, membersData)
            if (membersData != null) {
                members = membersData.value
            }
            if ((j and 0x20000L) != 0L) {
                // The size is computed only for a present list. Example: a list of 2 gives
                // membersSize 2 and membersEmpty false.
                membersSize = members?.size ?: 0
                membersEmpty = membersSize == 0
            } else {
                membersSize = 0
                membersEmpty = false
            }
            // showSpotsLeft starts true only with spots left and a non-null list.
            showSpotsLeft = (j and 0x4000L) != 0L && members != null
        } else {
            showSpotsLeft = false
            membersSize = 0
            membersEmpty = false
        }
        // Applies the counter result again: with no spots left the label stays hidden whatever the
        // list holds. The outcome is recorded as 0x10000 (show) or 0x8000 (hide).
        val dirtySpotsLeftCounters = j and 0x1206L
        if (dirtySpotsLeftCounters != 0L) {
            if (!hasSpotsLeft) {
                showSpotsLeft = false
            }
            if (dirtySpotsLeftCounters != 0L) {
                if (showSpotsLeft) {
                    j = j or 0x10000L
                } else {
                    j = j or 0x8000L
                }
            }
        } else {
            showSpotsLeft = false
        }
        val dirtyMemberList = j and 0x1204L
        // emptyText is shown for a missing list or for a present list with no entries. Example: 0
        // members give membersEmpty true, so emptyVisible is true.
        val emptyVisible: Boolean = if (dirtyMemberList != 0L) {
            if (membersMissing) true else membersEmpty
        } else {
            false
        }
        val hasMembers: Boolean
        // The size is checked again only when showSpotsLeft held, falling back to membersSize if
        // the list reads as null. Example: a counter of 3 and 2 members give hasMembers true, so
        // spotsLeftLabel is shown. With 0 members it is hidden.
        if ((j and 0x10000L) != 0L) {
            if (viewModel != null) {
                membersData = viewModel.members
            }
            updateLiveDataRegistration(2, membersData)
            if (membersData != null) {
                members = membersData.value
            }
            hasMembers = (members?.size ?: membersSize) > 0
        } else {
            hasMembers = false
        }
        val dirtySpotsLeftLabel = j and 0x1206L
        val spotsLeftLabelVisible: Boolean = if (dirtySpotsLeftLabel != 0L) {
            if (!showSpotsLeft) false else hasMembers
        } else {
            false
        }

        if ((j and 0x1220L) != 0L) {
            BindingAdapters.setVisible(this.backButton, familyChosen)
            BindingAdapters.setVisible(this.addMemberImage, familyChosen)
            BindingAdapters.setVisible(this.shareImage, familyChosen)
            BindingAdapters.setVisible(this.inviteGroup, familyChosen)
            TextViewBindingAdapter.setText(this.codeValue, code)
            TextViewBindingAdapter.setText(this.emailText, mail)
        }

        // These steps run only on full invalidation, not on later data changes. backButton gets id
        // 5, emptyImage 4, memberImage 6, addMemberImage 7, inviteImage 1 and shareImage 2.
        // memberRefresh gets id 8 and groupRefresh id 3.
        if ((j and 0x1000L) != 0L) {
            BindingAdapters.setClickListener(this.backButton, 0, this.backClickListener)
            BindingAdapters.setPaddingAndMargin(this.titleLayout, true, null, null, null, true, null)
            BindingAdapters.setPaddingAndMargin(this.emptyLayout, null, true, null, null, null, null)
            BindingAdapters.setClickListener(this.emptyImage, 0, this.addClickListener)
            BindingAdapters.setPaddingAndMargin(this.memberLayout, true, true, null, null, null, null)
            BindingAdapters.setClickListener(this.memberImage, 0, this.codeClickListener)
            BindingAdapters.setClickListener(this.addMemberImage, 0, this.inviteClickListener)
            BindingAdapters.setSwipeRefreshListener(this.memberRefresh, this.refreshListener)
            BindingAdapters.setClickListener(this.inviteImage, 0, this.closeClickListener)
            BindingAdapters.setClickListener(this.shareImage, 0, this.shareClickListener)
            BindingAdapters.setSwipeRefreshListener(this.groupRefresh, this.memberRefreshListener)
        }

        // Alpha is set only on API 11 and later. The secondary alpha drives both maskView and
        // spotsLeftHint.
        if ((j and 0x1210L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.maskView.alpha = spotsAlphaSecondary
            this.spotsLeftHint.alpha = spotsAlphaSecondary
        }

        if ((j and 0x1240L) != 0L) {
            BindingAdapters.setVisible(this.emptyLayout, isFamilyOwner)
            BindingAdapters.setVisible(this.memberLayout, notFamilyOwner)
        }

        // The member list's content and the empty text's visibility are updated together whenever
        // the list, the view model or 0x1000 is dirty.
        if (dirtyMemberList != 0L) {
            BindingAdapters.setVisible(this.emptyText, emptyVisible)
            BindingAdapters.setListData(this.memberList, members)
        }

        if ((j and 0x1808L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, familyNoFamilyMembers)
            TextViewBindingAdapter.setText(this.memberTitleText, familyManageMemberTitle)
            TextViewBindingAdapter.setText(this.manageGroupText, familyManageFamilyGroupTitle)
            TextViewBindingAdapter.setText(this.step2Text, familyAddMemberStep2)
            TextViewBindingAdapter.setText(this.step3Text, familyAddMemberStep3)
            TextViewBindingAdapter.setText(this.step4Text, familyAddMemberStep4)
            TextViewBindingAdapter.setText(this.invitationCodeText, familyYourInvitationCode)
            TextViewBindingAdapter.setText(this.addMemberStepText, familyAddMemberStep)
            TextViewBindingAdapter.setText(this.familyMemberText, familyFamilyMember)
            TextViewBindingAdapter.setText(this.spotsLeftHint, familyAddAFamily)
            TextViewBindingAdapter.setText(this.familyGroupText, familyFamilyGroup)
        }

        // Both spinners mirror the single isBusy value, which onRefresh sets to true.
        if ((j and 0x1280L) != 0L) {
            BindingAdapters.setRefreshing(this.memberRefresh, isBusy)
            BindingAdapters.setRefreshing(this.groupRefresh, isBusy)
        }

        if ((j and 0x1200L) != 0L) {
            BindingAdapters.setHtmlText(this.codeText, title)
        }

        if (dirtySpotsLeftLabel != 0L) {
            BindingAdapters.setVisible(this.spotsLeftLabel, spotsLeftLabelVisible)
        }

        // spotsLeftLabel and addFamilyText show the same text. Which of them is visible depends on
        // showSpotsLeft and noSpotsLeft.
        if ((j and 0x1201L) != 0L) {
            TextViewBindingAdapter.setText(this.spotsLeftLabel, spotsText)
            TextViewBindingAdapter.setText(this.addFamilyText, spotsText)
        }

        if ((j and 0x1202L) != 0L) {
            BindingAdapters.setVisible(this.addFamilyText, noSpotsLeft)
        }

        if ((j and 0x1300L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.progressView.alpha = spotsAlphaPrimary
        }
    }

    /**
     * True while any source bit is waiting. Derived bits live only in executeBindings' local copy,
     * so they never keep this true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Overwrites the flags instead of OR-ing into them. Pending source bits are dropped, but
     * 0x1000 is in every view-update mask, so no view is skipped.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000
        }
        requestRebind()
    }

    /**
     * Handler for slot 0. Only a whole-value change, property id 0, counts, and it sets bit 1 so
     * the spots-left text is rebound. The handlers below follow the same pattern, with slot k
     * setting 1 shl k.
     */
    private fun onChangeViewModelSpotsLeftText(liveData: LiveData<*>?, n: Int): Boolean {
        if (n != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
            return true
        }
    }

    /**
     * Bit 2 reaches the counter-derived visibility of addFamilyText and spotsLeftLabel through
     * masks 0x1202 and 0x1206.
     */
    private fun onChangeViewModelSpotsLeftCounter(
        liveData: NonNullLiveData<*>?,
        n: Int
    ): Boolean {
        if (n != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
            return true
        }
    }

    /**
     * Bit 4 feeds the member list and emptyText, and through 0x1206 also the spots-left label.
     */
    private fun onChangeViewModelMembers(mutableLiveData: MutableLiveData<*>?, n: Int): Boolean {
        if (n != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
            return true
        }
    }

    /**
     * Bit 8 reaches only the profile-string labels in the 0x1808 block.
     */
    private fun onChangeUserCenterViewModelProfileData(
        nonNullLiveData: NonNullLiveData<*>?,
        n: Int
    ): Boolean {
        if (n != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
            return true
        }
    }

    private fun onChangeViewModelSpotsAlphaSecondary(liveData: LiveData<*>?, n: Int): Boolean {
        if (n != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
            return true
        }
    }

    private fun onChangeViewModelSelectedMember(
        mutableLiveData: MutableLiveData<*>?,
        n: Int
    ): Boolean {
        if (n != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
            return true
        }
    }

    private fun onChangeViewModelIsOwner(liveData: LiveData<*>?, n: Int): Boolean {
        if (n != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64L
            return true
        }
    }

    /**
     * Bit 128 drives both refresh spinners.
     */
    private fun onChangeViewModelIsBusy(mutableLiveData: MutableLiveData<*>?, n: Int): Boolean {
        if (n != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 128L
            return true
        }
    }

    private fun onChangeViewModelSpotsAlphaPrimary(liveData: LiveData<*>?, n: Int): Boolean {
        if (n != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 256L
            return true
        }
    }

    /**
     * Routes a LiveData change from the slot given to updateLiveDataRegistration to its handler. A
     * true result tells the data-binding base to schedule a rebind. Unknown slots return false.
     */
    override fun onFieldChange(n: Int, o: Any?, n2: Int): Boolean {
        return when (n) {
            0 -> onChangeViewModelSpotsLeftText(o as LiveData<*>?, n2)
            1 -> onChangeViewModelSpotsLeftCounter(o as NonNullLiveData<*>?, n2)
            2 -> onChangeViewModelMembers(o as MutableLiveData<*>?, n2)
            3 -> onChangeUserCenterViewModelProfileData(
                o as NonNullLiveData<*>?,
                n2
            )
            4 -> onChangeViewModelSpotsAlphaSecondary(o as LiveData<*>?, n2)
            5 -> onChangeViewModelSelectedMember(o as MutableLiveData<*>?, n2)
            6 -> onChangeViewModelIsOwner(o as LiveData<*>?, n2)
            7 -> onChangeViewModelIsBusy(o as MutableLiveData<*>?, n2)
            8 -> onChangeViewModelSpotsAlphaPrimary(o as LiveData<*>?, n2)
            else -> false
        }
    }

    /**
     * Accepts three variable ids. 44 stores the FamilyViewModel (bit 0x200), 17 the activity
     * (0x400) and 16 the UserCenterViewModel (0x800). Any other id returns false and changes
     * nothing.
     */
    override fun setVariable(n: Int, o: Any?): Boolean {
        var b = true
        if (44 == n) {
            viewModel = o as FamilyViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
            notifyPropertyChanged(44)
            super.requestRebind()
        } else if (17 == n) {
            // No mask in executeBindings includes 0x400. The activity is read only inside onClick,
            // when a tap happens.
            activity = o as ManageFamilyActivity?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
            notifyPropertyChanged(17)
            super.requestRebind()
        } else {
            if (16 != n) {
                b = false
            } else {
                userCenterViewModel = o as UserCenterViewModel?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
                notifyPropertyChanged(16)
                super.requestRebind()
            }
        }
        return b
    }

    /**
     * Lists views that have ids but no binding expressions and gives each one its slot, 32 to 36,
     * in the array built by mapBindings.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.view6, 32)
            sparseIntArray.put(R.id.view7, 33)
            sparseIntArray.put(R.id.clTitle1, 34)
            sparseIntArray.put(R.id.view, 35)
            sparseIntArray.put(R.id.imageView20, 36)
        }
    }
}
