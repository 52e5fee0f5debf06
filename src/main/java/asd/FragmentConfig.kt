package asd

import androidx.recyclerview.widget.RecyclerView

/** A list page's layout, its row layouts and how its list is laid out; pages name the last two in two ways. */
interface FragmentConfig {
    fun getLayoutId(): Int
    fun getLayoutIds(): IntArray = intArrayOf()
    fun getRecyclerLayoutManager(): RecyclerView.LayoutManager? = createLayoutManager()
    fun createLayoutManager(): RecyclerView.LayoutManager? = null
    fun getItemDecoration(): RecyclerView.ItemDecoration? = createItemDecoration()
    fun createItemDecoration(): RecyclerView.ItemDecoration? = null
}
