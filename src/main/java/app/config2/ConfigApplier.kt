/*
 * Applies a remote key/value configuration to the global AppConfig settings and then pushes
 * derived flags into a UserCenterViewModel. ConfigApplier receives the raw list and converts it
 * with WA.ConfigParser.toConfigMap. It writes each setting, updates the view model's live values
 * through setIfChanged, and may start a VIP guide dialog check. It then records a Success status
 * on the view model and reports completion to the optional callback. The AppConfig writes must
 * come first, because the view model updates read several of them back, such as isShowShortVideo,
 * isShowLive and showHomeCheckIn.
 */
package app.config2

import app.android.parseIntOrZero
import app.android.setIfChanged
import app.coroutine.CacheStatus
import app.coroutine.launchRequest
import app.functions.Consumer2
import app.android.parseIntOrNull
import kotlin.jvm.internal.Lambda
import model.WA

/**
 * Acts as a one-argument function over the config list, so it can be passed wherever a Consumer2
 * callback is expected.
 */
class ConfigApplier(
    val onComplete: Consumer2<Boolean, Unit>?,
    val viewModel: UserCenterViewModel,
) : Lambda<Unit>(1), Consumer2<List<*>?, Unit> {
    /**
     * A null list leaves AppConfig and the view model untouched, but the completion callback at
     * the end still fires.
     */
    override fun invoke(configList: List<*>?) {
        if (configList != null) {
            val configMap = WA.ConfigParser.toConfigMap(configList)

            // Unlike the other numeric keys, this one falls back to 20 when parseIntOrNull yields
            // null.
            AppConfig.showRewardedAdCd = configMap["show_rewarded_ad_cd"].parseIntOrNull() ?: 20
            AppConfig.inDetailAdCd = parseIntOrZero(configMap["in_detail_ad_cd"])
            AppConfig.inForegroundAdCd = parseIntOrZero(configMap["in_foreground_ad_cd"])
            // These switches are on unless the value is exactly "0", so a missing key (null)
            // leaves the feature enabled. The keys compared with "1" further down work the other
            // way round and default to off.
            AppConfig.showPauseVideoAd = configMap["show_pause_video_ad"] != "0"
            AppConfig.showShortVideoAd = configMap["show_short_video_ad"] != "0"
            AppConfig.showVideoListAd = configMap["show_video_list_ad"] != "0"
            AppConfig.showHomeBannerAd = configMap["show_home_banner_ad"] != "0"
            AppConfig.showHorPlayerBannerAd = configMap["show_hor_player_banner_ad"] != "0"
            AppConfig.enableVip = configMap["enable_vip"] != "0"
            AppConfig.enableAd = configMap["enable_ad"] != "0"
            AppConfig.forceVipTime = parseIntOrZero(configMap["force_vip_time"])
            AppConfig.lostUrl = configMap["lost_url"] ?: ""
            AppConfig.telegramGroup = configMap["telegram_group"] ?: ""
            AppConfig.privacyPolicyUrl = configMap["privacy_policy"] ?: ""
            // The remote value only applies while no value has been stored yet
            if (!AppConfig.mmkv.containsKey("show_vip_dialog_after_hide_ad")) {
                AppConfig.shouldShowVipDialogAfterHideAd = configMap["show_vip_dialog_after_hide_ad"] == "1"
            }
            AppConfig.freeCastCount = parseIntOrZero(configMap["free_cast_count"])
            AppConfig.freeDownloadCount = parseIntOrZero(configMap["free_download_count"])
            AppConfig.noAdStartAppCount = parseIntOrZero(configMap["no_ad_start_app"])
            AppConfig.noAdWatchCount = parseIntOrZero(configMap["no_ad_watch_count"])
            AppConfig.searchHint = configMap["search_hint"] ?: ""
            AppConfig.bSearchKey = configMap["b_search_key"]
            AppConfig.isShowShare = configMap["show_share"] == "1"
            AppConfig.allowNoShareWatchCount = parseIntOrZero(configMap["no_share_watch_count"])
            AppConfig.needShareCountOneDay = parseIntOrZero(configMap["need_share_count_one_day"])
            // Minutes to milliseconds
            AppConfig.showShareTime = parseIntOrZero(configMap["share_time"]).toLong() * 60 * 1000
            AppConfig.shareContent = configMap["share_content"] ?: ""
            AppConfig.shareImgUrl = configMap["share_img_url"] ?: ""
            AppConfig.isShowPraise = configMap["show_praise"] == "1"
            AppConfig.showPraiseTime = parseIntOrZero(configMap["praise_schedule"])
            AppConfig.isShowShortVideo = configMap["show_short_video"] == "1"
            AppConfig.isShowLive = configMap["show_live"] == "1"
            AppConfig.defaultLanguage = configMap["default_language"] ?: "English"
            AppConfig.playClarityDefault = configMap["play_clarity_default"] ?: "auto"
            // The elvis above only covers a missing key, while this line also turns a present but
            // empty value into "auto".
            if (AppConfig.playClarityDefault.isEmpty()) AppConfig.playClarityDefault = "auto"
            AppConfig.playBufferNum = parseIntOrZero(configMap["play_buffer_num"])
            AppConfig.updateLanguageTime = parseIntOrZero(configMap["update_subtitle_time"])
            AppConfig.appSupportLanguage = configMap["supported_languages"]
            AppConfig.familyVipMemberCount = parseIntOrZero(configMap["client_num"])
            AppConfig.watchAdCheckIn = parseIntOrZero(configMap["watch_ad_check_in"]) != 0
            AppConfig.showHomeCheckIn = parseIntOrZero(configMap["show_home_check_in"]) != 0
            AppConfig.bufferTimeOut = parseIntOrZero(configMap["buffer_time_out"])
            AppConfig.animationGuideEnable = parseIntOrZero(configMap["animation_guide_enable"]) != 0
            AppConfig.animationGuideUrl = configMap["animation_guide_url"] ?: ""
            AppConfig.animationGuideCover = configMap["animation_guide_cover"] ?: ""
            AppConfig.animationGuideDialogCover = configMap["animation_guide_dialog_cover"] ?: ""
            AppConfig.animationGuideIcon = configMap["animation_guide_icon"] ?: ""
            AppConfig.animationGuideTitle = configMap["animation_guide_title"] ?: ""
            AppConfig.animationGuideDes = configMap["animation_guide_des"] ?: ""
            AppConfig.animationGuideBtn = configMap["animation_guide_btn"] ?: ""
            AppConfig.forbidWatchAnimation = parseIntOrZero(configMap["forbid_watch_animation"]) != 0
            AppConfig.enableGoogleCast = parseIntOrZero(configMap["enable_google_cast"]) != 0
            // Receives the same raw value as AppConfig.bSearchKey, including null when the key is
            // absent.
            viewModel.cachedToken = configMap["b_search_key"]
            viewModel.userNameLive.value = AppConfig.getLostUrl2()
            // True only when the value just published is non-empty and AppConfig.showHomeLostUrl
            // is set.
            val hasLostUrlSaved = !viewModel.userNameLive.value.isNullOrEmpty() && AppConfig.showHomeLostUrl
            setIfChanged(viewModel.hasSavedLoginLive, hasLostUrlSaved)
            setIfChanged(viewModel.pushEnabledLive, AppConfig.isShowShortVideo)
            setIfChanged(viewModel.soundEnabledLive, AppConfig.isShowLive)
            setIfChanged(viewModel.loggedInFlag, AppConfig.getEnableVip2())
            setIfChanged(viewModel.autoPlayFlag, AppConfig.showHomeCheckIn)
            // Set only for users who are not VIP while getEnableAd2 returns true.
            setIfChanged(viewModel.freeUserFlag, !viewModel.user.value!!.isVip() && AppConfig.getEnableAd2())

            // Runs only when isShowVipGuide and getEnableVip2 are both true.
            if (AppConfig.isShowVipGuide && AppConfig.getEnableVip2()) {
                if (configMap["show_vip_guide"] == "1") {
                    val needGiveVipLive = viewModel.refreshLive
                    // Sets refreshLive only when it holds no value yet, so a later config delivery
                    // does not overwrite an existing value.
                    if (needGiveVipLive.value == null) {
                        needGiveVipLive.value = true
                    }
                } else if (viewModel.reminderEnabled == 1) {
                    // Cleared before the launch so that another config delivery does not start the
                    // dialog check a second time.
                    viewModel.reminderEnabled = 0
                    viewModel.launchRequest({ viewModel.dialogCheckCoroutine() }, { viewModel.onDialogChecked(this) })
                }
            }

            // Reached only after a non-null list has been applied.
            viewModel.commonConfigState = CacheStatus.Success(0)
        }
        // Always passes true, whether or not a list was applied.
        onComplete?.invoke(true)
    }
}
