package app.screen.state

import app.coroutine.launchRequest
import app.home.GetMemberCoroutine
import app.home.ImageRequestConfigurator
import app.payment2.ManageFamilyActivity

/** After an invitation: reloads the member list and the plan's parameters of [owner]. */
internal class InviteAction(private val owner: ManageFamilyActivity) : () -> Unit {
    override fun invoke() {
        owner.viewModel.apply {
            isBusy.value = true
            launchRequest(GetMemberCoroutine(null), ImageRequestConfigurator(this))
            loadFamilyParams()
        }
    }
}
