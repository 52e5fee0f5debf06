/*
 * Exposes main-page state to the UI as LiveData: the shorts visibility and entry flags, a badge
 * count, and a one-shot `resultState` event. `init` starts two jobs in `viewModelScope`. The first
 * preloads one shorts thumbnail on strong devices. The second posts `Event(true)` whenever the
 * bottom sheet is told to show or hide. `fragmentManager` must be assigned before it is read.
 */
package com.tornero.altezo.official.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.altezo.official.module.me_interface.BadgeCountRepository
import sheet.BottomSheetRepository

import com.bumptech.glide.Glide
import com.altezo.official.base_impl.init.BaseApp
import com.altezo.official.base_impl.main_bottom.MainBottomEventBus
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.bottom_tab_interface.BottomTabInterface
import com.altezo.official.module.shorts_interface.ChannelManager
import com.altezo.official.module.shorts_interface.ShortsRepository
import com.altezo.official.multipack.IMainPageViewModel
import com.altezo.official.mvvm.Event

import device.DeviceCapability

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainViewModel : PageViewModel(), IMainPageViewModel {
    /**
     * Reading this before it is assigned throws `UninitializedPropertyAccessException`.
     */
    lateinit var fragmentManager : FragmentManager

    /**
     * Resolved on first access, then cached for the ViewModel's lifetime.
     */
    override val tabFragmentClass: Class<out Fragment> by lazy {
        BottomTabInterface.getBottomTabFragmentClass()
    }

    /**
     * `asLiveData` collects the flow only while an observer is active.
     */
    override val shortsVisibleLive: LiveData<Boolean> =
        MainBottomEventBus.visibleFlow().asLiveData(Dispatchers.Main)

    override val shortsEntryLive: LiveData<Boolean> =
        ShortsRepository.entryFlow().asLiveData()

    /**
     * Starts as `Event(false)`. Only the bottom-sheet collector in `init` changes it, and it only
     * posts `Event(true)`.
     */
    val resultState = MutableLiveData(Event(false))

    /**
     * `Lazily` starts collecting on the first subscriber and keeps going until `viewModelScope`
     * ends. Observers see 0 until a count arrives.
     */
    override val badgeCountLive: LiveData<Int> =
        BadgeCountRepository.countFlow()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = 0
            )
            .asLiveData(Dispatchers.Main)

    init {
        viewModelScope.launch {
            val shortsVideo = ChannelManager.getChannelTag()

            // Warm the image cache with the first item after a short delay on capable devices.
            if (DeviceCapability.getInstance().isStrongDeviceComputeAndMemory() && shortsVideo != null) {
                // This is null when the list is null or empty, and then no preload happens.
                val tail = shortsVideo.getVideoList()?.firstOrNull()
                if (tail != null) {
                    // If the ViewModel is cleared during these 5000 ms, the scope is cancelled and
                    // the preload is skipped.
                    delay(5000)
                    // The application context keeps the request from being tied to an activity's
                    // lifecycle.
                    Glide.with(BaseApp.app.applicationContext)
                        .load(tail.getThumbUrl())
                        .preload()
                }
            }

        }

        // `Eagerly` starts collecting at construction. States that neither show nor hide are
        // dropped. `postValue` makes the update safe from a non-main thread.
        BottomSheetRepository.bottomSheetState
            .shareIn(viewModelScope, SharingStarted.Eagerly)
            .filter { it.showNow() || it.hideNow() }
            .onEach { resultState.postValue(Event(true)) }
            .launchIn(viewModelScope)

    }
}
