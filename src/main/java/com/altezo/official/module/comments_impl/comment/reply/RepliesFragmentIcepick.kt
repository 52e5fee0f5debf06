/*
 * Copies RepliesFragment's url, showInput, hasChannel and detailFrom to and from a Bundle,
 * restoring them before the base injector's restore and saving them after its save.
 */
package com.altezo.official.module.comments_impl.comment.reply

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

// Icepick's state injector for RepliesFragment
class `RepliesFragment$$Icepick`<T : RepliesFragment> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle?) {
        // A null bundle means there is nothing to restore, so the fields keep their current
        // values.
        if (state == null) {
            return
        }
        target.url = H.getString(state, "url")
        target.showInput = H.getBoolean(state, "showInput")
        target.hasChannel = H.getBoolean(state, "hasChannel")
        target.detailFrom = H.getString(state, "detailFrom")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putString(state, "url", target.url)
        H.putBoolean(state, "showInput", target.showInput)
        H.putBoolean(state, "hasChannel", target.hasChannel)
        H.putString(state, "detailFrom", target.detailFrom)
    }

    companion object {
        /**
         * No custom bundlers are added, so the map passed to the helper stays empty.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper(
            "com.altezo.official.module.comments_impl.comment.reply." +
                "RepliesFragment\$\$Icepick.", BUNDLERS,
        )
    }
}
