package pageconfig

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import aqn.DataBindingConfig

/**
 * A list page's settings: from the remote config, and those a page gives its host (its layout,
 * bound with its view model as variable 145, its rows, title and list). Each has a default.
 */
interface PageConfig {
    /** Whether the remote config sets up the page. */
    fun isEnabled(): Boolean = false

    fun getLayoutRes(): Int = 0
    fun getLayoutIds(): IntArray = intArrayOf()
    fun createDataBindingConfig(): DataBindingConfig = DataBindingConfig(getLayoutRes(), 145)
    fun getTitleRes(): Int = 0
    fun getMenuRes(): Int = 0
    fun getTabArgs(): Pair<Class<out Fragment>, Bundle>? = null
    fun getContentRes(): Int = 0
    fun getStyleRes(): Int = 0
    fun getBackgroundRes(): Int = 0
    fun getChildManager(): FragmentManager = (this as Fragment).childFragmentManager
    fun getFlags(): Int = 0
    fun getRecyclerLayoutManager(): RecyclerView.LayoutManager? = null
    fun getRecyclerViewExtra(): RecyclerView.ItemDecoration? = null
}
