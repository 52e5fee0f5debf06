/*
 * Drives the general settings list: rows come from GeneralSettingsRepository, and taps are
 * dispatched by title resource. Switch rows write "open" or "close" into GeneralPrefs and the same
 * boolean into a toggle on settingsStore or LanguageSettings. Several other rows go to
 * onItemChanged. Two rows emit strings on eventsFlow, which GeneralSettingsFragment collects to
 * start activities, so these event strings must match the literals that fragment checks.
 */
package com.altezo.official.module.settings_impl.general

import alq.LanguageSettings
import android.view.View
import androidx.lifecycle.MutableLiveData
import als.GeneralPrefs
import settings.SettingsProvider
import com.nemo.vidmate.tuber.sound_effects_interface.SoundEffects
import com.altezo.official.base_impl.init.BaseApp
import com.altezo.official.module.play_popup_interface.PlayPopupSettings
import com.altezo.official.module.settings_impl.AbstractSettingsViewModel
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.tornero.altezo.official.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class GeneralSettingsViewModel : AbstractSettingsViewModel() {
    companion object {
        private const val EVENT_OPEN_EQUALIZER = "open_eq"
        private const val EVENT_OPEN_CAPTIONING = "open_option"
    }

    /**
     * The same store instance is given to the repository and used for the toggle writes below, so
     * rows and toggles share one source.
     */
    private val settingsStore = SettingsProvider.getInstance(BaseApp.app)
    private val repository = GeneralSettingsRepository(settingsStore = settingsStore)

    private var titleResId: Int = R.string.fs

    /**
     * With no replay, one spare slot and drop-oldest, tryEmit never suspends or fails. A pending
     * unread event is replaced by a newer one, and an event emitted while nothing collects is
     * lost.
     */
    val eventsFlow = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Captured once at construction, so a later change to PlayPopupSettings.isEnabled does not
     * affect the list built by this instance.
     */
    private var popupEnabled = PlayPopupSettings.isEnabled

    override fun getTitleRes(): Int {
        return titleResId
    }

    override fun createListData(): MutableLiveData<List<IItemBean>> = repository.buildItems(popupEnabled)

    override fun rememberSelection(view: View, position: Int, item: IItemBean) {
        super.rememberSelection(view, position, item)

        //Equalizer
        if (SoundEffects.isSupported() && SoundEffects.entryTitle() == item.title) {
            eventsFlow.tryEmit(EVENT_OPEN_EQUALIZER)
        }

        when (item.title) {
            // These titles, like i5, da, ud and age below, are handed to onItemChanged from the
            // base class rather than written to preferences here.
            R.string.amv, R.string.mo, R.string.mk, R.string.akp, R.string.mf, R.string.md -> {
                onItemChanged(item)
            }

            R.string.re -> {
                eventsFlow.tryEmit(EVENT_OPEN_CAPTIONING)
            }

            R.string.aeb -> {
                // Each switch row follows the same order: first the string preference, then the
                // boolean toggle; both are written on every tap, whichever way the switch moved.
                GeneralPrefs.setPrefAutoPlay(if (item.switch!!) "open" else "close")
                settingsStore.autoPlayToggle.enabled = item.switch!!
            }

            R.string.i5 -> {
                onItemChanged(item)
            }

            R.string.da -> {
                onItemChanged(item)
            }

            R.string.dw -> {
                GeneralPrefs.setPrefFollowSystem(if (item.switch!!) "open" else "close")
                // Unlike the other switch rows, this toggle lives on LanguageSettings, the same
                // object the fragment reads the language code from.
                LanguageSettings.followSystemToggle.enabled = item.switch!!
            }

            R.string.azl -> {
                GeneralPrefs.setPrefResumePlay(if (item.switch!!) "open" else "close")
                settingsStore.resumePlayToggle.enabled = item.switch!!
            }

            R.string.agt -> {
                GeneralPrefs.setPrefGesture(if (item.switch!!) "open" else "close")
                settingsStore.gestureToggle.enabled = item.switch!!
            }

            R.string.d8 -> {
                GeneralPrefs.setPrefDoubleTap(if (item.switch!!) "open" else "close")
                settingsStore.doubleTapToggle.enabled = item.switch!!
            }

            R.string.s3 -> {
                GeneralPrefs.setPrefKeepScreenOn(if (item.switch!!) "open" else "close")
                settingsStore.keepScreenOnToggle.enabled = item.switch!!
            }

            R.string.ud -> {
                onItemChanged(item)
            }

            R.string.age -> {
                onItemChanged(item)
            }
        }
    }

    override fun getOptionsActionId(): Int {
        // Unlike the debug screens, which return 0, this screen supplies a navigation action to
        // the options list.
        return R.id.action_generalFragment_to_optionsListFragment
    }
}
