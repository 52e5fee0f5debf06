/*
 * Shows the recommended list and turns taps in it into navigation. The view model's item flow
 * refreshes the list's groups while the view lives. Each of its events opens either a video
 * through a deeplink or a channel page, both tagged with one transmit named "recommended" that is
 * made each time the page is created.
 */
package com.altezo.official.module.risk_impl.recommend

import androidx.lifecycle.lifecycleScope
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.channel_interface.IChannelInterface
import com.altezo.official.module.deeplink_interface.DeeplinkNavigator
import com.altezo.official.module.risk_impl.recommend.RecommendedViewModel.RecommendedEvent
import com.altezo.official.util.showGroups
import com.tornero.altezo.official.R
import databinding.FragmentRecommendBinding
import kotlinx.coroutines.launch

/** The Minimalist mode's recommended page, opened from the portal: channels, then videos; a tap opens one. */
class RecommendedFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(RecommendedViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.cj, 145)

    override fun onPageCreate() {
        val vm = vm as RecommendedViewModel
        val groups = (dataBinding as FragmentRecommendBinding).recommendList.showGroups()
        // Collected in the view's lifecycle scope, so collection ends with the view and starts
        // again when a new view is created.
        viewLifecycleOwner.lifecycleScope.launch { vm.items.flow().collect { groups.update(it.items) } }
        val transmit = BuriedPointTransmitFactory.create("recommended")
        // Other event kinds do nothing here. A video with id 42 opens "<SCHEME>://video?id=42"
        // through the deeplink navigator.
        vm.getEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                is RecommendedEvent.VideoClick ->
                    DeeplinkNavigator.navigate(requireContext(), "${DeeplinkNavigator.SCHEME}://video?id=${event.video.id}", false, transmit)
                is RecommendedEvent.ChannelClick ->
                    IChannelInterface.openChannel(transmit, "", event.channel.id, event.channel.name, parentFragmentManager)
                else -> Unit
            }
        }
    }
}
