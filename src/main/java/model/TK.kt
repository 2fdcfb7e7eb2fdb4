/*
 * Drives a settings screen that shows a fixed version text, the app's cache size in megabytes and
 * the label of the current app language. On init it fills these texts right away, showing a
 * calculating placeholder while cacheSize is still -1. It also starts a coroutine that sums the
 * external and internal cache directories on the IO dispatcher and then replaces the cache text.
 */
package model

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.apkfuns.logutils.LogUtils
import com.b.R
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.controller.BaseBindingActivity
import databinding.ActivitySettingsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.main.MainApplication as VF
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import java.io.File

class TK : BaseBindingActivity<ActivitySettingsBinding, LoadingViewModel>(R.layout.activity_settings,
    LoadingViewModel::class.java) {
    /**
     * Supplies the layout's binding variables under numeric ids: this activity, the shared
     * user-center view model and a true flag.
     */
    override fun getBindingVariables(): BindingVariables? {
        // Binding variable ids with their values
        return BindingVariables(17, this).apply {
            setVariable(16, UserCenterViewModel.instance)
            setVariable(36, true)
        }
    }

    override fun init(savedInstanceState : Bundle?) {
        // Starts once the activity is resumed and suspends when it leaves that state. The two
        // directory walks run in parallel.
        lifecycleScope.launchWhenResumed {
            val externalCache = async(Dispatchers.IO) {
                VF.instance.externalCacheDir?.run {
                    directorySize(this)
                }
            }
            val internalCache = async(Dispatchers.IO) {
                VF.instance.cacheDir?.run {
                    directorySize(this)
                }
            }
            // A null directory counts as 0. The size shows in whole megabytes, so 5,500,000 bytes
            // becomes 5,371 and then 5.
            cacheSize = (externalCache.await() ?: defaultValue) + (internalCache.await() ?: defaultValue)
            binding?.cacheSizeText?.text = (cacheSize / 1024 / 1024).toString()
        }

        binding?.run {
            versionText.text = "1.0.8"
            cacheSizeText.text = if (cacheSize == -1L) UserCenterViewModel.instance.profileData.value.settings_calculating else (cacheSize / 1024 / 1024).toString()
            languageText.text = AppConfig.instance.getAppLanguage2()?.takeIf { it.isNotBlank() }?.let { sp ->
                try {
                    // The supported list holds pipe-separated code,label entries. The entry whose
                    // code matches the stored language, ignoring case, supplies its label;
                    // otherwise the English label is shown.
                    AppConfig.instance.appSupportLanguage?.split("|")?.find { item ->
                        sp.equals(item.split(",").getOrNull(0), ignoreCase = true)
                    }?.split(",")?.getOrNull(1)
                        ?: UserCenterViewModel.instance.profileData.value.settings_language_english
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    UserCenterViewModel.instance.profileData.value.settings_language_english
                }
            } ?: UserCenterViewModel.instance.profileData.value.settings_language_english
        }
    }

    /**
     * A value of -1 means the size has not been computed yet.
     */
    @JvmField var cacheSize = -1L

    companion object {
        private const val defaultValue = 0L
        /**
         * A file gives its length and a directory the sum over its children. A null listFiles
         * result, as for a missing or unreadable path, adds nothing.
         */
        private fun directorySize(file: File): Long {
            if (file.isFile) {
                return file.length();
            }
            val children = file.listFiles();
            var total = 0L;
            if (children != null) {
                for (child in children) {
                    total += directorySize(child)
                }
            }
            return total;
        }
    }
}
