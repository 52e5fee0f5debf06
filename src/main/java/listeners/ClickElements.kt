package listeners

/** The part of a playlist row that was tapped. */
enum class PlaylistClickElement { Item, More }

/** The part of a channel row that was tapped. */
enum class ChannelClickElement { Item, Subscribe }
