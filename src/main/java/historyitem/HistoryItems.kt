/*
 * Supplies the Groupie rows of the history list: a day header, a divider, empty and error
 * placeholders, and a search box. Each row inflates its own layout and looks up its views by id at
 * bind time. The search row hands the trimmed text to its callback.
 */
package historyitem

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

/** A day's header in the history list. */
class HistoryDateItem(private val title: String) : Item() {
    override fun getLayout() = R.layout.layout_history_inside_head
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.history_date).text = title
    }
}

/** The line after a day's videos. */
class HistoryDividerItem : Item() {
    override fun getLayout() = R.layout.layout_history_inside_foot
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
}

/** Shown when the history (searched for [keyword]) holds no video. */
class HistoryEmptyItem(private val keyword: String) : Item() {
    override fun getLayout() = R.layout.layout_history_inside_empty
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val text = viewHolder.itemView.findViewById<TextView>(R.id.history_message)
        // An empty keyword shows the plain empty message. Otherwise the keyword fills the search
        // string, so "cats" gives the no-results message for cats.
        text.text = if (keyword.isEmpty()) text.context.getString(R.string.history_empty)
        else text.context.getString(R.string.history_empty_search, keyword)
    }
}

/** Shown when the history could not be loaded. */
class HistoryErrorItem(private val keyword: String) : Item() {
    override fun getLayout() = R.layout.layout_history_inside_error
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
}

/** The search box of the history list: a search runs [onSearch] with the words typed. */
class HistorySearchItem(private val keyword: String, private val onSearch: (String) -> Unit) : Item() {
    override fun getLayout() = R.layout.layout_history_inside_search
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val input = viewHolder.itemView.findViewById<EditText>(R.id.history_search_input)
        // The text is set only when it differs, so a rebind where the box already shows the
        // keyword keeps the cursor in place. Any other text is replaced by the keyword.
        if (input.text.toString() != keyword) input.setText(keyword)
        input.setOnEditorActionListener { v, actionId, event ->
            val search = actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER
            // Enter sends a down event and an up event. Acting only on ACTION_DOWN, or on an IME
            // action with no event, runs onSearch once per press.
            if (search && (event == null || event.action == KeyEvent.ACTION_DOWN)) onSearch(v.text.toString().trim())
            // Returning true consumes both kinds of search key; other actions fall through to the
            // editor.
            search
        }
        viewHolder.itemView.findViewById<View>(R.id.history_search_go).setOnClickListener { onSearch(input.text.toString().trim()) }
    }
}
