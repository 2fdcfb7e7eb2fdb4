package app.vip

import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.databinding.VipCenterBindingImpl
import androidx.fragment.app.FragmentActivity
import app.base.BaseDialog
import app.databinding.DialogButtonsBinding2
import app.dialog.TransformVipDialog
import app.dialogs.initDeviceId
import app.home.list.MineFragment
import app.net.CreateOrderRequest
import app.net.RegisterLambda
import model.UserSession
import app.home.SchemeAdapter
import app.net.Repository
import app.net.SchemesRequest
import app.payment2.VipActivity
import app.payment2.VipGuideActivity
import app.databinding.VipGuideBinding
import app.screen.state.VipIndividualFragment
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import app.main.SdkSetup
import com.facebook.FacebookSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import testing.startBackend
import testing.tap
import testing.waitUntil

/** The B VIP screen lists the individual and family plans; buying one ends unpaid here; a device's VIP moves to the account. */
@RunWith(RobolectricTestRunner::class)
class VipScreenTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        SdkSetup.start()
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        UserCenterViewModel.updateUser(UserSession(), 1)
        server.stop()
    }

    @Test
    fun showsBothPlanListsAndABuyLeavesTheUserFree() {
        val screen = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val vm = screen.viewModel
        val individual = (runBlocking { Repository.request(SchemesRequest(false)) } as ApiResponse.Success).data
        waitUntil { vm.vipGoods.value.isNotEmpty() && vm.familyGoods.value.isNotEmpty() }
        assertEquals(individual.map { it.name }, vm.vipGoods.value.map { it.name })
        assertEquals(3, vm.familyGoods.value.size)

        val page = screen.supportFragmentManager.fragments.filterIsInstance<VipIndividualFragment>().single()
        val binding = page.binding as VipCenterBindingImpl
        waitUntil { binding.goodsList.adapter?.itemCount == individual.size }
        (binding.goodsList.adapter as SchemeAdapter).clickListener!!.invoke(binding.goodsList, vm.vipGoods.value[0], 0)
        binding.buyButton.performClick()
        waitUntil(30_000) { ShadowToast.getLatestToast() != null }

        assertFalse(UserCenterViewModel.vipFlag.value)
        assertEquals(0L, server.deviceVipEnd(AppConfig.deviceId))
    }

    @Test
    fun mineMovesTheDevicesVipToTheSignedInAccountAndADeviceWithNoneIsRefused() {
        // The launcher reads this device's id before any screen.
        runBlocking { initDeviceId() }
        val session = (runBlocking { Repository.request(RegisterLambda("device-vip-mover", "secret1")) } as ApiResponse.Success).data
        UserCenterViewModel.updateUser(session, 0)
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mine = MineFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        fun move(): DialogButtonsBinding2 {
            tap(mine.binding!!.transformText)
            val dialog = mine.childFragmentManager.fragments.filterIsInstance<TransformVipDialog>().single()
            return ((dialog as BaseDialog<*>).binding as DialogButtonsBinding2).also { tap(it.confirmButton) }
        }
        waitUntil { mine.binding!!.transformText.let { it.isShown && it.text.isNotEmpty() } }

        // With no VIP on the device the server refuses, and its words are shown.
        val refused = move()
        waitUntil { ShadowToast.getTextOfLatestToast() == "This device has no VIP" }
        tap(refused.cancelButton)

        // Test setup: this device's VIP, paid by the test's own call; now it moves to the account.
        val order = (runBlocking { Repository.request(CreateOrderRequest(1, false)) } as ApiResponse.Success).data
        server.markPaid(order.order_id)
        move()
        waitUntil { UserCenterViewModel.vipFlag.value && mine.childFragmentManager.fragments.none { it is TransformVipDialog } }
        assertEquals(0L, server.deviceVipEnd(AppConfig.deviceId))
    }

    /** The guide prices the first individual plan per 30 days: 1.99 over 7 days gives $8.53; its button leads to the plans. */
    @Test
    fun theGuideShowsTheMonthlyPriceOfTheFirstPlan() {
        val guide = Robolectric.buildActivity(VipGuideActivity::class.java).setup().get()
        val price = (guide.binding as VipGuideBinding).priceView
        waitUntil { ShadowLooper.idleMainLooper(); price.text.startsWith(" $") }
        assertEquals(" $8.53/ ", price.text.toString())

        // the start button carries the guide's "get VIP" text and opens the VIP screen
        val binding = guide.binding as VipGuideBinding
        assertSame(binding.button, binding.monthGetVipView.parent)
        tap(binding.button)
        assertEquals(VipActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
    }
}
