/*
 * Turns one-shot events from ConfigSettingsViewModel into UI actions: a confirmation dialog whose
 * OK button enables debug mode through DebugModeManager, or navigation to the config info screen.
 * The events LiveData is observed with viewLifecycleOwner, so the observer is removed when the
 * fragment's view is destroyed. ConsumerAdapter wraps the Consumer lambda so it can be passed to
 * observe.
 */
package com.altezo.official.module.settings_impl.debug.config

import android.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.altezo.official.module.settings_impl.AbstractSettingsFragment
import com.altezo.official.module.settings_impl.debug.config.ConfigSettingsViewModel.ConfigSettingsState
import com.altezo.official.module.settings_impl.debug.config.ConfigSettingsViewModel.ConfigSettingsState.OpenConfigInfo
import com.altezo.official.module.settings_impl.debug.config.ConfigSettingsViewModel.ConfigSettingsState.ShowDebugConfirm
import com.altezo.official.mvvm.ConsumerAdapter
import com.tornero.altezo.official.R
import debug.DebugModeManager
import function.Consumer

class ConfigSettingsFragment : AbstractSettingsFragment() {

    /**
     * The returned type is ConfigSettingsViewModel, which is what makes the cast of mvvmViewModel
     * in onPageCreate hold.
     */
    override fun createMainViewModel(): ConfigSettingsViewModel =
        getViewModel(ConfigSettingsViewModel::class.java)

    override fun onPageCreate() {
        super.onPageCreate()

        (mvvmViewModel as ConfigSettingsViewModel).events.observe(viewLifecycleOwner, ConsumerAdapter(Consumer<ConfigSettingsState> {
            when (it) {
                is ShowDebugConfirm -> {
                    // Cancel only dismisses the dialog and leaves debug mode off; only OK calls
                    // setEnabled(true).
                    AlertDialog.Builder(requireContext()).setTitle("Open Debug Mode ?")
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("OK") { _, _ ->
                            DebugModeManager.getInstance().setEnabled(true)
                        }.show()
                }
                is OpenConfigInfo -> {
                    findNavController()
                        .navigate(R.id.action_configSettingsFragment_to_configInfoFragment)
                }
            }
        }))
    }

}
