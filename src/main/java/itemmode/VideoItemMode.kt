package itemmode

/** What a video row offers beside playing: nothing more, or its selection. */
enum class VideoItemMode { NONE }
