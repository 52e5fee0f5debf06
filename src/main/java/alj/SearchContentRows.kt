package alj

import alg.LayoutHistoryItemBinding
import alg.LayoutHistoryMoreItemBinding
import alg.LayoutIncognitoSettingItemBinding
import alg.LayoutWebViewSearchItemBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupDataObserver
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

private fun <T : ViewDataBinding> GroupieViewHolder.binding(): T = DataBindingUtil.bind(itemView)!!

/** A query the site suggests: a tap searches it, Edit puts it in the search box. */
class SearchHistoryItemModel(
    private val text: String,
    private val fill: (String) -> Unit,
    private val search: (String) -> Unit,
) : Item() {
    override fun getLayout() = R.layout.layout_associate_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = viewHolder.binding<LayoutIncognitoSettingItemBinding>()
        binding.text.text = text
        binding.text.setOnClickListener { search(text) }
        binding.fill.setOnClickListener { fill(text) }
    }
}

/** A query searched before: a tap searches it again, Edit puts it in the search box, × removes it. */
class SearchSuggestionModel(
    private val text: String,
    private val fill: (String) -> Unit,
    private val search: (String) -> Unit,
    private val remove: (String) -> Unit,
) : Item() {
    override fun getLayout() = R.layout.layout_history_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = viewHolder.binding<LayoutHistoryItemBinding>()
        binding.text.text = text
        binding.text.setOnClickListener { search(text) }
        binding.fill.setOnClickListener { fill(text) }
        binding.remove.setOnClickListener { remove(text) }
    }
}

/** The row that opens a search of the web. */
class WebSearchEntranceModel(private val click: (View) -> Unit) : Item() {
    override fun getLayout() = R.layout.layout_web_view_search_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.binding<LayoutWebViewSearchItemBinding>().webSearch.setOnClickListener(click)
    }
}

/** The label of the row that shows the rest of the history. */
class ExpandButton(val text: Int = R.string.search_more_history)

/**
 * The row in place of the history entries that do not show at first: a tap tells [callback] and
 * shows them in its place.
 */
class HistoryExpandItem(private val expandButton: ExpandButton, private val callback: Callback) : Item() {

    interface Callback {
        fun expandHistory(expanded: Boolean)
    }

    private var hidden: List<Item> = emptyList()
    private var expanded = false
    private var observer: GroupDataObserver? = null

    fun setHiddenItems(items: List<Item>) {
        hidden = items
    }

    override fun getLayout() = R.layout.layout_history_more_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val more = viewHolder.binding<LayoutHistoryMoreItemBinding>().more
        more.setText(expandButton.text)
        more.setOnClickListener {
            expanded = true
            callback.expandHistory(true)
            observer?.onChanged(this)
        }
    }

    override fun getItemCount() = if (expanded) hidden.size else 1

    override fun getItem(position: Int): Item = if (expanded) hidden[position] else this

    override fun registerGroupDataObserver(observer: GroupDataObserver) {
        super.registerGroupDataObserver(observer)
        this.observer = observer
    }
}
