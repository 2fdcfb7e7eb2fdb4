/*
 * An Application that owns an app-wide ViewModelStore and exposes itself through getInstance. In
 * onCreate it records the instance, registers the callbacks from createActivityCallbacks, and
 * installs a NotifyStrategy bound to this application. It then creates the shared ActivityTracker
 * once, registers it, and wraps the notification style with a screen-height offset.
 */
package app.controller

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.android.getScreenHeight
import app.lifecycle.LifecycleLogger
import app.notify.ActivityTracker
import app.notify.Notifier
import app.notify.NotifyStrategy
import app.styles.DefaultNotifyStyle
import app.styles.OffsetNotifyStyle

open class MainApplication : Application(), ViewModelStoreOwner {
    final override lateinit var viewModelStore: ViewModelStore
    var viewModelProvider: ViewModelProvider? = null


    companion object {


        @SuppressLint("StaticFieldLeak")
        private lateinit var INSTANCE: MainApplication

        /**
         * INSTANCE is lateinit, so a call made before onCreate throws
         * UninitializedPropertyAccessException.
         */
        fun getInstance(): MainApplication {
            return INSTANCE
        }
    }

    open fun createActivityCallbacks(): LifecycleLogger {
        return LifecycleLogger()
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        viewModelStore = ViewModelStore()
        // 注册 Activity 生命周期监听
        registerActivityLifecycleCallbacks(createActivityCallbacks())

        // A style set before startup is kept, and DefaultNotifyStyle is used when there is none.
        val oldStyle = Notifier.style
        Notifier.application = this
        val strategy = NotifyStrategy()
        Notifier.strategy = strategy
        val application = Notifier.application
        strategy.application = application
        // The double-checked lock creates the tracker only once, even with concurrent callers.
        if (ActivityTracker.instance == null) {
            synchronized(ActivityTracker::class.java) {
                if (ActivityTracker.instance == null) {
                    ActivityTracker.instance = ActivityTracker()
                }
            }
        }
        val tracker = ActivityTracker.instance!!
        application?.registerActivityLifecycleCallbacks(tracker)
        Notifier.style = oldStyle ?: DefaultNotifyStyle()
        // With a screen height of 1920, the offset is 320.
        Notifier.style = OffsetNotifyStyle(Notifier.style, getScreenHeight() / 6)

    }
}
