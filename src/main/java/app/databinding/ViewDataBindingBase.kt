package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config2.UserCenterViewModel
import app.home.FamilyViewModel
import app.payment2.ManageFamilyActivity

/**
 * Views and variables of activity_manage_family (ManageFamilyActivity); [FamilyInviteBinding]
 * fills them in, in the order it passes the views. The last three views carry ids only.
 */
abstract class ViewDataBindingBase(
    bindingComponent: DataBindingComponent?,
    root: View,
    progressView: ConstraintLayout?,
    titleLayout: ConstraintLayout?,
    backButton: ImageView?,
    rv: RecyclerView?,
    inviteGroup: ScrollView?,
    addFamilyText: TextView?,
    addMemberStepText: TextView?,
    codeText: TextView?,
    codeValue: TextView?,
    emailText: TextView?,
    familyGroupText: TextView?,
    familyMemberText: TextView?,
    invitationCodeText: TextView?,
    spotsLeftHint: TextView?,
    spotsLeftLabel: TextView?,
    step2Text: TextView?,
    step3Text: TextView?,
    step4Text: TextView?,
    @JvmField val divider: View?,
    @JvmField val view6: View?,
    @JvmField val view7: View?,
    maskView: View?,
) : ViewDataBinding(bindingComponent, root, 9) {

    /** The block that fades with the primary spots alpha. */
    @JvmField val progressView: ConstraintLayout = progressView!!
    @JvmField val titleLayout: ConstraintLayout = titleLayout!!
    @JvmField val backButton: ImageView = backButton!!
    /** The member list. */
    @JvmField val rv: RecyclerView = rv!!
    @JvmField val inviteGroup: ScrollView = inviteGroup!!
    @JvmField val addFamilyText: TextView = addFamilyText!!
    @JvmField val addMemberStepText: TextView = addMemberStepText!!
    @JvmField val codeText: TextView = codeText!!
    @JvmField val codeValue: TextView = codeValue!!
    @JvmField val emailText: TextView = emailText!!
    @JvmField val familyGroupText: TextView = familyGroupText!!
    @JvmField val familyMemberText: TextView = familyMemberText!!
    @JvmField val invitationCodeText: TextView = invitationCodeText!!
    @JvmField val spotsLeftHint: TextView = spotsLeftHint!!
    @JvmField val spotsLeftLabel: TextView = spotsLeftLabel!!
    @JvmField val step2Text: TextView = step2Text!!
    @JvmField val step3Text: TextView = step3Text!!
    @JvmField val step4Text: TextView = step4Text!!
    @JvmField val maskView: View = maskView!!

    /** The name the binding uses for [rv]. */
    val memberList: RecyclerView get() = rv

    @JvmField
    var viewModel: FamilyViewModel? = null

    @JvmField
    var activity: ManageFamilyActivity? = null

    @JvmField
    var userCenterViewModel: UserCenterViewModel? = null
}
