package app.payment2

/** The downloads-screen launcher, as the download action names it. */
typealias PlayerLauncherKt = PlayerLauncher
