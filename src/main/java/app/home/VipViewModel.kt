/*
 * View model for the VIP purchase screen. It holds the plan lists from AppConfig, the chosen plans
 * with their price text, and display values taken from the current user. Price text is mapped from
 * the selected plans, and the avatar, color, tag and icon values are mapped from
 * UserCenterViewModel.user, so they follow every change to that user. reload starts the scheme and
 * config requests, and for a logged-in user it also refreshes user info and loads the family
 * parameters.
 */
package app.home

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.binding3.NonNullLiveData
import app.config2.AppConfig
import app.config2.StringFormatter
import app.config2.UserCenterViewModel
import app.controller.LoadingViewModel
import app.coroutine.launchRequest
import com.key.R
import model.DiscountItem
import model.UserSession

class VipViewModel : LoadingViewModel() {

    /**
     * Both plan lists start from the copies cached in AppConfig at the moment the view model is
     * built.
     */
    val vipGoods: NonNullLiveData<List<DiscountItem>> = NonNullLiveData(AppConfig.vipSchemes)
    val familyGoods: NonNullLiveData<List<DiscountItem>> = NonNullLiveData(AppConfig.familySchemes)
    val selectedGoodsIndex: NonNullLiveData<Int> = NonNullLiveData(0)
    val selectedVipGoods: MutableLiveData<DiscountItem> = MutableLiveData()
    val selectedFamilyGoods: MutableLiveData<DiscountItem> = MutableLiveData()
    /**
     * Price text stays unset until a plan is selected, because map runs only when selectedVipGoods
     * gets a value.
     */
    val vipPriceText: LiveData<String> = selectedVipGoods.map(LaunchPriceMapper())
    val familyPriceText: LiveData<String> = selectedFamilyGoods.map(PriceMapper())
    val loadingState2: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val familyJoinIcon: LiveData<Int> =
        UserCenterViewModel.user.map(FamilyJoinIconMapper())
    val userAvatarRes: LiveData<Int> =
        UserCenterViewModel.user.map(UserAvatarMapper())
    val familyAvatarRes: LiveData<Int> =
        UserCenterViewModel.user.map(FamilyAvatarMapper())
    val ownerTagRes: LiveData<Int> =
        UserCenterViewModel.user.map(OwnerTagMapper())
    val userColor: LiveData<Int> =
        UserCenterViewModel.user.map(UserColorMapper())
    val familyColor: LiveData<Int> =
        UserCenterViewModel.user.map(FamilyColorMapper())
    /**
     * Built once at construction, so later changes to the profile data or the member count do not
     * update it.
     */
    val vipMaxMemberText: NonNullLiveData<String> = NonNullLiveData(buildVipMaxMemberText())

    fun buildVipMaxMemberText(): String {
        // The profile's vip_max_member text is combined with the configured family member count.
        return StringFormatter.formatSafely(UserCenterViewModel.profileData
            .value.vip_max_member, AppConfig.familyVipMemberCount)
    }

    fun reload() {
        launchRequest(RefreshSchemesAction(), VipSchemesRequestConfig(this))
        launchRequest(RefreshVipConfigsCoroutine(), VipConfigsRequestConfig(this))
        val userCenterViewModel = UserCenterViewModel
        // The user-info refresh, with a null argument, and the family parameter request run only
        // when logged in.
        if (userCenterViewModel.isLoggedIn()) {
            userCenterViewModel.refreshUserInfo(null)
            launchRequest(FamilyParamsLoadJob(), IoRequestInitializer())
        }
    }

    companion object {

        /**
         * Family VIP users get the VIP avatar and everyone else gets the default avatar.
         */
        private class FamilyAvatarMapper : Function1<UserSession, Int> {
            override fun invoke(user: UserSession): Int {
                return if (user.isFamilyVip())
                    R.drawable.img_default_vip_avatar
                else
                    R.drawable.img_default_avatar
            }
        }

        /**
         * A positive userExpireMillis picks #E1B367, and zero or a negative value picks #C4C4C6.
         */
        private class UserColorMapper : Function1<UserSession, Int> {
            override fun invoke(user: UserSession): Int {
                return Color.parseColor(
                    if (user.userExpireMillis > 0L) "#E1B367" else "#C4C4C6"
                )
            }
        }

        private class UserAvatarMapper : Function1<UserSession, Int> {
            override fun invoke(user: UserSession): Int {
                return if (user.isUserVip())
                    R.drawable.img_default_vip_avatar
                else
                    R.drawable.img_default_avatar
            }
        }

        /**
         * Works like the user color but is driven by familyExpireMillis.
         */
        private class FamilyColorMapper : Function1<UserSession, Int> {
            override fun invoke(user: UserSession): Int {
                return Color.parseColor(
                    if (user.familyExpireMillis > 0L) "#E1B367" else "#C4C4C6"
                )
            }
        }

        private class FamilyJoinIconMapper : Function1<UserSession, Int> {
            override fun invoke(user: UserSession): Int {
                return if (user.isJoinFamilyVip())
                    R.drawable.img_family_settings
                else
                    R.drawable.img_family_join
            }
        }

        /**
         * Builds the text as the profile's vip_launch_pay followed by the plan's price.
         */
        private class PriceMapper : Function1<DiscountItem, String> {
            override fun invoke(it: DiscountItem): String {
                return UserCenterViewModel
                    .profileData.value.vip_launch_pay + it.price
            }
        }

        private class OwnerTagMapper : Function1<UserSession, Int> {
            override fun invoke(user: UserSession): Int {
                // An isOwner value of 1 comes before family membership, and a user who is neither
                // gets 0 instead of a drawable id.
                return if (user.isOwner == 1) {
                    R.drawable.img_tag_vip_leader
                } else if (user.isJoinFamilyVip()) {
                    R.drawable.img_tag_vip_member
                } else {
                    0
                }
            }
        }

        /**
         * Builds the text as the profile's vip_launch_pay followed by the chosen VIP plan's price.
         */
        private class LaunchPriceMapper : Function1<DiscountItem, String> {
            override fun invoke(item: DiscountItem): String {
                return UserCenterViewModel
                    .profileData.value.vip_launch_pay + item.price
            }
        }
    }
}
