package xw

import wx.CommentRow

/** A short's detail as the site gives it: the video and its comments' sort options. */
class ShortsDetail(val video: Video, val comments: Comments?) {

    /**
     * The video: its counts as the card shows them (likes as a plain number; [subscriberCount] is
     * the count the card's comments button and comments sheet show, the video's comments), the
     * account's rating and subscription, the actions it may take (each with its token) and the
     * link it is shared by.
     */
    class Video(
        val id: String,
        val title: String,
        val description: String,
        val channelId: String,
        val channelName: String,
        val isLiked: Boolean,
        val isDisliked: Boolean,
        val isSubscribed: Boolean,
        val likeCount: String,
        val subscriberCount: String,
        val actions: List<Action>,
        val extra: String,
        val shareUrl: String,
    )

    class Action(val type: String, val token: String?)

    class Comments(val items: List<CommentRow>)
}
