package app.config2

object ClearMatchingPreference : (Boolean) -> Unit {
    /** The object under the name its Java callers use. */
    @JvmField
    val instance: ClearMatchingPreference = this

    override fun invoke(p1: Boolean) {
        if (p1) {
            // liveTime is emptied only when this call returns true for lastKey.
            if (AppConfig.instance.liveTime.equals(StartupState.lastKey, false)) {
                AppConfig.instance.liveTime = ""
            }
        }
    }
}
