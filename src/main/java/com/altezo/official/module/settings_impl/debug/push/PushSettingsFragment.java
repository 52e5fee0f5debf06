package com.altezo.official.module.settings_impl.debug.push;

import viewmodelprovider.ViewModelHelper;
import viewmodel.MainViewModel;
import com.altezo.official.module.settings_impl.AbstractSettingsFragment;

public final class PushSettingsFragment extends AbstractSettingsFragment {

    @Override
    public MainViewModel createMainViewModel() {
        return obtainViewModel();
    }

    /**
     * createMainViewModel returns this result; call it directly to get the concrete type without
     * casting getMainViewModel().
     */
    public PushSettingsViewModel obtainViewModel() {
        return (PushSettingsViewModel) ViewModelHelper.Companion.getViewModel(this, PushSettingsViewModel.class, null, 2, null);
    }

}
