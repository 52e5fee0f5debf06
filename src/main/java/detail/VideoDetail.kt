package detail

import actionoption.IBusinessActionItem
import card.BusinessCard

class VideoIdentity(val id: String)

/** A video a page refers to. */
open class VideoRef(val identity: VideoIdentity?)

/** A video's details for the account: its channel, rating, counts and the actions it may take. */
class VideoDetailInfo(
    val videoId: String,
    val title: String,
    val channelId: String,
    val channelName: String,
    val thumbnail: String,
    val liked: Boolean,
    val disliked: Boolean,
    /** Whether the account is subscribed to the channel. */
    val playing: Boolean,
    val likeCount: String,
    val subscriberCount: String,
    val actions: List<IBusinessActionItem>,
    val extra: String,
)

class RelatedCards(val items: List<BusinessCard>)

/** A video's details and the videos related to it. */
class SearchRelatedAdBinding(val detail: VideoDetailInfo, val related: RelatedCards?)
