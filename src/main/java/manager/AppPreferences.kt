package manager

import app.binding3.MmkvStore
import app.config2.AppConfig
import binding.boolean

/**
 * The player screen's own stored settings; the device id is the one [AppConfig] keeps.
 */
object AppPreferences : MmkvStore() {

    /** Whether the next episode starts by itself when one ends. */
    var autoPlay by boolean(true, "auto_play")

    /** Whether the detail screen shows its actor row. */
    var actorLoadingEnabled by boolean(true, "actor_loading")

    val deviceId: String get() = AppConfig.deviceId

    val homeTabs get() = AppConfig.homeTabs
}
