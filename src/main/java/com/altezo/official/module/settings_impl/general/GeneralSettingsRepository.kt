package com.altezo.official.module.settings_impl.general

import alq.LanguageSettings
import androidx.lifecycle.MutableLiveData
import com.altezo.official.module.settings_impl.bean.ActionBean
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.module.settings_impl.bean.OptionBean
import com.altezo.official.module.settings_impl.bean.SwitchBean
import com.nemo.vidmate.tuber.sound_effects_interface.SoundEffects
import com.tornero.altezo.official.R
import settings.SettingsProvider
import settingsstore.PlayerSettings

/** The general settings' rows, each showing what its store holds now. */
class GeneralSettingsRepository(private val settingsStore: SettingsProvider) {

    /** [popupEnabled] is the popup player's state when the page opened; no row here depends on it. */
    fun buildItems(popupEnabled: Boolean): MutableLiveData<List<IItemBean>> = MutableLiveData(
        listOfNotNull(
            OptionBean(R.string.amv, PlayerSettings.videoQuality().get(), R.array.video_quality_descs, R.array.video_quality_values),
            OptionBean(R.string.mo, settingsStore.autoPlay().get(), R.array.autoplay_descs, R.array.autoplay_values),
            OptionBean(R.string.mk, settingsStore.playbackSpeed().get(), R.array.speed_descs, R.array.speed_values),
            OptionBean(R.string.akp, settingsStore.theme().get(), R.array.theme_descs, R.array.theme_values),
            OptionBean(R.string.mf, settingsStore.downloadQuality().get(), R.array.download_quality_values, R.array.download_quality_values),
            OptionBean(R.string.md, settingsStore.downloadNetwork().get(), R.array.download_network_descs, R.array.download_network_values),
            OptionBean(R.string.i5, PlayerSettings.audioQuality().get(), R.array.audio_quality_descs, R.array.audio_quality_values),
            OptionBean(R.string.da, PlayerSettings.dataSaver().get(), R.array.on_off_descs, R.array.on_off_values),
            OptionBean(R.string.age, PlayerSettings.subtitle().get(), R.array.subtitle_descs, R.array.subtitle_values),
            OptionBean(R.string.ud, settingsStore.notification().get(), R.array.on_off_descs, R.array.on_off_values),
            SwitchBean(R.string.aeb, settingsStore.autoPlayToggle.enabled),
            SwitchBean(R.string.dw, LanguageSettings.followSystemToggle.enabled),
            SwitchBean(R.string.azl, settingsStore.resumePlayToggle.enabled),
            SwitchBean(R.string.agt, settingsStore.gestureToggle.enabled),
            SwitchBean(R.string.d8, settingsStore.doubleTapToggle.enabled),
            SwitchBean(R.string.s3, settingsStore.keepScreenOnToggle.enabled),
            ActionBean(R.string.re),
            ActionBean(SoundEffects.entryTitle()).takeIf { SoundEffects.isSupported() },
        )
    )
}
