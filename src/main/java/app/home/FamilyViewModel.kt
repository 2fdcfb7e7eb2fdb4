package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.binding3.NonNullLiveData
import app.config2.StringFormatter
import app.config2.UserCenterViewModel
import app.controller.LoadingViewModel
import app.coroutine.launchRequest
import app.net.GetFamilyParamsSuspend
import app.net.Repository
import model.FamilyMember
import model.FamilyParams

/**
 * The family plan screen (ManageFamilyActivity): the owner's row ([selectedMember]), the other
 * [members], the places still free ([spotsLeftCounter]) and the plan's parameters ([familyInfo]).
 * Only an owner sees and manages the members.
 */
class FamilyViewModel : LoadingViewModel() {

    /** True while the member list is loading; the progress view shows and the rest dims. */
    val isBusy = MutableLiveData(false)

    val members = MutableLiveData<List<FamilyMember>>()

    /** The first row of the member list: the plan's owner with its invitation code. */
    val selectedMember = MutableLiveData<FamilyMember>()

    val isOwner: LiveData<Boolean> = MutableLiveData(UserCenterViewModel.instance.user.value.isOwner == 1)

    val spotsLeftCounter = NonNullLiveData(0)

    val spotsLeftText: LiveData<String> = spotsLeftCounter.map {
        StringFormatter.formatSafely("%s (%d)", UserCenterViewModel.instance.profileData.value.family_add_a_family, it)
    }

    val spotsAlphaPrimary: LiveData<Float> = isBusy.map { if (it == true) 1f else 0f }

    val spotsAlphaSecondary: LiveData<Float> = isBusy.map { if (it == true) 0.4f else 1f }

    val familyInfo = MutableLiveData<FamilyParams?>()

    /** The invitation hint over the owner's code. */
    val title: String
        get() = UserCenterViewModel.instance.profileData.value.family_tips_invite

    /** Loads the plan's parameters (/user/getFamilyParams) into [familyInfo] and AppConfig.familyParam. */
    fun loadFamilyParams() {
        launchRequest({ Repository.request(GetFamilyParamsSuspend()) }) {
            onSuccess = ValueSetterBlock(this@FamilyViewModel)
        }
    }
}

/** The family view model under the name the member-removal handlers use. */
typealias ActionCallbackHolder = FamilyViewModel
