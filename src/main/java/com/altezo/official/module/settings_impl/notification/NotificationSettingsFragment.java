package com.altezo.official.module.settings_impl.notification;

import viewmodelprovider.ViewModelHelper;
import viewmodel.MainViewModel;
import com.altezo.official.module.settings_impl.AbstractSettingsFragment;

public final class NotificationSettingsFragment extends AbstractSettingsFragment {

    @Override
    public MainViewModel createMainViewModel() {
        return obtainViewModel();
    }

    /**
     * createMainViewModel returns this result; call it directly to get the concrete type without
     * casting getMainViewModel().
     */
    public NotificationSettingsViewModel obtainViewModel() {
        return (NotificationSettingsViewModel) ViewModelHelper.Companion.getViewModel(this, NotificationSettingsViewModel.class, null, 2, null);
    }

}
