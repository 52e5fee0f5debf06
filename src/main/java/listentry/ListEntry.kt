package listentry

import com.altezo.official.page.list_frame.ListItem

/** A row of a list that stands for a page of the site: its link, id and name. */
interface ListEntry : ListItem {
    val url: String
    val id: String
    val name: String
}
