/*
 * Writes CommentsFragment's five @State fields into a Bundle and reads them back, under keys
 * prefixed by the helper's class-name string. Icepick.saveInstanceState and restoreInstanceState
 * in CommentsFragment reach it, and countFlow, commentsFlow and flag are left out.
 */
package com.altezo.official.module.comments_impl.comment.ui

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

class `CommentsFragment$$Icepick`<T : CommentsFragment> : Injector.Object<T>() {
    companion object {
        /**
         * No custom bundlers are registered, so only the helper's typed getters and putters are
         * used.
         */
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private val H: Injector.Helper = Injector.Helper(
            "com.altezo.official.module.comments_impl.comment.ui.CommentsFragment\$\$Icepick.",
            BUNDLERS
        )
    }

    /**
     * A null state returns without touching the target. Otherwise the fields are read first and
     * the superclass restore runs afterwards.
     */
    override fun restore(target: T, state: Bundle?) {
        if (state == null) {
            return;
        }
        target.url = H.getString(state, "url");
        target.commentsParams = H.getString(state, "commentsParams");
        target.autoShowInput = H.getBoxedBoolean(state, "autoShowInput");
        target.detailFrom = H.getString(state, "detailFrom");
        target.isShorts = H.getBoolean(state, "isShorts");
        super.restore(target, state);
    }

    /**
     * The superclass state is written before this class's fields, which is the reverse of the
     * order in restore.
     */
    override fun save(target: T, state: Bundle?) {
        super.save(target, state);
        H.putString(state, "url", target.url);
        H.putString(state, "commentsParams", target.commentsParams);
        H.putBoxedBoolean(state, "autoShowInput", target.autoShowInput);
        H.putString(state, "detailFrom", target.detailFrom);
        H.putBoolean(state, "isShorts", target.isShorts);
    }
}
