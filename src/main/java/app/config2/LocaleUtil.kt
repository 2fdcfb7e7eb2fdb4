package app.config2

import java.util.Locale

/** The device language as the language tag the backend takes (e.g. "en-US", "zh-TW"). */
object LocaleUtil {
    @JvmField
    val instance: LocaleUtil = this

    fun getInstance(): LocaleUtil = this

    val localeTag: String get() = formatLocaleTag(Locale.getDefault())

    val languageTag: String get() = localeTag

    @JvmName("localeTagFun")
    fun getLocaleTag(): String = localeTag

    fun formatLocaleTag(locale: Locale): String = locale.toLanguageTag()
}
