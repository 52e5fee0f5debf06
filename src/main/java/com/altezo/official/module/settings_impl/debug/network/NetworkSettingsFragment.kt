/*
 * Shows the debug dialogs for network settings, driven by the view model's uiState. One dialog
 * asks to turn on debug mode. The other takes text input, and its buttons pass a string to the
 * state's onOk callback. The fragment observes with viewLifecycleOwner, so dialogs are built only
 * while the view exists. Each button action is a small named listener class that holds the state
 * it acts on.
 */
package com.altezo.official.module.settings_impl.debug.network

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.EditText
import appconfig.ConfigProvider
import com.altezo.official.module.settings_impl.AbstractSettingsFragment
import com.altezo.official.mvvm.ConsumerAdapter
import util.DisplayUtil
import aqo.MainViewModel

class NetworkSettingsFragment : AbstractSettingsFragment() {

    /**
     * Returns a NetworkSettingsViewModel, which is why the cast in onPageCreate holds.
     */
    override fun createMainViewModel(): MainViewModel = obtainViewModel()

    fun obtainViewModel(): NetworkSettingsViewModel =
        getViewModel(NetworkSettingsViewModel::class.java)

    override fun onPageCreate() {
        super.onPageCreate()
        (getMainViewModel() as NetworkSettingsViewModel).uiState.observe(viewLifecycleOwner, ConsumerAdapter { event ->
            when (val state = event) {
                is NetworkSettingsViewModel.DialogState.DebugModeRequired -> {
                    // Confirming only enables debug config; the setting that triggered the prompt
                    // is not applied, so the user must toggle it again.
                    AlertDialog.Builder(requireContext())
                        .setTitle("Open Debug Mode ?")
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("OK", DebugModeConfirmListener)
                        .show()
                }

                is NetworkSettingsViewModel.DialogState.InputDialog -> {
                    // A new EditText is created for each event, prefilled with defValue and given
                    // a height of 40dp converted to pixels.
                    val edittext = EditText(requireContext())
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtil.dpToPx(40f)
                    )
                    edittext.layoutParams = layoutParams
                    edittext.setText(state.defValue)
                    AlertDialog.Builder(requireContext())
                        .setTitle(state.title)
                        .setView(edittext)
                        .setNegativeButton("Cancel", null)
                        .setNeutralButton("Call", BaseUrlResetListener(state))
                        .setPositiveButton(
                            "Change",
                            BaseUrlChangeListener(state, edittext)
                        )
                        .show()
                }
            }
        })
    }

    /**
     * Declared as a singleton object because it holds no state.
     */
    object DebugModeConfirmListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            ConfigProvider.debugConfig().setEnabled(true)
        }
    }

    /**
     * The neutral "Call" button passes an empty string, which the view model treats as a request
     * for the featured manifest rather than a base url change.
     */
    class BaseUrlResetListener(private val state: NetworkSettingsViewModel.DialogState): DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            (state as NetworkSettingsViewModel.DialogState.InputDialog).onOk("")
        }
    }

    /**
     * A null text becomes an empty string, so an empty field takes the same path as the neutral
     * button.
     */
    class BaseUrlChangeListener(private val state: NetworkSettingsViewModel.DialogState, private val editText: EditText): DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            (state as NetworkSettingsViewModel.DialogState.InputDialog).onOk(editText.text?.toString() ?: "")
        }
    }
}
