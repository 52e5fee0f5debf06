/*
 * Hosts the settings screen on the MVVM activity base, bound to the activity_settings layout.
 * createMainViewModel returns the SettingsViewModel obtained from getViewModel with a null second
 * argument. It is cast to MainViewModel, which throws ClassCastException unless that object is
 * one.
 */
package com.altezo.official.module.settings_impl;

import aqn.DataBindingConfig;
import com.altezo.official.ad.ad_interface.AdCallback;
import com.altezo.official.base_impl.ActivityCallback;
import com.altezo.official.base_impl.ActivityContract;
import com.altezo.official.base_impl.mvvm.MVVMActivity;
import aqo.MainViewModel;

public final class OTSTActivity extends MVVMActivity implements AdCallback, ActivityContract, ActivityCallback {
    @Override
    public MainViewModel createMainViewModel() {
        return (MainViewModel) getSettingsViewModel();
    }

    public SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) getViewModel(SettingsViewModel.class, null);
    }

    @Override
    public DataBindingConfig createDataBindingConfig() {
        return new DataBindingConfig(com.tornero.altezo.official.R.layout.activity_settings, 145);
    }
}
