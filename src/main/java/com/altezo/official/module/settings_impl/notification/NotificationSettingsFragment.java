/*
 * Notification settings page: createMainViewModel supplies the base fragment with the
 * NotificationSettingsViewModel that obtainViewModel fetches through ViewModelHelper and casts to
 * its concrete type.
 */
package com.altezo.official.module.settings_impl.notification;

import aql.ViewModelHelper;
import aqo.MainViewModel;
import com.altezo.official.module.settings_impl.AbstractSettingsFragment;

public final class NotificationSettingsFragment extends AbstractSettingsFragment {

    @Override
    public MainViewModel createMainViewModel() {
        return obtainViewModel();
    }

    public NotificationSettingsViewModel obtainViewModel() {
        return (NotificationSettingsViewModel) ViewModelHelper.getViewModel(this, NotificationSettingsViewModel.class);
    }

}
