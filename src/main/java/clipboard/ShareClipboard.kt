package clipboard

import android.content.ClipboardManager
import android.content.Context
import aur.AppHolder

/** The clipboard's text, where an invite link a friend sent may be. */
object ShareClipboard {
    fun readLink(): String {
        val manager = AppHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return manager.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString() ?: ""
    }
}

object ClipboardProvider {
    object ShareClipboard {
        fun currentText() = clipboard.ShareClipboard.readLink()
    }
}
