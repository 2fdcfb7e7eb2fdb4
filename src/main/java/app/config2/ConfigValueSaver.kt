/*
 * Stores the reply's value as the privacy policy URL, or an empty string when either is null.
 */
package app.config2

import model.WA

object ConfigValueSaver : (WA?) -> Unit {
    override fun invoke(t: WA?) {
        AppConfig.instance.privacyPolicyUrl = t?.value ?: ""
    }
}
