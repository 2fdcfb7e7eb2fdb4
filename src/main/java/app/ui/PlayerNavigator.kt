package app.ui

import com.alibaba.android.arouter.launcher.ARouter

object PlayerNavigator : Function2<String, String, Unit> {
    override fun invoke(title: String, url: String) {
        ARouter.getInstance().build("/main/LPlayerActivity").withString("uri", url).withString("title", title).navigation()
    }

}
