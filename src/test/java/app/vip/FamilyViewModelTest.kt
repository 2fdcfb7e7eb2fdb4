package app.vip

import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.coroutine.launchRequest
import app.coroutine.launchRequestWithLoading
import app.home.FamilyViewModel
import app.home.GetMemberCoroutine
import app.home.ImageRequestConfigurator
import app.home.LoadingRequestInitializer
import app.home.QuitFamilyJob
import app.net.AddFamilySuspend
import app.net.CreateOrderRequest
import app.net.InviteRequest
import app.net.RegisterLambda
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import model.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** The family plan's members, invitation, joining and removal, through FamilyViewModel. */
@RunWith(RobolectricTestRunner::class)
class FamilyViewModelTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() = server.stop()

    private fun signIn(name: String) {
        val session = (runBlocking { Repository.request(RegisterLambda(name, "secret1")) } as ApiResponse.Success).data
        UserCenterViewModel.updateUser(UserSession(userId = session.userId, token = session.token), 1)
        var ok: Boolean? = null
        UserCenterViewModel.refreshUserInfo { ok = it }
        waitUntil { ok != null }
    }

    /** The owner's family plan, paid by the test's own call (nothing in the app can pay it). */
    private fun ownFamilyPlan() {
        signIn("owner")
        val order = (runBlocking { Repository.request(CreateOrderRequest(11, true)) } as ApiResponse.Success).data
        server.markPaid(order.order_id)
        var ok: Boolean? = null
        UserCenterViewModel.refreshUserInfo { ok = it }
        waitUntil { ok != null }
    }

    @Test
    fun theOwnerSeesTheInvitationAndRemovesTheMember() {
        ownFamilyPlan()
        assertTrue(runBlocking { Repository.request(InviteRequest("kid@example.com")) } is ApiResponse.Success)

        val vm = FamilyViewModel()
        // as ManageFamilyActivity.initView starts it
        vm.isBusy.value = true
        vm.launchRequest({ GetMemberCoroutine()() }, ImageRequestConfigurator(vm))
        vm.loadFamilyParams()
        waitUntil { vm.members.value != null && vm.familyInfo.value != null }

        assertEquals("owner", vm.selectedMember.value!!.email)
        assertEquals(8, vm.selectedMember.value!!.code.length)
        assertEquals(listOf("kid@example.com"), vm.members.value!!.map { it.email })
        assertEquals(AppConfig.familyVipMemberCount - 1, vm.spotsLeftCounter.value)
        assertEquals(3, vm.familyInfo.value!!.remainJoinCount)

        // the remove button of a member row (AdapterClickListener kind 3)
        vm.launchRequestWithLoading(QuitFamilyJob(vm.members.value!![0].id), LoadingRequestInitializer(null, vm))
        waitUntil { vm.members.value!!.isEmpty() }
        assertEquals(AppConfig.familyVipMemberCount, vm.spotsLeftCounter.value)
        assertTrue(server.familyOf(server.account("owner").id).isEmpty())
    }

    @Test
    fun aWrongInvitationCodeIsRefusedWithCode62() {
        signIn("joiner")
        val reply = runBlocking { Repository.request(AddFamilySuspend("12345678")) }
        assertEquals(62, reply.code)
        assertEquals(0, server.account("joiner").isFamily)
    }
}
