package actionlookup

import actionoption.IBusinessActionItem
import entity.PlaylistVideoDto

/** Looks up the actions the site offers on a video. */
object VideoActions {

    /** The action of [type] on [video], or null when the site offers none. */
    fun find(video: PlaylistVideoDto?, type: String): IBusinessActionItem? = video?.optionItems?.firstOrNull { it.type == type }
}
