package mixesitem

import actionoption.IBusinessActionItem
import entity.PlaylistVideoDto
import feedresponse.FeedItem

/** A mix: a playlist the site puts together around a sound or a theme, and its videos. */
class MixesItem(
    val id: String,
    override val url: String,
    val title: String,
    val channelName: String,
    val videos: List<PlaylistVideoDto>,
    val optionItems: List<IBusinessActionItem>,
) : FeedItem
