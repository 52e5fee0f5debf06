package com.altezo.official.module.comments_impl.comment.add

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

// Icepick's state injector for AddCommentDialog
class `AddCommentDialog$$Icepick`<T : AddCommentDialog> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle?) {
        if (state == null) {
            return
        }
        target.videoUrl = H.getString(state, "videoUrl")
        target.commentId = H.getString(state, "commentId")
        target.replyTo = H.getString(state, "replyTo")
        target.replyToId = H.getString(state, "replyToId")
        target.replyParams = H.getString(state, "replyParams")
        target.isComment = H.getBoolean(state, "isComment")
        target.fromNotifications = H.getBoolean(state, "fromNotifications")
        target.fromFeedAction = H.getBoolean(state, "fromFeedAction")
        target.fromPlayer = H.getBoolean(state, "fromPlayer")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putString(state, "videoUrl", target.videoUrl)
        H.putString(state, "commentId", target.commentId)
        H.putString(state, "replyTo", target.replyTo)
        H.putString(state, "replyToId", target.replyToId)
        H.putString(state, "replyParams", target.replyParams)
        H.putBoolean(state, "isComment", target.isComment)
        H.putBoolean(state, "fromNotifications", target.fromNotifications)
        H.putBoolean(state, "fromFeedAction", target.fromFeedAction)
        H.putBoolean(state, "fromPlayer", target.fromPlayer)
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper("com.altezo.official.module.comments_impl.comment.add.AddCommentDialog\$\$Icepick.", BUNDLERS)
    }
}
