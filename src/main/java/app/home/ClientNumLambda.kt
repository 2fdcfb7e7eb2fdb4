/*
 * Reads remote config entries, stores the family VIP member limit, then rebuilds the view model's
 * member-limit text.
 */
package app.home

import app.android.parseIntOrZero
import app.config2.AppConfig
import kotlin.jvm.internal.Lambda
import model.RemoteConfig

class ClientNumLambda(
    private val owner: VipViewModel
) : Lambda<Unit>(1), (List<RemoteConfig>?) -> Unit {
    override fun invoke(configs: List<RemoteConfig>?) {
        // A null config list leaves both the stored limit and the text unchanged.
        configs?.run {
            // Stores the family member limit from the "client_num" entry
            AppConfig.familyVipMemberCount = RemoteConfig.toMap(this)["client_num"].parseIntOrZero()
            // Runs only after the limit has been stored.
            owner.vipMaxMemberText.value = owner.buildVipMaxMemberText()
        }
    }
}
