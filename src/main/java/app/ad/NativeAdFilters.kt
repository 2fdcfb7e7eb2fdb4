package app.ad

/** Picks the vertical movie-list ads that can be shown: those whose view sits in no layout. */
class VerticalAdFilter : (NativeAdBean) -> Boolean {
    override fun invoke(bean: NativeAdBean): Boolean = bean.view.parent == null

    companion object {
        @JvmField
        val instance = VerticalAdFilter()
    }
}

/** Picks the horizontal movie-list ads that can be shown: those whose view sits in no layout. */
class HorizontalAdFilter : (NativeAdBean) -> Boolean {
    override fun invoke(bean: NativeAdBean): Boolean = bean.view.parent == null

    companion object {
        @JvmField
        val instance = HorizontalAdFilter()
    }
}
