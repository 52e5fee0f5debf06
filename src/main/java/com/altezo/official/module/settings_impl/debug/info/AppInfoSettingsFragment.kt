/*
 * Settings page that turns view model events into AlertDialogs. NoAccess offers to enable debug
 * mode through DebugSettings, and InputRequest shows a text field prefilled with the request's
 * default value. Events are observed on viewLifecycleOwner through ConsumerAdapter, and the chosen
 * value goes back through the request's onOk callback.
 */
package com.altezo.official.module.settings_impl.debug.info

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.altezo.official.base_impl.init.BaseApp
import com.altezo.official.module.settings_impl.AbstractSettingsFragment
import com.altezo.official.mvvm.ConsumerAdapter
import com.tornero.altezo.official.R
import alr.DebugSettings
import aqo.MainViewModel

class AppInfoSettingsFragment : AbstractSettingsFragment() {


    override fun createMainViewModel(): MainViewModel = getViewModel()

    fun getViewModel(): AppInfoSettingsViewModel = getFragmentViewModel(AppInfoSettingsViewModel::class.java)

    override fun onPageCreate() {
        super.onPageCreate()

        (vm as AppInfoSettingsViewModel).events.observe(viewLifecycleOwner, ConsumerAdapter {
            // The when is a statement, so any DialogRequest other than these two is ignored.
            when (it) {
                is AppInfoSettingsViewModel.DialogRequest.NoAccess -> {

                    // Cancel does nothing; only OK enables debug mode.
                    AlertDialog.Builder(requireContext())
                        .setTitle("Open Debug Mode ?")
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("OK") { dialog, which ->
                            DebugSettings.getDebugMode().setEnabled(true)
                        }
                        .show()
                }
                is AppInfoSettingsViewModel.DialogRequest.InputRequest -> {

                    // The view is inflated with the application context from BaseApp.app, while
                    // the dialog itself uses the fragment's context.
                    val dialogView = View.inflate(BaseApp.app, R.layout.dialog_input, null)
                    val editText = dialogView.findViewById<EditText>(R.id.et_input)
                    // Because of this prefill, pressing Change without editing sends defValue back
                    // unchanged.
                    editText.setText(it.defValue)

                    // Call sends an empty string to onOk whatever was typed, and Cancel never
                    // calls onOk.
                    AlertDialog.Builder(requireContext())
                        .setTitle(it.title)
                        .setView(dialogView)
                        .setNegativeButton("Cancel", null)
                        .setNeutralButton("Call") { _, _ ->
                            it.onOk("")
                        }
                        .setPositiveButton("Change") { _, _ ->
                            val text = editText.text?.toString() ?: ""
                            // A null Editable becomes an empty string, so onOk always receives a
                            // non-null value.
                            it.onOk(text)
                        }
                        .show()
                }
            }
        })


    }
}
