package app.main

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$b`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$common`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$main`
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ui.AppLifecycleObserver
import app.controller.MainApplication as BaseApplication

/**
 * The application Android creates from the manifest. The base class registers the activity bookkeeping
 * and the toasts; callers reach the object through the accessors below.
 */
class MainApplication : BaseApplication() {

    /** The form `MainApplication.getInstance2().getInstance()`. */
    fun getInstance(): MainApplication = this

    override fun onCreate() {
        super.onCreate()
        mainApplication = this
        // The app's foreground flag (UserCenterViewModel.loadingLive) follows the process lifecycle.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        // The route groups are handed to ARouter here, as its register plugin would: with no dex to scan
        // (the JVM host) init finds none, and the library's own group holds its interceptor service.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        LogisticsCenter.addRouteGroupDynamic("main", `ARouter$$Group$$main`())
        LogisticsCenter.addRouteGroupDynamic("b", `ARouter$$Group$$b`())
        LogisticsCenter.addRouteGroupDynamic("common", `ARouter$$Group$$common`())
        ARouter.init(this)
        // Every refresh layout gets the classic header and footer, without which a refresh or load-more never ends.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }

    object InstanceHolder {
        fun getInstance(): MainApplication = instance
    }

    companion object {
        @JvmField
        var mainApplication: MainApplication? = null

        @get:JvmName("instance")
        val instance: MainApplication
            get() = mainApplication ?: throw IllegalStateException("MainApplication has not been created")

        @get:JvmName("inst")
        val inst: MainApplication get() = instance

        @get:JvmName("instance2")
        val instance2: MainApplication get() = instance

        fun getInstance(): MainApplication = instance

        @JvmStatic
        fun getInstance2(): MainApplication = instance

        @JvmStatic
        fun getContext(): Context = instance

        @JvmStatic
        fun getApp(): MainApplication = instance

        @JvmStatic
        fun getApplication(): MainApplication = instance

        @JvmStatic
        fun appContext(): Context = instance
    }
}
