/*
 * Requests the language-specific app config, tagged with the stored app language or, when that is
 * null, the device locale tag.
 */
package app.config2

import app.net.LangConfigRequest
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.AppConfig2

suspend fun configFetchCoroutine(): ApiResponse<AppConfig2> {
    val tag = AppConfig.instance.getAppLanguage2() ?: LocaleUtil.instance.getLocaleTag()
    return Repository.request(LangConfigRequest(tag))
}
