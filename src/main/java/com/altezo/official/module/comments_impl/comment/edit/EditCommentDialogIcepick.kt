package com.altezo.official.module.comments_impl.comment.edit

import acp.CommentContent
import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

// Icepick's state injector for EditCommentDialog; content goes through its own Bundler
class `EditCommentDialog$$Icepick`<T : EditCommentDialog> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle?) {
        if (state == null) {
            return
        }
        target.commentId = H.getString(state, "commentId")
        target.content = CONTENT.get(PREFIX + "content", state)
        target.videoUrl = H.getString(state, "videoUrl")
        target.updateParams = H.getString(state, "updateParams")
        target.isComment = H.getBoolean(state, "isComment")
        target.fromNotifications = H.getBoolean(state, "fromNotifications")
        target.isThreaded = H.getBoolean(state, "isThreaded")
        target.isReply = H.getBoolean(state, "isReply")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putString(state, "commentId", target.commentId)
        CONTENT.put(PREFIX + "content", target.content, state)
        H.putString(state, "videoUrl", target.videoUrl)
        H.putString(state, "updateParams", target.updateParams)
        H.putBoolean(state, "isComment", target.isComment)
        H.putBoolean(state, "fromNotifications", target.fromNotifications)
        H.putBoolean(state, "isThreaded", target.isThreaded)
        H.putBoolean(state, "isReply", target.isReply)
    }

    companion object {
        private const val PREFIX = "com.altezo.official.module.comments_impl.comment.edit.EditCommentDialog\$\$Icepick."
        private val CONTENT = CommentContent.CommentContentBundler()
        private val BUNDLERS = HashMap<String, Bundler<*>>(mapOf("content" to CONTENT))
        private val H = Injector.Helper(PREFIX, BUNDLERS)
    }
}
