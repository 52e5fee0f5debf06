/*
 * Settings fragment that uses ContentSettingsViewModel and, on each resume, shows a toast once
 * when the app language or region code differs from the one it last saw.
 */
package com.altezo.official.module.settings_impl.content

import appsettings.AppSettings
import aqo.MainViewModel
import toast.ToastHelper
import com.altezo.official.module.settings_impl.AbstractSettingsFragment
import com.tornero.altezo.official.R

class ContentSettingsFragment : AbstractSettingsFragment() {

    /**
     * Snapshot taken when the fragment is created. onResume compares against it and then replaces
     * it, so one change gives one toast.
     */
    private var lastLanguage = AppSettings.language().code()
    private var lastRegion = AppSettings.region().code()

    override fun createMainViewModel(): MainViewModel {
        return provideViewModel()
    }

    fun provideViewModel(): ContentSettingsViewModel {
        return getViewModel(ContentSettingsViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()

        if (lastLanguage != AppSettings.language().code()
            || lastRegion != AppSettings.region().code()
        ) {
            ToastHelper.showToast(this, R.string.ai1)
            lastLanguage = AppSettings.language().code()
            lastRegion = AppSettings.region().code()
        }
    }
}
