package app.config2

import app.net.LangConfigRequest
import app.net.Repository

suspend fun configFetchCoroutine(): Any? {
    // The app language wins; the locale tag is used only when it is null.
    val tag = AppConfig.instance.getAppLanguage2() ?: LocaleUtil.instance.getLocaleTag()
    return Repository.request(LangConfigRequest(tag))
}
