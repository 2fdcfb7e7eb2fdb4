/*
 * Holds one entry of a selectable track or episode list, read from and written to JSON through
 * Moshi and passed between Android components as a Parcelable. The factory builds the subtitle
 * track lists: it picks one entry to preselect from the language settings in AppConfig, marks it
 * checked, passes its title to AppConfig through setSelectLang and returns its index together with
 * the list. ITEM_CALLBACK lets a RecyclerView adapter compare two such lists.
 */
package model

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.k.p.pojo.SubjectInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.config2.AppConfig
import kotlinx.parcelize.Parcelize

/**
 * Only the first seven properties map to JSON keys. The four marked ignore are never written, and
 * AppItemJsonAdapter always gives them their defaults when reading, yet all eleven still travel
 * through the Parcelable form.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AppItem(
    @Json(name = "id") var id: String = "",
    @Json(name = "path") val path: String = "",
    @Json(name = "title") var title: String = "",
    @Json(name = "list") var list: List<AppItem> = emptyList(),
    @Json(name = "name") val name: String = "",
    @Json(name = "num") var num: Int = 0,
    @Json(name = "key") val key: String = "",
    @Json(ignore = true) val srtName: String = "",
    @Json(ignore = true) @JvmField var checked: Boolean = false,
    @Json(ignore = true) var isAdd: Boolean = false,
    @Json(ignore = true) val downFinish: Boolean = false,
) : Parcelable{

    /**
     * A subtitle track for the track list: [label] is the track's file path and [direction] its
     * source tag ("app" for the server's tracks), as in [AppItemFactory.buildAppList].
     */
    constructor(title: String, label: String, direction: String) : this(path = label, title = title, srtName = direction)

    /** [checked] under its older name. */
    var isChecked: Boolean
        get() = checked
        set(value) {
            checked = value
        }

    /** Whether the episode is already in the download list ([isAdd]). */
    var added: Boolean
        get() = isAdd
        set(value) {
            isAdd = value
        }

    companion object {

        /**
         * The factory holds no state, so one shared instance serves every caller.
         */
        @JvmField
        val FACTORY = AppItemFactory()

        @JvmField
        val ITEM_CALLBACK = object : DiffUtil.ItemCallback<AppItem>(){
            override fun areItemsTheSame(oldItem: AppItem, newItem: AppItem): Boolean {
                // Items count as the same only when both the id and the checked flag match, so
                // toggling a check makes DiffUtil see a removal plus an insertion rather than a
                // content change.
                return oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked
            }

            override fun areContentsTheSame(oldItem: AppItem, newItem: AppItem): Boolean {
                // Data-class equality compares all eleven constructor properties, including the
                // nested list.
                return oldItem == newItem
            }

        }
    }

    class AppItemFactory {

        /**
         * Each entry is copied into a fresh track tagged "app". The track to preselect is chosen
         * in this order: first a title equal to the saved language, or a title containing the
         * default language when that is a single value; next the first title containing each
         * comma-separated default language, in order; last, index 0. appSubMoj must not be empty,
         * since news[preId] is read.
         */
        fun buildAppList(appSubMoj: ArrayList<AppItem>): Pair<Int, ArrayList<AppItem>>{
            val news = ArrayList<AppItem>()
            var preId = -1


            appSubMoj.forEachIndexed { index, it ->
                val title = it.title
                val path = it.path
                val appConfig = AppConfig.instance
                // The preId == -1 term lets only the first match count, so at most one copy is
                // created already checked.
                var video = false || (appConfig.getSelectLang2().isNotEmpty() && it.title == appConfig.getSelectLang2() && preId == -1) ||
                        (!appConfig.getDefaultLanguage2().contains(",", true) && it.title.contains(appConfig.getDefaultLanguage2(), true) && preId == -1)
                if(video) {
                    preId = index
                }
                news.add(
                    AppItem(
                        path = path,
                        title = title,
                        srtName = "app",
                        checked = video
                    )
                )
            }
            val appConfig = AppConfig.instance
            if(preId == -1) {
                if (appConfig.getDefaultLanguage2().contains(",", true)) {
                    // Trailing empty pieces are dropped, so "en,de," gives ["en", "de"]. The order
                    // of the languages, not of the tracks, sets the priority: with tracks
                    // "Deutsch", "English" and default "en,de", "en" matches index 1 first.
                    val split = appConfig.getDefaultLanguage2().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    val arr = split.toTypedArray()
                    arr.forEach { ds ->
                        news.forEachIndexed { index, it ->
                            var video = false || (it.title.contains(ds, true) && preId == -1)
                            if (video) {
                                preId = index
                                // This return only skips to the next track; the preId == -1 test
                                // above stops any later track from overriding the match.
                                return@forEachIndexed
                            }
                        }

                        if(preId != -1) {
                            // This acts as a continue. The remaining languages still run but
                            // cannot change preId, because the inner test requires preId == -1.
                            return@forEach
                        }

                    }
                }
            }
            if (preId == -1){
                preId = 0
            }

            appConfig.setSelectLang(news[preId].title)
            news[preId].isChecked = true

            return preId to news
        }

        fun buildSubjectList(
            appSub: Array<SubjectInfo>,
            appSubMoj: ArrayList<AppItem>
        ): Pair<Int,ArrayList<AppItem>>{
            val news = ArrayList<AppItem>()
            appSub.forEach {
                // Subjects with an empty label are skipped. Each remaining one becomes an entry
                // whose title and srtName are both its label.
                if(it.label.isNotEmpty()) {
                    news.add(
                        AppItem(
                            path = it.url,
                            title = it.label ?: "default",
                            srtName = it.label ?: "default"
                        )
                    )
                }
            }
            if(appSubMoj.isNotEmpty()){
                // These entries are added as they are rather than rebuilt, so the checked mark set
                // below can land on an object the caller holds, and any of them already checked
                // stays checked.
                news.addAll(appSubMoj)
            }
            // Unlike buildAppList, this first pass is a plain indexOfFirst over the subjects
            // followed by the appSubMoj entries, using the same two tests.
            var preId = news.indexOfFirst{
                var appConfig = AppConfig.instance
                var video = false || (appConfig.getSelectLang2().isNotEmpty() && it.title == appConfig.getSelectLang2()) ||
                        (!appConfig.getDefaultLanguage2().contains(",", true) && it.title.contains(appConfig.getDefaultLanguage2(), true))
                video
            }
            val appConfig = AppConfig.instance
            if(preId == -1) {
                if (appConfig.getDefaultLanguage2().contains(",", true)) {
                    val split = appConfig.getDefaultLanguage2().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    val arr = split.toTypedArray()
                    arr.forEach { ds ->
                        news.forEachIndexed { index, it ->
                            var video = false || (it.title.contains(ds, true) && preId == -1)
                            if (video) {
                                preId = index
                                return@forEachIndexed
                            }
                        }

                        if(preId != -1) {
                            return@forEach
                        }

                    }
                }
            }
            if (preId == -1){
                // Falls back to the first entry; appSub and appSubMoj together must yield at least
                // one entry for news[0] to exist.
                preId = 0
            }

            appConfig.setSelectLang(news[preId].title)
            news[preId].isChecked = true
            return preId to news
        }

    }

}
