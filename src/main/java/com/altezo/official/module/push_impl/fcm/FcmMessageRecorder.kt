package com.altezo.official.module.push_impl.fcm

import aro.ShareLinkHandler
import com.altezo.official.module.push_impl.data.db.YtbMsgEntity

/** Stores each received push message once, as it came. */
object FcmMessageRecorder {

    /** [body] is the id the message names, [original] the whole message data. */
    @JvmStatic
    fun record(id: String, type: String, original: String, body: String, sentTime: String) {
        ShareLinkHandler.instance.record(
            YtbMsgEntity(
                messageId = id, type = type, sentTime = sentTime, videoId = body,
                recordParams = original, reachTime = System.currentTimeMillis()
            )
        )
    }
}
