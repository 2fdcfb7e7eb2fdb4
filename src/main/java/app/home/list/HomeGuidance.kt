package app.home.list

import app.config2.AppConfig
import app.dialog.DownloadAnimationDialog

/** Whether the home list shows the animation guide: the server enables it and gives its link. */
val AppConfig.isGuidanceEnable: Boolean
    get() = animationGuideEnable && animationGuideUrl.isNotEmpty()

/** Shows the animation guide dialog over the home list. */
fun showHomeGuidance(fragment: HomeListFragment) {
    DownloadAnimationDialog().show(fragment)
}
