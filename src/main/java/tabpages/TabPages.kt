package tabpages

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import java.util.WeakHashMap

/**
 * Shows a page's tabs and their pages in a container: a tab's page is made when it is first
 * selected, and kept, hidden, while another one shows.
 */
object TabPages {

    /** The pages made for each host, found again before their adding transaction has run. */
    private val made = WeakHashMap<Fragment, MutableMap<String, Fragment>>()

    /** Shows the page [tag] of [host] in [container], made by [make] the first time; hides its other pages of [prefix]. */
    fun switchTo(host: Fragment, container: Int, prefix: String, tag: String, make: () -> Fragment) {
        val manager = host.childFragmentManager
        val pages = made.getOrPut(host) { HashMap() }
        val page = pages[tag] ?: manager.findFragmentByTag(tag)
        val transaction = manager.beginTransaction()
        (manager.fragments + pages.values).toSet().filter { it !== page && it.tag?.startsWith(prefix) == true }.forEach { transaction.hide(it) }
        if (page == null) transaction.add(container, make().also { pages[tag] = it }, tag) else transaction.show(page)
        transaction.commit()
    }

    /** Puts [titles] in [strip]; selecting one shows its page, made by [page] from its position. The first is selected. */
    fun show(host: Fragment, strip: TabLayout, container: Int, titles: List<String>, prefix: String, page: (Int) -> Fragment) {
        strip.clearOnTabSelectedListeners()
        strip.removeAllTabs()
        titles.forEach { strip.addTab(strip.newTab().setText(it), false) }
        strip.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = switchTo(host, container, prefix, prefix + titles[tab.position]) { page(tab.position) }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        strip.getTabAt(0)?.select()
    }
}
