package listeners

/** The parts of a row a tap can land on. */
enum class VideoClickElement { Item, Avatar, More, Download }

enum class MixesClickElement { Item, More }

enum class PlaylistClickElement { Item, More }

enum class ChannelClickElement { Item, Subscribe }
