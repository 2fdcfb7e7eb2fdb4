package download

/** The launcher the player hands to its download action: it opens the downloads screen. */
typealias DownloadDialog = app.payment2.PlayerLauncher
