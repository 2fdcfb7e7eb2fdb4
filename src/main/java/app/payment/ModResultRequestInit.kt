/*
 * Handles the app config response on the language screen. When the response carries a mod URL, a
 * zip is downloaded on the IO dispatcher into the app's files directory, unpacked, and its mod_t
 * file parsed as AccountStrings JSON. The result then goes back to the main dispatcher. There,
 * success installs the strings and the selected language into global config, refreshes the user
 * center data and restarts into HomeActivity. Failure shows the c_fail text and hides loading.
 * Each step runs in the activity's lifecycle scope.
 */
package app.payment

import android.content.Intent
import app.android.launchInLifecycleScope
import app.binding3.ToastUtils
import app.config2.AnalyticsTracker
import app.config2.AppConfig
import app.config2.LocaleUtil
import app.config2.UserCenterViewModel
import app.main.MainApplication
import app.coroutine.ResultListenerBuilder
import app.functions.Consumer2
import app.net.HeaderInterceptor
import app.net.Repository
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.Dispatchers
import model.AccountStrings
import model.LanguageActivity
import net.HomeActivity
import app.json.MoshiHelper as JsonMapper
import app.util.FileUtils
import app.storage.ZipHelper
import model.AppConfig2
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream

internal class ModResultRequestInit(private val xn:LanguageActivity) : Consumer2<Any, Unit> {
    override fun invoke(o1: Any) {
        o1 as ResultListenerBuilder<AppConfig2>
        o1.onSuccess = { wg->
            val modUrl = wg?.mod
            if(modUrl!=null) {
            // 60 * 30 * 60 = 108000 is added to expireTime. The sum is sent as the e query
            // parameter and later stored as configVersion.
            val et = wg.expireTime + 60 * 30 * 60
                val version = LanguageActivity.DEFAULT_POSITION
            launchInLifecycleScope(xn, Dispatchers.IO, block = {
                val dirPath = MainApplication.instance.filesDir
                val modDir = File(dirPath, "mod")
                if (modDir.exists()){
                    // Any earlier mod directory is deleted and recreated, so the archive unpacks
                    // into an empty directory with no leftover files.
                    FileUtils.delete(modDir)
                }
                if (!modDir.exists()){
                    modDir.mkdir()
                }
                val downloadPath =
                    Repository.downloadFile(
                        "$modUrl?e=$et",
                        File(modDir, "mod.zip").path,
                        {
                            // Download errors go to DownloadConfigErrorJob, launched on the main
                            // dispatcher in the same lifecycle scope.
                            launchInLifecycleScope(xn, Dispatchers.Main, block = DownloadConfigErrorJob(it, xn))
                        },
                        onUpdate = { zipFile ->
                            val itConfig = try {
                                val zPath = modDir.path
                                ZipHelper.extract(zipFile, zPath)
                                // mod_t is read whole as UTF-8. Blank content yields null without
                                // a parse attempt, so an empty file ends in the failure branch.
                                val configText = FileInputStream(File(modDir, "mod_t")).use { stream ->
                                    BufferedInputStream(stream).use { buffered ->
                                        buffered.readBytes().toString(Charsets.UTF_8)
                                            .takeIf { it.isNotBlank() }
                                            ?.also {
                                                LogUtils.v(it)
                                            }
                                            ?.run {
                                                JsonMapper.forType(AccountStrings::class.java).fromJson(this)
                                            }
                                    }
                                }
                                configText
                            } catch (e: Throwable) {
                                // Any throw while unpacking, reading or parsing is logged and
                                // becomes null, which the main-thread block treats as failure.
                                LogUtils.e(e)
                                null
                            }
                                    launchInLifecycleScope(xn, Dispatchers.Main){
                                        if (itConfig != null) {
                                            AppConfig.tb = itConfig
                                            AppConfig.configVersion = et
                                            AppConfig.appLanguage = xn.selectedCode
                                            // The language falls back from the selected code to
                                            // the locale's language tag, then to an empty string.
                                            // The request header reuses that value.
                                            AnalyticsTracker.language = xn.selectedCode ?:LocaleUtil.instance.languageTag?:""
                                            HeaderInterceptor.appLanguage  = AnalyticsTracker.language
                                            // profileData holds the strings whose c_fail text the
                                            // failure paths show.
                                            UserCenterViewModel.instance.profileData.value = itConfig
                                            UserCenterViewModel.instance.refreshCountries()
                                            UserCenterViewModel.instance.refreshGenres()
                                            val intent =
                                                Intent(xn, HomeActivity::class.java)
                                            // CLEAR_TASK together with NEW_TASK clears the
                                            // existing task, leaving HomeActivity as its only
                                            // activity.
                                            intent.flags =
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                            xn.startActivity(intent)
                                        } else {
                                            // The failure message comes from the strings already
                                            // held, not from the download.
                                            ToastUtils.showText(
                                                UserCenterViewModel.instance.profileData.value.c_fail
                                            )
                                            xn.hideLoading()
                                        }
                                    }
                        })
            })
        } else {
            // A null response or one without a mod URL ends at once with the failure toast.
            xn.hideLoading()
                ToastUtils.showText(
                    UserCenterViewModel.instance.profileData.value.c_fail
                )
        }
       }
    }
}
