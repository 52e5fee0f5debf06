package com.altezo.official.module.livechat_interface

import androidx.lifecycle.MutableLiveData

/** The live chat of a stream, as the video page sees it: its viewers, and the connection to the stream. */
interface LiveChatContract {
    val viewerCount: MutableLiveData<Long>

    fun connect(channelId: String?, liveId: String?)
}
