/*
 * Shows the main settings page: it supplies the layouts and sizing, and in onPageCreate it
 * connects the view model's LiveData to navigation. navActionId carries a navigation action id.
 * The fragment follows it only while the current destination is this fragment, then resets it to 0
 * so a reattached observer does not repeat it; from any other destination it logs the back stack
 * and an error. Intent extras can ask for a sub-page, and each extra is removed once read.
 */
package com.altezo.official.module.settings_impl.main

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import errors.DestinationException
import aqo.MainViewModel
import logging.AppLogger
import com.google.android.flexbox.FlexboxLayout
import com.altezo.official.base_impl.mvvm.PageFragment
import com.altezo.official.module.settings_interface.SettingsInterface
import com.altezo.official.page.for_add_frame.PageAddFrameHost
import com.altezo.official.util.lifecycle.AutoClearedValue
import com.tornero.altezo.official.R

class MainSettingsFragment() : PageFragment(), PageAddFrameHost {

    override val layoutId: Int
        get() = R.layout.ey
    override val toolbarLayoutId: Int
        get() = R.layout.pb
    override var dataBinding: ViewDataBinding by AutoClearedValue(
        ViewDataBinding::class,
        this,
        true
    ) { unbind() }

    /**
     * -2 and -1 are Android's WRAP_CONTENT and MATCH_PARENT, so the page fills its parent's width
     * and takes its content's height.
     */
    override val layoutParamsInitializer: (FlexboxLayout.LayoutParams) -> Unit
        get() = { params ->
            params.height = -2
            params.width = -1
        }

    override fun createMainViewModel(): MainViewModel {
        return obtainViewModel()
    }

    fun obtainViewModel(): MainSettingsViewModel =
        getFragmentViewModel(MainSettingsViewModel::class.java)

    override fun onPageCreate() {
        super<PageFragment>.onPageCreate()
        viewModel<MainSettingsViewModel>().navActionId.observe(this, Observer {
            // 0 means no action is pending.
            if (it != 0) {
                val navController = findNavController()
                val currentDestination = navController.currentDestination
                AppLogger.debug("currentDestination: $currentDestination, time: ${System.currentTimeMillis()}")
                // navigate(actionId) looks up the action from the current destination, so it runs
                // only here. In the else branch the id is not reset, and it stays pending.
                if (currentDestination?.id == R.id.mainSettingsFragment) {
                    navController.navigate(it)
                    viewModel<MainSettingsViewModel>().navActionId.value = 0
                } else {
                    navController.backStack.forEach { entry ->
                        AppLogger.debug(
                            "entry: ${entry.destination}"
                        )
                    }
                    AppLogger.error(DestinationException("currentDestination error"))
                }
            }
        })
        // Removing the extra before navigating stops a recreated page with the same activity
        // intent from navigating again.
        if (activity?.intent?.extras?.getBoolean("key_open_search_bar_setting") == true) {
            activity?.intent?.removeExtra("key_open_search_bar_setting")
            viewModel<MainSettingsViewModel>().navigateToNotification()
        }

        if (activity?.intent?.extras?.getBoolean("key_open_content_setting") == true) {
            activity?.intent?.removeExtra("key_open_content_setting")
            viewModel<MainSettingsViewModel>().navigateToContent()
        }

        viewModel<MainSettingsViewModel>().debugUnlocked.observe(this, Observer {
            if (it) {
                SettingsInterface.Navigator.open()
                // As with navActionId, the reset stops the dialog from opening again when the
                // observer attaches again.
                viewModel<MainSettingsViewModel>().debugUnlocked.value = false
            }
        })
    }
}
