/*
 * Builds the Music tab as a ViewPager2 of the view model's tabs, with a TabLayout whose titles
 * come from the same list. The whole page is hidden while the view model's live data is true.
 */
package com.altezo.official.module.music_impl

import android.view.View
import androidx.viewpager2.adapter.FragmentStateAdapter
import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.tornero.altezo.official.R
import databinding.FragmentMusicBinding

/** The Music tab's page: its sub-tabs (home, charts, new releases), hidden while a risk mode is on. */
class MusicFragment : MvvmFragment() {

    override fun createMainViewModel(): MainViewModel = obtainViewModel(MusicViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_music, 145)

    override fun onPageCreate() {
        val vm = vm as MusicViewModel
        val binding = dataBinding as FragmentMusicBinding
        // The list is read once, and both the pager and the titles index it, which keeps pages and
        // tabs in step.
        val tabs = vm.getTabs()
        binding.musicPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size

            // Each page's fragment is created by reflection, so every tab's fragment class needs a
            // public no-argument constructor.
            override fun createFragment(position: Int) = tabs[position].fragmentClass.newInstance()
        }
        TabLayoutMediator(binding.musicTabs, binding.musicPager) { tab, position -> tab.text = tabs[position].title }.attach()
        // INVISIBLE keeps the page's space in the layout while hiding it.
        vm.getLiveDataProvider().getLiveData().observe(viewLifecycleOwner) { risky ->
            binding.root.visibility = if (risky) View.INVISIBLE else View.VISIBLE
        }
    }
}
