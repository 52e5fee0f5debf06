package actionlookup

import businessaction.BusinessActionItem
import video.PlaylistVideoDto

/** Looks up the actions the site offers on a video. */
object VideoActions {

    /** The action of [type] on [video], or null when the site offers none. */
    fun find(video: PlaylistVideoDto?, type: String): BusinessActionItem? = video?.actions?.firstOrNull { it.type == type }
}
