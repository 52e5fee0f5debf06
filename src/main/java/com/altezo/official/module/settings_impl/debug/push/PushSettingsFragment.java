/*
 * Debug push settings page: createMainViewModel hands the base fragment the PushSettingsViewModel
 * that obtainViewModel fetches through ViewModelHelper and casts to its concrete type.
 */
package com.altezo.official.module.settings_impl.debug.push;

import aql.ViewModelHelper;
import aqo.MainViewModel;
import com.altezo.official.module.settings_impl.AbstractSettingsFragment;

public final class PushSettingsFragment extends AbstractSettingsFragment {

    @Override
    public MainViewModel createMainViewModel() {
        return obtainViewModel();
    }

    public PushSettingsViewModel obtainViewModel() {
        return (PushSettingsViewModel) ViewModelHelper.getViewModel(this, PushSettingsViewModel.class);
    }

}
