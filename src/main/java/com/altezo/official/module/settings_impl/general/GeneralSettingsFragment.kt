/*
 * Turns string events from GeneralSettingsViewModel.eventsFlow into activity launches. "open_eq"
 * starts the SoundEffects intent when one is returned, and "open_option" opens the system
 * captioning settings. If no activity can handle either intent, a toast is shown instead. The
 * fragment also records the language code when it is built. On each resume it recreates the
 * activity if LanguageSettings now reports a different code.
 */
package com.altezo.official.module.settings_impl.general

import alq.LanguageSettings
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import toast.ToastHelper
import com.nemo.vidmate.tuber.sound_effects_interface.SoundEffects
import com.altezo.official.module.settings_impl.AbstractSettingsFragment
import com.tornero.altezo.official.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import aqo.MainViewModel

class GeneralSettingsFragment : AbstractSettingsFragment() {
    /**
     * Read once per fragment instance; the comparison in onResume is always against this value,
     * not against the code seen at the previous resume.
     */
    private val initialLanguage = LanguageSettings.language.languageCode

    override fun createMainViewModel(): MainViewModel {
        return getViewModel()
    }

    fun getViewModel(): GeneralSettingsViewModel {
        return obtainViewModel(GeneralSettingsViewModel::class.java)
    }

    override fun onPageCreate() {
        super.onPageCreate()

        // Collection waits until the view is started, and launchIn(this) ties the collector to
        // this coroutine, so it ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            (mainViewModel as GeneralSettingsViewModel).eventsFlow
                .onEach { event ->
                    try {
                        when (event) {
                            "open_eq" -> {
                                // A null context or a null intent from SoundEffects means the
                                // event is silently ignored.
                                context?.let {
                                    SoundEffects.createIntent(it)?.let { intent ->
                                        startActivity(intent)
                                    }
                                }
                            }
                            //Subtitles
                            "open_option" -> {
                                startActivity(Intent(Settings.ACTION_CAPTIONING_SETTINGS))
                            }
                        }
                    } catch (e: ActivityNotFoundException) {
                        // Reached when either startActivity call finds no handler; the event is
                        // dropped after the toast.
                        ToastHelper.show(this@GeneralSettingsFragment, R.string.ff)
                    }
                }
                .flowOn(Dispatchers.Main)
                .launchIn(this)
        }
    }

    override fun onResume() {
        super.onResume()
        val deviceLanguage = LanguageSettings.language.languageCode
        // For example, initial "en" and current "fr" triggers a recreate, while equal codes do
        // nothing; the activity null check skips the recreate when the fragment is detached.
        if (initialLanguage != deviceLanguage && activity != null) {
            requireActivity().recreate()
        }
    }
}
