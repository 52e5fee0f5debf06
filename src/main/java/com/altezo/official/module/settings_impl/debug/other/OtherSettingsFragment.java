/*
 * Debug settings page for other options: createMainViewModel hands the base fragment the
 * OtherSettingsViewModel that obtainViewModel fetches through ViewModelHelper and casts to its
 * concrete type.
 */
package com.altezo.official.module.settings_impl.debug.other;

import aql.ViewModelHelper;
import aqo.MainViewModel;
import com.altezo.official.module.settings_impl.AbstractSettingsFragment;

public final class OtherSettingsFragment extends AbstractSettingsFragment {

    @Override
    public MainViewModel createMainViewModel() {
        return obtainViewModel();
    }

    public OtherSettingsViewModel obtainViewModel() {
        return (OtherSettingsViewModel) ViewModelHelper.getViewModel(this, OtherSettingsViewModel.class);
    }

}
