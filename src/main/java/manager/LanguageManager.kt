package manager

import app.config2.UserCenterViewModel
import model.AccountStrings

/** The server's UI string table, as [UserCenterViewModel.profileData] holds it now. */
object LanguageManager {
    val instance: AccountStrings get() = UserCenterViewModel.profileData.value
}
