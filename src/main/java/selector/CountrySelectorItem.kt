/*
 * A Groupie row showing the chosen country's title. Each click builds a fresh popup of all options
 * and passes the tapped one to onSelect; the row does not update its own selection.
 */
package selector

import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import charts.IBusinessMusicCountryOption
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import databinding.LayoutMusicChartsAreaFilterItemBinding

/** The charts' country: the chosen one, and a menu of the others; a pick goes to [onSelect]. */
class CountrySelectorItem(
    private val selected: IBusinessMusicCountryOption?,
    private val options: List<IBusinessMusicCountryOption>,
    private val onSelect: (IBusinessMusicCountryOption) -> Unit,
) : Item() {

    override fun getLayout() = R.layout.layout_music_charts_area_filter_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = DataBindingUtil.bind<LayoutMusicChartsAreaFilterItemBinding>(viewHolder.itemView)!!.chartsCountry
        // With no option selected, the title argument is an empty string.
        view.text = view.context.getString(R.string.music_country, selected?.title.orEmpty())
        view.setOnClickListener {
            PopupMenu(view.context, view).apply {
                // Each menu item's id and order are its index in options, so the click handler
                // reads options[itemId] back: the third option has id 2.
                options.forEachIndexed { i, option -> menu.add(0, i, i, option.title) }
                setOnMenuItemClickListener { onSelect(options[it.itemId]); true }
            }.show()
        }
    }
}
