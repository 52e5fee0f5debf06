package sharebinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tornero.altezo.official.R

/** The share sheet of a link (dialog_share_list): its title and the targets. */
class DialogShareListBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val title: TextView = root.findViewById(R.id.share_title)
    @JvmField val list: RecyclerView = root.findViewById(R.id.share_list)
}

/** A list of share targets (fragment_share_list, fragment_adblock_share_list): the targets and a state line. */
open class FragmentShareListBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val list: RecyclerView = root.findViewById(R.id.share_list)
    @JvmField val state: TextView = root.findViewById(R.id.share_state)
}

class FragmentAdblockShareListBindingImpl(component: DataBindingComponent?, root: View) : FragmentShareListBindingImpl(component, root)

/** The "share the app" sheet (fragment_adblock_share): title, description, banner and the pages. */
class FragmentAdblockShareBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val title: TextView = root.findViewById(R.id.share_title)
    @JvmField val description: TextView = root.findViewById(R.id.share_description)
    @JvmField val banner: FrameLayout = root.findViewById(R.id.share_banner_holder)
    @JvmField val pages: FrameLayout = root.findViewById(R.id.share_pages_holder)
}

/** The banner shared with the app's link (layout_share_banner). */
class LayoutShareBannerBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val image: ImageView = root.findViewById(R.id.share_banner_image)
    @JvmField val text: TextView = root.findViewById(R.id.share_banner_text)
}

/** The sheet's two pages (layout_share_pages): the tabs and the page shown. */
class LayoutSharePagesBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val linkTab: TextView = root.findViewById(R.id.share_tab_link)
    @JvmField val apkTab: TextView = root.findViewById(R.id.share_tab_apk)
    @JvmField val page: FrameLayout = root.findViewById(R.id.share_page)
}

/** A share target's row (layout_share_platform_item): its icon and name. */
class LayoutSharePlatformItemBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val icon: ImageView = root.findViewById(R.id.share_item_icon)
    @JvmField val name: TextView = root.findViewById(R.id.share_item_name)
}
