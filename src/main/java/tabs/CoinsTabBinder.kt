/*
 * Wires a ViewPager2 and its TabLayout to one list of coins tabs. The adapter makes each page from
 * its tab's class, and the mediator labels each strip tab from the same list. That way pager
 * positions and strip positions name the same tab.
 */
package tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitParser
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.fission_impl.coins.CoinsTab
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Puts the coins center's tabs into its tab layout and pager; each page gets the transmit as arguments. */
object CoinsTabBinder {

    fun bind(
        tabLayout: TabLayout,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        viewPager: ViewPager2,
        tabs: List<CoinsTab>,
        transmit: IBuriedPointTransmit,
    ) {
        // The adapter must be set before the mediator attaches below, since attach reads the
        // pager's adapter and fails without one.
        viewPager.adapter = object : FragmentStateAdapter(fragmentManager, lifecycle) {
            override fun getItemCount() = tabs.size

            // newInstance needs a public no-argument constructor on the page class and throws
            // otherwise; a new page is made whenever the adapter asks for one.
            override fun createFragment(position: Int): Fragment = tabs[position].fragmentClass.newInstance().apply {
                // Each page made gets its own bundle, built from a separate cloneAll call.
                arguments = BuriedPointTransmitParser.toBundle(transmit.cloneAll())
            }
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabs[position].title
            tab.setIcon(tabs[position].icon)
        }.attach()
    }
}
