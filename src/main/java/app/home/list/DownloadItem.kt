package app.home.list

import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.File
import java.io.Serializable

/**
 * One download task: a movie, or one episode of a series, stored as a row of `ddo`.
 *
 * The constructor holds the columns, in the order the DAO adapters bind them (the column names are
 * those of app.download's hand-written Room code). State 3 means finished; other values are the
 * task's progress states (-1 waiting, 1 preparing, 2 downloading, 4/7 retry, 5 paused, 6 no storage).
 * The properties in the body are the names the screens and the downloader use for the same columns,
 * plus a few fields that live only while the app runs.
 */
@Entity(
    tableName = "ddo",
    indices = [Index(value = ["videoId", "seasonIndex", "epsIndex"], unique = true)]
)
data class DownloadItem(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var videoId: Int = 0,
    /** Season number, 0 for a movie or a single-season show. */
    var seasonIndex: Int = 0,
    /** Episode number, counted from 1 for episodes. */
    var epsIndex: Int = 0,
    @ColumnInfo(name = "seasonID")
    var seasonId: Int = 0,
    @ColumnInfo(name = "episodeID")
    var episodeId: Int = 0,
    var ssName: String? = null,
    var epName: String? = null,
    var state: Int = 0,
    /** The stream URL the task downloads; the downloader also keys its local files by it. */
    var url: String? = null,
    /** The video's title, also the base name of a downloaded MP4. */
    var name: String? = null,
    var cover: String? = null,
    /** The task's folder under movieDown, e.g. "Title" or "Title/season2/Eps3". */
    var fileName: String? = null,
    var isTv: Boolean = false,
    /** For finished rows: how many episodes of the season are finished. */
    var count: Int = 0,
    var progress: Float = 0f,
    var clarity: String? = null,
    /** The downloaded size as display text, e.g. "350.2MB". */
    var videoSize: String? = null,
    var videoServer: Int = 0,
    /** Bytes downloaded so far. */
    var downloadedSize: Long = 0,
) : Serializable {

    /** Local file state reported by the downloader; not stored. */
    @Ignore
    @Transient
    @JvmField
    var file: DownloadFile? = null

    /** Download speed in bytes per second; not stored. */
    @Ignore
    var speed: Long = 0

    /** Set once a start was requested for the task in this run; not stored. */
    @Ignore
    var downloadStarted: Boolean = false

    /** Checked in a list's selection mode; not stored. */
    @Ignore
    @JvmField
    var selected: Boolean = false

    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    var status: Int
        get() = state
        set(value) {
            state = value
        }

    var movieId: Int
        get() = videoId
        set(value) {
            videoId = value
        }

    var season: Int
        get() = seasonIndex
        set(value) {
            seasonIndex = value
        }

    var episode: Int
        get() = epsIndex
        set(value) {
            epsIndex = value
        }

    val episodes: Int get() = epsIndex

    /** The episode number shown in the downloading list ("Eps3"). */
    val episodeCount: Int get() = epsIndex

    var seasonName: String?
        get() = ssName
        set(value) {
            ssName = value
        }

    var episodeName: String?
        get() = epName
        set(value) {
            epName = value
        }

    var isSeasonItem: Boolean
        get() = isTv
        set(value) {
            isTv = value
        }

    val isSeason: Boolean get() = isTv
    val isSeries: Boolean get() = isTv
    val isEpisode: Boolean get() = isTv
    val isTvShow: Boolean get() = isTv

    /** A finished series row opens its season's episode list; a movie opens the player. */
    val hasDetail: Boolean get() = isTv

    var coverUrl: String?
        get() = cover
        set(value) {
            cover = value
        }

    val imageUrl: String? get() = cover

    var playUrl: String?
        get() = url
        set(value) {
            url = value
        }

    var filePath: String?
        get() = url
        set(value) {
            url = value
        }

    val downloadUrl: String? get() = url

    /** The key the downloader files the task's local playlist and segments under. */
    val saveKey: String? get() = url

    var baseDir: String?
        get() = name
        set(value) {
            name = value
        }

    val title: String? get() = name

    var savePath: String?
        get() = fileName
        set(value) {
            fileName = value
        }

    val folderName: String? get() = fileName

    /** The folder of a finished series row's season: the episode folder's parent ("T/season2" of "T/season2/Eps3"). */
    val episodeFileName: String? get() = fileName?.substringBeforeLast('/', fileName.orEmpty())

    val dirName: String? get() = fileName

    /** The clarity the task was started with, e.g. "1080P". */
    var folder: String?
        get() = clarity
        set(value) {
            clarity = value
        }

    var displaySize: String?
        get() = videoSize
        set(value) {
            videoSize = value
        }

    val size: String? get() = videoSize

    var bytes: Long
        get() = downloadedSize
        set(value) {
            downloadedSize = value
        }

    /** The two parts of a finished episode's info line: clarity and size. */
    val leadingInfo: String? get() = clarity
    val trailingInfo: String? get() = videoSize

    companion object {
        /** One task per video, season and episode, as the table's unique index says. */
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<DownloadItem> = object : DiffUtil.ItemCallback<DownloadItem>() {
            override fun areItemsTheSame(oldItem: DownloadItem, newItem: DownloadItem): Boolean {
                return oldItem.videoId == newItem.videoId &&
                    oldItem.seasonIndex == newItem.seasonIndex &&
                    oldItem.epsIndex == newItem.epsIndex
            }

            override fun areContentsTheSame(oldItem: DownloadItem, newItem: DownloadItem): Boolean {
                return oldItem == newItem && oldItem.selected == newItem.selected
            }
        }

        val diffCallback: DiffUtil.ItemCallback<DownloadItem> get() = DIFF_CALLBACK
    }
}

/**
 * The local files of a download, as the downloader reports them.
 */
class DownloadFile(
    /** The folder holding the downloaded files, when the downloader knows it. */
    var dir: File? = null
) : Serializable {
    /** Size reported when an MP4 download completes. */
    var fileSize: Long = 0

    /** The last size computed by [computeSize]. */
    var size: Long = 0

    /** Bytes on disk under [dir], or the reported [fileSize] when there is no folder. */
    fun computeSize(): Long {
        val folder = dir ?: return fileSize
        return folder.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }
}
