package app.dialog

import android.os.Bundle
import android.view.Gravity
import app.android.FragmentDataProvider
import app.android.setArgumentsFrom
import app.base.BaseDialog
import app.config2.UserCenterViewModel
import app.controller.BaseBindingActivity
import app.controller.BindingVariables
import app.coroutine.launchRequestWithLifecycle
import app.databinding.UpdateDialogBinding
import app.net.Repository
import com.b.BR
import com.b.R

/**
 * The update prompt (dialog_version) for the server's version entry [updateInfo] (keys version,
 * uri = store page, url = download page). "Not now" closes it; "Update" opens the store page or
 * the download page (see [UpdateDialogBinding]); content = the release notes.
 */
class CacheManager(@JvmField var updateInfo: Map<String, String> = emptyMap()) : BaseDialog<UpdateDialogBinding>(
    layoutId = R.layout.dialog_version,
    width = -1,
    gravity = Gravity.CENTER,
) {

    // The entry also goes into the arguments: the prompt re-created after a rotation reads it back in setupContent.
    init {
        setArgumentsFrom("data" to HashMap(updateInfo))
    }

    override fun getDialogConfig(): BindingVariables = BindingVariables(BR.host, this).apply {
        setVariable(BR.app, UserCenterViewModel.instance)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        updateInfo = FragmentDataProvider<Map<String, String>>(this)() ?: updateInfo
        // The release notes of the new version.
        binding?.tvContent?.text = updateInfo["content"]
    }

    companion object {
        /** Set once the prompt was shown in this process; later automatic checks do not show it again. */
        @JvmStatic
        var hasShown: Boolean = false

        /** True while a version check request runs. */
        @JvmField
        var enabled: Boolean = false

        /**
         * Asks the server for its version entry (getSysConfig type "version"); [VersionCheckHandler]
         * prompts for a newer version ([autoShow]: even when already shown) or, with
         * [showOnError], says the app is up to date. A failed request counts as no entry.
         */
        @JvmStatic
        fun check(activity: BaseBindingActivity<*, *>, autoShow: Boolean, showOnError: Boolean) {
            val handler = VersionCheckHandler(activity, autoShow, showOnError)
            enabled = true
            activity.launchRequestWithLifecycle({ Repository.request { getSysConfigList("version") } }) {
                onSuccess = {
                    enabled = false
                    handler(it)
                }
                onError = { _, _, _ ->
                    enabled = false
                    handler(null)
                }
            }
        }

        /** The start-up form of [check]. */
        @JvmStatic
        fun doPreheat(activity: BaseBindingActivity<*, *>, autoShow: Boolean, showOnError: Boolean) =
            check(activity, autoShow, showOnError)
    }
}
