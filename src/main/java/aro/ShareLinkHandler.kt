package aro

import com.altezo.official.module.push_impl.data.db.PushMsgDao
import com.altezo.official.module.push_impl.data.db.YtbMsgEntity

/** Records the received push messages in the store the push module hands it at start. */
class ShareLinkHandler private constructor() {

    private var dataSource: (() -> PushMsgDao)? = null

    fun setDataSource(dataSource: () -> PushMsgDao) {
        this.dataSource = dataSource
    }

    /** False when the message was already recorded. */
    fun record(message: YtbMsgEntity): Boolean =
        checkNotNull(dataSource) { "The push module has not started" }().insert(message) != -1L

    companion object {
        @JvmField
        val instance = ShareLinkHandler()
    }
}
