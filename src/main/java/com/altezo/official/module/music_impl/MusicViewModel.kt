/*
 * Page view model for the music container: it exposes a risk-state LiveData, a buried-point
 * transmitter and the three music tabs. LiveRiskProvider takes the RiskInfo flow from
 * RiskStateFlowProvider and maps each item to isRisky() through a hand-written Flow and collector
 * pair. It then turns the result into LiveData collected on the main dispatcher. The tab list is
 * built only when getTabs is first called, so string resources are read at that point.
 */
package com.altezo.official.module.music_impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import tab.TabItem
import musictab.FirstMusicFragment
import musictab.SecondMusicFragment
import musictab.ThirdMusicFragment
import com.altezo.official.base_impl.AppConstants
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.risk_interface.RiskInfo
import com.altezo.official.module.risk_interface.RiskStateFlowProvider
import com.altezo.official.multipack.AssetsProvider
import com.altezo.official.multipack.RiskStateSource
import com.tornero.altezo.official.R
import util.ResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MusicViewModel : PageViewModel(), AssetsProvider {

    /**
     * Implements RiskStateSource by turning the risk flow into a LiveData of isRisky() values.
     */
    private class LiveRiskProvider : RiskStateSource {

        private val liveData: LiveData<Boolean>
        private val buriedPoint: IBuriedPointTransmit =
            BuriedPointTransmitFactory.create(
                pageName = AppConstants.Music.getName()
            )

        init {
            val riskFlow = RiskStateFlowProvider.Default.create()
            // asLiveData collects the upstream flow while the LiveData has active observers,
            // running on Dispatchers.Main.
            liveData =
                RiskFlowMapper(riskFlow).asLiveData(context = Dispatchers.Main)
        }

        /**
         * Acts as a map: collecting it collects the source flow and passes each RiskInfo on to the
         * downstream collector as a Boolean.
         */
        private class RiskFlowMapper(
            private val flow: Flow<RiskInfo>
        ) : Flow<Boolean> {
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                flow.collect(RiskFlowCollector(collector, this))
            }

            private class RiskFlowCollector(
                private val collector: FlowCollector<Boolean>,
                private val mapper: RiskFlowMapper
            ) : FlowCollector<RiskInfo> {
                override suspend fun emit(value: RiskInfo) {
                    collector.emit(value.isRisky())
                }
            }
        }

        override fun getLiveData(): LiveData<Boolean> {
            return liveData
        }
    }

    /**
     * Created together with the view model, so the risk LiveData exists before any screen asks for
     * it.
     */
    private val liveDataProvider: RiskStateSource = LiveRiskProvider()

    private val buriedPoint: IBuriedPointTransmit =
        BuriedPointTransmitFactory.create(
            pageName = "music_container"
        )

    /**
     * The JVM getter is named lazyTabs, separate from the public getTabs() below, and the list is
     * created once on first use.
     */
    @get:JvmName("lazyTabs") private val tabs by lazy {
        TabsFactory.createTabs()
    }

    private object TabsFactory {

        fun createTabs(): List<TabItem> {
            // Tab order here is the display order. Each tab pairs a string-resource title with the
            // fragment class to create for it.
            return listOf(
                TabItem(
                    ResourceUtils.getString(R.string.aqm),
                    FirstMusicFragment::class.java
                ),
                TabItem(
                    ResourceUtils.getString(R.string.aqj),
                    SecondMusicFragment::class.java
                ),
                TabItem(
                    ResourceUtils.getString(R.string.aqu),
                    ThirdMusicFragment::class.java
                )
            )
        }
    }

    /**
     * Satisfies AssetsProvider by returning the single provider created at construction.
     */
    override fun getLiveDataProvider(): RiskStateSource {
        return liveDataProvider
    }

    fun getBuriedPoint(): IBuriedPointTransmit {
        return buriedPoint
    }

    fun getTabs(): List<TabItem> {
        return tabs
    }
}
