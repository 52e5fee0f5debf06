/*
 * Two Groupie items build the config info list: a heading that owns an expandable group and
 * toggles it when tapped, and a row that shows a key and its value. At each bind, both get the
 * data binding of the item view and set a new click listener, which replaces the previous one, so
 * a recycled view does not keep an earlier row's handler.
 */
package debugitem

import androidx.databinding.DataBindingUtil
import com.altezo.official.module.settings_impl.ItemClickCallback
import com.altezo.official.module.settings_impl.bean.ShareLinkHandler
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupieViewHolder
import settingsbinding.ItemConfigInfoBinding
import settingsbinding.ItemSectionConfigInfoBinding

/** A group's heading: a tap shows or hides its entries; [isTop] groups start shown. */
class SettingsDebugItem(private val key: String, private val isTop: Boolean) : Item(), ExpandableGroup.ExpandableItem {

    /**
     * Null until Groupie hands the group over, so a tap before that does nothing.
     */
    private var group: ExpandableGroup? = null

    override fun setExpandableGroup(group: ExpandableGroup) {
        this.group = group
        // onToggleExpanded flips the state, so it is called only while the group is still
        // collapsed; a top group that is already open stays open.
        if (isTop && !group.isExpanded) group.onToggleExpanded()
    }

    override fun getLayout() = R.layout.item_section_config_info

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // DataBindingUtil.bind returns the binding a view already has, so binding the same
        // recycled view again reuses it.
        DataBindingUtil.bind<ItemSectionConfigInfoBinding>(viewHolder.itemView).group.text = key
        viewHolder.itemView.setOnClickListener { group?.onToggleExpanded() }
    }
}

/** A key and its value; a tap hands the value to [callback] (the config info page copies it). */
class DebugValueItem(private val key: String, private val value: String, private val callback: ItemClickCallback?) : Item() {

    override fun getLayout() = R.layout.item_config_info

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<ItemConfigInfoBinding>(viewHolder.itemView)
        binding.key.text = key
        binding.value.text = value
        // With a null callback the tap does nothing; the position passed is the one this bind
        // received.
        viewHolder.itemView.setOnClickListener { callback?.onItemClick(it, position, ShareLinkHandler(0, value)) }
    }
}
