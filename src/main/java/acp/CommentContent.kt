package acp

import android.os.Bundle
import icepick.Bundler
import java.io.Serializable

/** The text of a comment as its editor takes it. */
data class CommentContent(val text: String) : Serializable {

    /** Saves a [CommentContent] in a page's state. */
    class CommentContentBundler : Bundler<CommentContent?> {
        override fun put(key: String, value: CommentContent?, bundle: Bundle) = bundle.putString(key, value?.text)
        override fun get(key: String, bundle: Bundle): CommentContent? = bundle.getString(key)?.let { CommentContent(it) }
    }
}
