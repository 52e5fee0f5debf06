package channeltab

import java.io.Serializable

/**
 * A tab of a channel's page: the channel, the tab's kind ("home", "videos", "shorts",
 * "playlists", "channels", "about"), its title, and the order its rows are listed in ("" for the
 * site's own, newest first).
 */
open class ChannelTabEntity(
    val channelId: String,
    val type: String,
    val title: String,
    val sort: String = "",
) : Serializable
