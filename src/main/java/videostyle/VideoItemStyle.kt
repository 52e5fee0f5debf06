package videostyle

/** How a video row is drawn. */
enum class VideoItemStyle { YTB_SMALL }
