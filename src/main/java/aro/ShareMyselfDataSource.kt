package aro

import com.altezo.official.module.push_impl.data.db.PushMsgDao
import com.altezo.official.module.push_impl.data.db.PushMsgDatabase

/** Where received push messages are stored: the push message database. */
class ShareMyselfDataSource private constructor() {

    val dataSource: () -> PushMsgDao = { PushMsgDatabase.instance.pushMsgDao() }

    companion object {
        @JvmField
        val instance = ShareMyselfDataSource()
    }
}
