package listbean

import actionoption.IBusinessActionItem
import entity.PlaylistVideoDto
import mixesitem.MixesItem

/** A video card's data: the video, and the action that says the user is not interested in it. */
class VideoBean(val dto: PlaylistVideoDto) : PlaylistVideoDto by dto {
    val optionItem: IBusinessActionItem? get() = optionItems.firstOrNull { it.type == NOT_INTERESTED }
}

/** A mix card's data. */
class MixesBean(val dto: MixesItem) {
    val url: String get() = dto.url
    val optionItem: IBusinessActionItem? get() = dto.optionItems.firstOrNull { it.type == NOT_INTERESTED }
}

const val NOT_INTERESTED = "NOT_INTERESTED"
