package com.altezo.official.module.shorts_impl

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import aqn.DataBindingConfig
import binding.FragmentShortVideoBinding
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.shorts_impl.fragment.ShortsAdCardFragment
import com.altezo.official.module.shorts_impl.fragment.ShortVideoCardFragment
import com.altezo.official.module.shorts_impl.viewmodel.ShortVideoViewModel
import com.altezo.official.module.shorts_interface.ShortsLaunchParams
import com.tornero.altezo.official.R
import entity.ShortsItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The Shorts page: the feed of shorts, one a page, swiped up; the feed's next page loads as the
 * user nears its end, and the ad layer's ad cards take their slots in it. Opened from the Shorts
 * tab it shows the site's reel feed; opened with launch parameters, a channel's shorts or a tapped
 * short first.
 */
class ShortsFragment : MvvmFragment() {

    private lateinit var adapter: PagesAdapter

    /** The feed position the last ad was asked for. */
    private var adAskedAt = -1

    override fun createMainViewModel() = obtainViewModel(ShortVideoViewModel::class.java).also {
        if (it.launchParams == null) it.launchParams = arguments?.getParcelable(ARG_PARAMS)
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_short_video, 145)

    override fun onPageCreate() {
        val vm = vm as ShortVideoViewModel
        val pager = (dataBinding as FragmentShortVideoBinding).shortsPager
        adapter = PagesAdapter(this)
        pager.adapter = adapter
        vm.shortsList.onEach { adapter.setShorts(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        vm.adResult.observe(viewLifecycleOwner) { adapter.addAd(it.position) }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                vm.currentPosition = position
                if (position >= adapter.itemCount - 2) vm.requestReelWatch()
                // An ad slot follows every AD_INTERVAL shorts; it is asked for two pages ahead.
                val slot = position + 2
                if (slot % (AD_INTERVAL + 1) == AD_INTERVAL && slot > adAskedAt && slot <= adapter.itemCount) {
                    adAskedAt = slot
                    vm.requestAdForPage(AD_PAGE_ID, slot, slot / (AD_INTERVAL + 1))
                }
            }
        })
    }

    /** The feed's pages: its shorts, with the ad cards at the positions they were placed at. */
    private class PagesAdapter(host: Fragment) : FragmentStateAdapter(host) {

        private var shorts: List<ShortsItem> = emptyList()
        private val ads = sortedSetOf<Int>()
        private var pages: List<Any> = emptyList()

        fun setShorts(list: List<ShortsItem>) {
            shorts = list
            rebuild()
        }

        fun addAd(position: Int) {
            if (ads.add(position)) rebuild()
        }

        private fun rebuild() {
            val merged = mutableListOf<Any>()
            merged.addAll(shorts)
            ads.filter { it <= merged.size }.forEach { merged.add(it, AdSlot(it)) }
            pages = merged
            notifyDataSetChanged()
        }

        override fun getItemCount() = pages.size

        override fun getItemId(position: Int): Long = key(pages[position])

        override fun containsItem(itemId: Long) = pages.any { key(it) == itemId }

        private fun key(page: Any): Long = when (page) {
            is ShortsItem -> page.id.hashCode().toLong()
            else -> (page as AdSlot).position.toLong() shl 32
        }

        override fun createFragment(position: Int): Fragment = when (val page = pages[position]) {
            is ShortsItem -> ShortVideoCardFragment.newInstance(page)
            else -> ShortsAdCardFragment.newInstance(AD_PAGE_ID)
        }
    }

    private class AdSlot(val position: Int)

    companion object {
        private const val ARG_PARAMS = "shorts_launch_params"

        /** The ad layer's placement of the feed's ad cards. */
        const val AD_PAGE_ID = "shorts_feed"

        /** Shorts between two ad cards. */
        const val AD_INTERVAL = 5

        fun newInstance(params: ShortsLaunchParams) = ShortsFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PARAMS, params) }
        }

        /** Opens Shorts over the activity's page with [params]; back closes it. */
        @JvmStatic
        fun open(activity: FragmentActivity, params: ShortsLaunchParams) {
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, newInstance(params))
                .addToBackStack(ShortsFragment::class.java.name)
                .commit()
        }
    }
}
