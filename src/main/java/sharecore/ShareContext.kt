package sharecore

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import aur.AppHolder
import com.tornero.altezo.official.R
import shareitem.ShareItem

/** What a share page's handlers share through: starting the share activity, or the clipboard. */
class ShareContext(val context: Context = AppHolder.getContext()) {

    fun start(intent: Intent) = context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    fun copy(text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", text))
        Toast.makeText(context, R.string.share_link_copied, Toast.LENGTH_SHORT).show()
    }
}

/** The share page's own targets, after the apps. */
class ShareRegistry {
    fun build(): List<ShareItem> = AppHolder.getContext().let { listOf(ShareItem.copyLink(it), ShareItem.more(it)) }
}
