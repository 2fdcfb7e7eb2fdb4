/*
 * Callback for the loaded family member list. The first entry becomes the selected member, and
 * only for owners do the other entries become the member list.
 */
package app.home

import app.android.sizeOrZero
import app.config2.AppConfig
import model.FamilyMember

class VipListLoadedHandler(val viewModel: FamilyViewModel) : (List<FamilyMember>?) -> Unit {

    override fun invoke(list: List<FamilyMember>?) {
        viewModel.selectedMember.value = if (list != null) list.firstOrNull() else null
        if (viewModel.isOwner.value == true) {
            val minList = if (list != null) list.drop(1) else null
            viewModel.members.value = minList
            // Spots left equals the configured family count minus the remaining members, but never
            // less than 0; for example, a count of 5 and a list of 3 give 5 - 2 = 3.
            viewModel.spotsLeftCounter.value =
                ((AppConfig.familyVipMemberCount - (minList as Collection<FamilyMember?>?).sizeOrZero()).coerceAtLeast(
                    0
                ))
        }
    }
}
