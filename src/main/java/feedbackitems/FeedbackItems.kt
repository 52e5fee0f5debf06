package feedbackitems

import addata.BaseAdItem
import androidx.databinding.DataBindingUtil
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupieViewHolder
import feedback_binding.LayoutOptionItemBinding
import feedback_binding.LayoutPlatformItemBinding
import pageactions.ItemActions

/**
 * An entry of the feedback menu: its icon and title; a tap hands its title to [listener]. An
 * [expandable] entry heads a group instead, and a tap opens or closes it.
 */
class FeedbackItem(
    private val iconRes: Int,
    private val titleRes: Int,
    private val listener: ItemActions,
    private val expandable: Boolean = false,
) : Item(), ExpandableGroup.ExpandableItem {

    private var group: ExpandableGroup? = null

    override fun setExpandableGroup(group: ExpandableGroup) {
        this.group = group
    }

    override fun getLayout() = R.layout.uc

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<LayoutOptionItemBinding>(viewHolder.itemView)!!
        binding.icon.setImageResource(iconRes)
        binding.title.setText(titleRes)
        binding.arrow.text = if (!expandable) "" else if (group?.isExpanded == true) "-" else "+"
        viewHolder.itemView.setOnClickListener {
            if (expandable) group?.onToggleExpanded() else listener.onItemClick(titleRes)
        }
    }
}

/** An ad card under the feedback menu's ad entry; a tap hands the ad to [listener]. */
class FeedbackAdItem(private val ad: BaseAdItem, private val listener: ItemActions) : Item() {

    override fun getLayout() = R.layout.uk

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<LayoutPlatformItemBinding>(viewHolder.itemView)!!
        binding.title.text = ad.title
        binding.desc.text = ad.desc
        viewHolder.itemView.setOnClickListener { listener.onAdItemClick(ad) }
    }
}
