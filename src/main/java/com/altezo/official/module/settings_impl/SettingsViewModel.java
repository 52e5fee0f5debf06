/*
 * The settings page view model; it inherits all its behaviour from PageViewModel and adds nothing.
 */
package com.altezo.official.module.settings_impl;

import com.altezo.official.base_impl.mvvm.PageViewModel;

public final class SettingsViewModel extends PageViewModel {
}
