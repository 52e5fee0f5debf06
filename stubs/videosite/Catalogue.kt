// Stand-in for the video site (its servers and the data client the modules call): what its
// catalogue holds, read from catalogue.json beside this file. See VideoSite for what it answers.
package videosite

import com.google.gson.Gson
import videosite.VideoSite.HOST
import java.io.InputStreamReader
import java.util.Locale

/** Something a feed or a search lists: a video, a playlist (or mix) or a channel. */
sealed interface SiteEntry {
    val id: String
    val title: String
}

class SiteChannel(
    override val id: String = "",
    val name: String = "",
    val subscribers: Long = 0,
    val description: String = "",
    /** The channels this one features on its page. */
    val featured: List<String> = emptyList(),
) : SiteEntry {
    override val title: String get() = name

    val url: String get() = "https://$HOST/channel/$id"
    val avatar: String get() = "https://img.altezo.invalid/ch/$id/avatar.jpg"

    fun subscribersText() = "${count(subscribers)} subscribers"
}

/** A video; [age] is days since upload, [duration] seconds (0 while live). */
class SiteVideo(
    override val id: String = "",
    override val title: String = "",
    val channel: String = "",
    val duration: Int = 0,
    val views: Long = 0,
    val age: Int = 0,
    val category: String = "",
    val tags: List<String> = emptyList(),
    val likes: Long = 0,
    val live: Boolean = false,
    val short: Boolean = false,
    /** The languages of its caption tracks. */
    val captions: List<String> = emptyList(),
) : SiteEntry {
    val url: String get() = "https://$HOST/watch?v=$id"
    val thumbnail: String get() = "https://img.altezo.invalid/vi/$id/hq.jpg"

    fun viewsText() = if (live) "${count(views)} watching" else "${count(views)} views"

    fun ageText() = when {
        live -> "Live now"
        age == 0 -> "Today"
        age == 1 -> "1 day ago"
        age < 30 -> "$age days ago"
        age < 365 -> "${age / 30} months ago"
        else -> "${age / 365} years ago"
    }

    fun durationText() = if (live) "LIVE" else
        if (duration >= 3600) String.format(Locale.US, "%d:%02d:%02d", duration / 3600, duration / 60 % 60, duration % 60)
        else String.format(Locale.US, "%d:%02d", duration / 60, duration % 60)
}

/** A playlist of a channel, or a mix the site puts together around one sound or theme. */
class SitePlaylist(
    override val id: String = "",
    override val title: String = "",
    val channel: String = "",
    val videos: List<String> = emptyList(),
    val mix: Boolean = false,
    /** A music album. */
    val album: Boolean = false,
) : SiteEntry {
    val url: String get() = "https://$HOST/playlist?list=$id"
}

class SiteComment(
    val id: String = "",
    val video: String = "",
    val author: String = "",
    val text: String = "",
    val likes: Long = 0,
    val age: Int = 0,
    val replies: List<SiteComment> = emptyList(),
    /** The comment a reply answers ("" for a comment). */
    val parent: String = "",
)

/**
 * A notification the site keeps for its signed-in accounts: a new [video] of a [channel] ("video"),
 * or a reply ([text]) to a [comment] under a video ("comment").
 */
class SiteNotification(
    val id: String = "",
    val type: String = "video",
    val channel: String = "",
    val video: String = "",
    val comment: String = "",
    val text: String = "",
    val age: Int = 0,
)

/** A live-chat message, [at] seconds into the stream; a [pinned] one stands above the chat. */
class SiteChatMessage(val video: String = "", val author: String = "", val text: String = "", val at: Int = 0, val pinned: Boolean = false) {
    val id: String get() = "$video:$at:$author:${text.hashCode().toUInt()}"
}

/** A command the site offers on a chat message: its label and the params that perform it. */
class SiteChatCommand(val text: String, val params: String)

/** The operations the site offers on a chat message; a missing one is null. */
class SiteChatMenu(val report: SiteChatCommand?, val delete: SiteChatCommand?, val block: SiteChatCommand?)

/** The site's form to report a chat message: its texts and the reasons to pick from. */
class SiteReportForm(val title: String, val details: String, val description: String, val options: List<SiteChatCommand>)

/** A music chart of a [country] ("" for the whole world), shown as a [shelf]: a "row" or a "list". */
class SiteChart(
    val id: String = "",
    val title: String = "",
    val videos: List<String> = emptyList(),
    val country: String = "",
    val countryName: String = "Global",
    val shelf: String = "row",
)

/**
 * A tab of a page: its key, title and kind ("featured", "live", "feed"), the feed parameters
 * (a category), the page it shows, its cache key and whether it is marked as new.
 */
class SiteTab(
    val key: String = "",
    val title: String = "",
    val type: String = "feed",
    val params: String = "",
    val url: String = "",
    val cacheKey: String = "",
    val dot: Boolean = false,
)

/** An action the site offers on an entry, performed through its endpoint. */
class SiteAction(val type: String, val endpoint: String)

/** The catalogue as the data file holds it. */
internal class Catalogue(
    val channels: List<SiteChannel> = emptyList(),
    val videos: List<SiteVideo> = emptyList(),
    val playlists: List<SitePlaylist> = emptyList(),
    val comments: List<SiteComment> = emptyList(),
    val chat: List<SiteChatMessage> = emptyList(),
    val notifications: List<SiteNotification> = emptyList(),
    val charts: List<SiteChart> = emptyList(),
    val tabs: Map<String, List<SiteTab>> = emptyMap(),
) {
    companion object {
        fun load(): Catalogue {
            val stream = Catalogue::class.java.classLoader!!.getResourceAsStream("videosite/catalogue.json")
                ?: error("videosite/catalogue.json is not on the class path")
            return InputStreamReader(stream, Charsets.UTF_8).use { Gson().fromJson(it, Catalogue::class.java) }
        }
    }
}

private fun count(n: Long): String = when {
    n >= 1_000_000 -> trim(n / 1_000_000.0) + "M"
    n >= 1_000 -> trim(n / 1_000.0) + "K"
    else -> n.toString()
}

private fun trim(v: Double) = if (v >= 100) v.toLong().toString() else String.format(Locale.US, "%.1f", v).removeSuffix(".0")
