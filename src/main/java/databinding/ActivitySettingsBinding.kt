package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import app.config2.UserCenterViewModel
import model.SettingsActivity

/**
 * Base of the settings screen (activity_settings, [app.databinding.SettingsBinding2]): the
 * account, cache, language and update rows, the cache status text, the current language, the
 * log-out text, the title and the version. Variables: 17 mActivity, 36 mShowFlag (shows the
 * account row), 16 mViewModel; two LiveData registrations.
 */
abstract class ActivitySettingsBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val accountLayout: ConstraintLayout,
    @JvmField val cacheLayout: ConstraintLayout,
    @JvmField val languageLayout: ConstraintLayout,
    @JvmField val updateLayout: ConstraintLayout,
    @JvmField val cacheStatusText: TextView,
    @JvmField val languageText: TextView,
    @JvmField val logoutText: TextView,
    @JvmField val titleText: TextView,
    @JvmField val versionText: TextView,
) : ViewDataBinding(bindingComponent, root, 2) {
    @JvmField
    @Bindable
    var mActivity: SettingsActivity? = null

    @JvmField
    @Bindable
    var mShowFlag: Boolean? = null

    @JvmField
    @Bindable
    var mViewModel: UserCenterViewModel? = null

    /** The cache status text, where the screen writes the cache size. */
    val cacheSizeText: TextView get() = cacheStatusText
}
