package com.altezo.official.module.comments_interface

import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit

/** The page that holds a video's comments: it closes them. */
interface CommentsHost {
    fun onClose()
}

/** The page that holds a comment's replies: it closes them, or shows them again. */
interface CommentsParent {
    fun close()
    fun refresh()
}

/** The comments pages' analytics events; nothing is sent (the analytics SDK is a stand-in). */
object CommentTracker {
    fun track(action: String, isLoggedIn: Boolean, isInteractive: Boolean?, transmit: IBuriedPointTransmit? = null) {}

    fun trackEvent(action: String, replyMode: Boolean, transmit: IBuriedPointTransmit? = null) {}
}
