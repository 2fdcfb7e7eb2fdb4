package app.vip

import app.main.SdkSetup
import sdk.InitAppUtils
import org.robolectric.RuntimeEnvironment
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.config2.UserCenterViewModel
import app.binding2.DialogIconBinding
import app.databinding.FamilyDissolveDialogBinding
import app.databinding.FamilyInviteBinding
import app.dialogs.ConfirmDialog
import app.databinding.InviteDetailBinding
import app.dialog.InviteViewModel
import app.databinding.ProfileBinding2
import app.net.AddFamilySuspend
import app.net.CreateOrderRequest
import app.net.InviteRequest
import app.net.RegisterLambda
import app.net.Repository
import app.payment2.ManageFamilyActivity
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import model.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import testing.startBackend
import testing.tap
import testing.waitUntil

/** The family plan screen lists the members, invites by e-mail and removes a member. */
@RunWith(RobolectricTestRunner::class)
class ManageFamilyActivityTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        // The launch screen starts the SDKs before any screen of the app runs.
        SdkSetup.start()
        InitAppUtils.initSdk(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        UserCenterViewModel.updateUser(UserSession(), 1)
        server.stop()
    }

    /** A signed-in owner of a family plan, paid by the test's own call. */
    private fun familyOwner(name: String) {
        val session = (runBlocking { Repository.request(RegisterLambda(name, "secret1")) } as ApiResponse.Success).data
        UserCenterViewModel.updateUser(UserSession(userId = session.userId, token = session.token), 1)
        val order = (runBlocking { Repository.request(CreateOrderRequest(11, true)) } as ApiResponse.Success).data
        server.markPaid(order.order_id)
        var ok: Boolean? = null
        UserCenterViewModel.refreshUserInfo { ok = it }
        waitUntil { ok != null }
    }

    private fun idle(until: () -> Boolean) = waitUntil { ShadowLooper.idleMainLooper(); until() }

    /** Confirms in the final ConfirmDialog that the screen's dialog opened. */
    private fun confirm(screen: ManageFamilyActivity) {
        ShadowLooper.idleMainLooper()
        ((screen.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog).binding as DialogIconBinding).btnConfirm.performClick()
    }

    @Test
    fun theScreenListsTheMembersAndTheRemoveButtonRemovesOne() {
        familyOwner("family-owner")
        assertTrue(runBlocking { Repository.request(InviteRequest("kid@example.com")) } is ApiResponse.Success)

        val screen = Robolectric.buildActivity(ManageFamilyActivity::class.java).setup().get()
        val vm = screen.viewModel
        idle { vm.members.value != null && vm.familyInfo.value != null }
        assertEquals(listOf("kid@example.com"), vm.members.value!!.map { it.email })
        assertEquals("kid@example.com", server.familyOf(server.account("family-owner").id)[0]["email"])

        val binding = screen.binding as FamilyInviteBinding
        val list: RecyclerView = binding.rv
        idle { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // the row's cancel text is the remove button (AdapterClickListener kind 3); found through the
        // row's binding, as the placeholder strings give the waiting text the same "Text"
        val remove = DataBindingUtil.getBinding<InviteDetailBinding>(row)!!.tertiaryText
        assertEquals(UserCenterViewModel.instance.profileData.value.c_cancel, remove.text.toString())
        remove.performClick()
        idle { vm.members.value!!.isEmpty() }
        assertTrue(server.familyOf(server.account("family-owner").id).isEmpty())
    }

    @Test
    fun anInvitationFromTheDialogReloadsTheList() {
        familyOwner("family-owner2")
        val screen = Robolectric.buildActivity(ManageFamilyActivity::class.java).setup().get()
        val vm = screen.viewModel
        idle { vm.members.value != null }
        assertTrue(vm.members.value!!.isEmpty())

        val invite = (screen.binding as FamilyInviteBinding).backButton   // the invite icon beside "2. Send the invitation code"
        assertNotNull(invite.drawable)
        tap(invite)
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<InviteViewModel>().single()
        dialog.inputText.value = "guest@example.com"
        assertTrue(dialog.confirmEnabled.let { it.observeForever {}; it.value == true })
        ShadowLooper.idleMainLooper()
        tap((dialog.binding as app.databinding.FamilyInviteDialogBinding).confirmButton)
        idle { vm.members.value!!.isNotEmpty() }
        assertEquals("guest@example.com", server.familyOf(server.account("family-owner2").id)[0]["email"])
    }

    /** An owner dissolving a plan that has not expired yet is told so (the server's code 65). */
    @Test
    fun dissolvingBeforeTheExpiryShowsTheCode65Message() {
        familyOwner("family-owner3")
        val screen = Robolectric.buildActivity(ManageFamilyActivity::class.java).setup().get()
        val dissolve = (screen.binding as FamilyInviteBinding).shareImage
        idle { screen.viewModel.familyInfo.value != null && dissolve.isShown && dissolve.width > 0 }
        assertNotNull(dissolve.drawable)
        tap(dissolve)
        idle { screen.dissolveDialog?.binding != null }
        (screen.dissolveDialog!!.binding as FamilyDissolveDialogBinding).titleView.performClick()
        confirm(screen)
        idle { ShadowToast.getLatestToast() != null }
        assertEquals(UserCenterViewModel.instance.profileData.value.family_toast_can_not_dissolve_not_expire,
            ShadowToast.getTextOfLatestToast())
        assertTrue(server.account("family-owner3").familyEnd > System.currentTimeMillis())
    }

    /** A member who joined by code, under an account without the invited address, leaves the plan. */
    @Test
    fun aMemberWhoJoinedByCodeLeavesThePlan() {
        familyOwner("family-owner4")
        assertTrue(runBlocking { Repository.request(InviteRequest("invited@example.com")) } is ApiResponse.Success)
        val code = server.familyOf(server.account("family-owner4").id)[0]["code"] as String
        val member = (runBlocking { Repository.request(RegisterLambda("family-member", "secret1")) } as ApiResponse.Success).data
        UserCenterViewModel.updateUser(UserSession(userId = member.userId, token = member.token), 1)
        assertEquals(0, runBlocking { Repository.request(AddFamilySuspend(code)) }.code)
        var ok: Boolean? = null
        UserCenterViewModel.refreshUserInfo { ok = it }
        waitUntil { ok != null }

        val screen = Robolectric.buildActivity(ManageFamilyActivity::class.java).setup().get()
        val quit = (screen.binding as FamilyInviteBinding).addMemberImage
        idle { screen.viewModel.familyInfo.value != null && quit.isShown && quit.width > 0 }
        tap(quit)
        idle { screen.quitDialog?.binding != null }
        (screen.quitDialog!!.binding as ProfileBinding2).titleView.performClick()
        confirm(screen)
        idle { server.account("family-member").isFamily == 0 }
    }
}
