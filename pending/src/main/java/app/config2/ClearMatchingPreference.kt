package app.config2

object ClearMatchingPreference : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // liveTime is emptied only when this call returns true for lastKey.
            if (eb.k_2.q(AppConfig.instance.liveTime, StartupState.lastKey, false)) {
                AppConfig.instance.liveTime = ""
            }
        }
    }
}
