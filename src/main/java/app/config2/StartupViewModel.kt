package app.config2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding3.ToastUtils
import app.controller.LoadingViewModel
import app.controller.MainApplication
import app.coroutine.CacheStatus
import app.coroutine.launchRequest
import app.json.MoshiHelper
import app.net.Repository
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AccountStrings
import java.io.File
import java.util.zip.ZipInputStream

/**
 * The start-up config: /api/getAndConfig decides the face (see [ModResultHandler]); for the B face
 * the strings pack is downloaded first. [downloadState] follows the work for the launch screen:
 * Refresh while it runs, Fail (with the message) when it failed, Success when done.
 */
class StartupViewModel : LoadingViewModel() {

    val downloadState: MutableLiveData<CacheStatus> = MutableLiveData(CacheStatus.Idle)

    /** Set once [requestConfig] ran. */
    var isConfigRequested: Boolean = false

    /** The first config request of the app's start (the campaign check may apply). */
    fun initConfig() {
        downloadState.value = CacheStatus.Refresh()
        launchRequest(::configFetchCoroutine) {
            onSuccess = ModResultHandler(this@StartupViewModel, true)
            onError = ErrorHandlerWrapper(this@StartupViewModel)
        }
    }

    /** Asks for the config again (strings pack missing, or after a purchase on the A face). */
    fun requestConfig() {
        isConfigRequested = true
        downloadState.value = CacheStatus.Refresh()
        launchRequest(::configFetchCoroutine) {
            onSuccess = ModResultHandler(this@StartupViewModel, false)
            onError = ErrorReporterLambda(this@StartupViewModel)
        }
    }

    /**
     * Ends the work: [failed] shows [message] and leaves the retry state (retrying the same config
     * request), else the work is done.
     */
    fun setResult(message: String?, failed: Boolean) {
        if (failed) {
            downloadState.value = CacheStatus.Fail(message = message, initObject = if (isConfigRequested) ::requestConfig else ::initConfig)
            if (!message.isNullOrBlank()) ToastUtils.show(0, message)
        } else {
            downloadState.value = CacheStatus.Success()
        }
    }

    companion object {

        /**
         * Downloads the strings pack [mod] (version [num]), unzips it and reads its `mod_t` (the
         * JSON of [AccountStrings]); then keeps it as AppConfig.tb / configVersion and as the UI
         * strings, and switches to the B face.
         */
        fun downloadConfig(num: Int, mod: String, vm: StartupViewModel) {
            vm.downloadState.value = CacheStatus.Refresh()
            val modDir = File(MainApplication.getInstance().filesDir, "mod")
            vm.viewModelScope.launch {
                var failure: Throwable? = null
                var strings: AccountStrings? = null
                withContext(Dispatchers.IO) {
                    modDir.deleteRecursively()
                    modDir.mkdirs()
                    Repository.downloadFile(
                        "$mod?e=$num",
                        File(modDir, "mod.zip").path,
                        onError = { failure = it },
                        onUpdate = { zip -> strings = readPack(zip, modDir) },
                    )
                }
                val error = failure
                if (error != null) {
                    DownloadErrorCoroutine(vm, error).run()
                    return@launch
                }
                val pack = strings
                if (pack == null) {
                    vm.setResult(UserCenterViewModel.profileData.value.c_fail, true)
                    return@launch
                }
                AppConfig.tb = pack
                AppConfig.configVersion = num
                UserCenterViewModel.run {
                    profileData.value = pack
                    refreshCountries()
                    refreshGenres()
                    vipChangedLive.value = false
                }
                clearError(vm)
            }
        }

        /** Unzips the pack [zip] into [dir] and reads its mod_t; null when that fails or is blank. */
        private fun readPack(zip: File, dir: File): AccountStrings? = try {
            unzip(zip, dir)
            File(dir, "mod_t").readText(Charsets.UTF_8)
                .takeIf { it.isNotBlank() }
                ?.let { MoshiHelper.adapter(AccountStrings::class.java).fromJson(it) }
        } catch (e: Exception) {
            LogUtils.e(e)
            null
        }

        /** The work ended without error. */
        fun clearError(vm: StartupViewModel) {
            vm.setResult(null, false)
        }

        private fun unzip(zip: File, dir: File) {
            ZipInputStream(zip.inputStream().buffered()).use { input ->
                while (true) {
                    val entry = input.nextEntry ?: break
                    val target = File(dir, entry.name)
                    val root = dir.canonicalPath
                    check(target.canonicalPath == root || target.canonicalPath.startsWith(root + File.separator)) { "Entry outside the pack folder: ${entry.name}" }
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        target.outputStream().use { input.copyTo(it) }
                    }
                }
            }
        }
    }
}
