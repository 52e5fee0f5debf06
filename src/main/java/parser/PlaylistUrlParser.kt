package parser

import android.net.Uri

/** Reads a playlist's page address. */
object PlaylistUrlParser {

    class PlaylistUrl(private val listId: String) {
        fun listId() = listId
        fun id() = listId
        val id: String get() = listId
        fun url() = urlOf(listId)
    }

    /** The playlist [url] names by its "list" parameter, or null. */
    fun parse(url: String?): PlaylistUrl? = url?.let(Uri::parse)?.getQueryParameter("list")?.takeIf { it.isNotEmpty() }?.let { PlaylistUrl(it) }

    /** The address of the playlist [listId]. */
    fun urlOf(listId: String) = "https://www.altezo.invalid/playlist?list=$listId"
}
