package videoclick

/** The parts of a video row a tap can land on. */
enum class ShareMyselfDataSource { Item, More }
