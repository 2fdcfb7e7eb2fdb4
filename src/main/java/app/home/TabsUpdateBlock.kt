/*
 * Sets the video view's subtitleEnabled to true only for a non-null, non-empty list.
 */
package app.home

import app.ui.PlayerActivity

class TabsUpdateBlock(@JvmField val fragment: PlayerActivity) : Function1<List<Any?>?, Unit> {
    override fun invoke(tabs: List<Any?>?) {
        fragment.getVideoView()?.subtitleEnabled = !(tabs == null || tabs.isEmpty())
    }
}
