package shareitem

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.DataBindingUtil
import com.altezo.official.page.list_frame.ListItem
import com.tornero.altezo.official.R
import sharebinding.LayoutSharePlatformItemBindingImpl
import shareresult.ShareResult
import sharetarget.ShareTarget

/**
 * A share page's row: an app's share activity ([packageName], [launchActivityName]), or one of the
 * page's own targets ([COPY], [MORE]), with its name and icon. A tap goes to the page's
 * `(View, ShareItem) -> Unit`.
 */
class ShareItem(
    override val packageName: String,
    override val launchActivityName: String,
    val label: CharSequence,
    val icon: Drawable? = null,
) : ShareResult, ShareTarget, ListItem {

    val pkg: String get() = packageName
    val activityName: String get() = launchActivityName

    override fun getLayoutId() = R.layout.layout_share_platform_item

    @Suppress("UNCHECKED_CAST")
    override fun bind(view: View, viewModel: Any?) {
        val binding = DataBindingUtil.bind<LayoutSharePlatformItemBindingImpl>(view)!!
        binding.name.text = label
        binding.icon.setImageDrawable(icon)
        val click = viewModel as? (View, ShareItem) -> Unit
        view.setOnClickListener { click?.invoke(it, this) }
    }

    companion object {
        /** The page's own targets: copy the link, and the system's share sheet. */
        const val COPY = "share.copy"
        const val MORE = "share.more"

        fun copyLink(context: Context) = ShareItem(COPY, "", context.getString(R.string.share_copy_link), context.getDrawable(R.drawable.share_copy))
        fun more(context: Context) = ShareItem(MORE, "", context.getString(R.string.share_more), context.getDrawable(R.drawable.share_more))
    }
}
