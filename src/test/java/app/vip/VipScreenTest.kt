package app.vip

import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.databinding.VipCenterBindingImpl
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

/** J42: the B VIP screen lists the individual and family plans; buying one ends unpaid here. */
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
    fun tearDown() = server.stop()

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
