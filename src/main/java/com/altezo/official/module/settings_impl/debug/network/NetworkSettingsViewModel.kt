/*
 * Backs the debug network settings list and turns selections of two items into dialog events on
 * uiState. Toggling one item changes the network config only when debug config is already enabled.
 * Otherwise it posts DebugModeRequired and refreshes the list. Selecting the other item posts an
 * InputDialog whose callback calls the manifest service inside viewModelScope.
 */
package com.altezo.official.module.settings_impl.debug.network

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appconfig.ConfigProvider
import com.altezo.official.base_impl.init.BaseApp
import com.altezo.official.module.settings_impl.AbstractSettingsViewModel
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.mvvm.Event
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.tornero.altezo.official.R
import kotlinx.coroutines.launch
import service.ServiceRegistry
import toast.ToastHelper as ToastUtils

class NetworkSettingsViewModel : AbstractSettingsViewModel() {
	/**
	 * Holds Event-wrapped dialog states that NetworkSettingsFragment observes and renders.
	 */
	val uiState: MutableLiveData<Event<DialogState>> = MutableLiveData()

	sealed class DialogState {
		object DebugModeRequired : DialogState()
		// onOk receives the dialog's text; the fragment calls it from the Change and Call button
		// listeners.
		class InputDialog(val title: CharSequence, val defValue: String, val onOk: (String) -> Unit) : DialogState()
	}

	override fun getOptionsActionId(): Int = 0

	override fun getTitleRes(): Int = R.string.en

	override fun createListData(): MutableLiveData<List<IItemBean>> = NetworkSettingsItems().createItems()

	override fun rememberSelection(view: View, selectedIndex: Int, item: IItemBean) {
		super.rememberSelection(view, selectedIndex, item)
		val title = item.title
		// Items are identified by comparing their title resource id with string resource ids.
		if (title == R.string.e5) {
			if (ensureDebugEnabled()) {
				// The toggled item must carry a non-null switch value here.
				ConfigProvider.networkConfig().setEnabled(item.switch!!)
				showToast(R.string.e1)
			} else {
				refreshList()
			}
		} else if (title == R.string.m8) {
			uiState.setValue(Event(
				DialogState.InputDialog("Please input base url of manifest.json", "http://127.0.0.1:8080") {
					// The service calls run in viewModelScope, so they are tied to the view
					// model's lifetime.
					viewModelScope.launch {
						// Non-empty input is sent as the new base url, for example the prefilled
						// default address when left unchanged.
						if (it.isNotEmpty()) {
							val success = ServiceRegistry.manifestService().setBaseUrl(it)
							ToastUtils.show("set base url, success: $success", 1, BaseApp.app)
						} else {
							// an empty url requests the "featured" page with default params instead
							val manifestJson = ServiceRegistry.manifestService().request("featured", JsonObject().apply {
								// The request body is a "param" object with fixed false flags,
								// language "en", country "US", empty tab and cookie, and a JSON
								// null "extra", plus an empty top-level "ext".
								add("param", JsonObject().apply {
									addProperty("isRequestMore", false)
									addProperty("isMobilePage", false)
									addProperty("isRestrictedMode", false)
									addProperty("language", "en")
									addProperty("country", "US")
									addProperty("tabTag", "")
									addProperty("cookie", "")
									add("extra", JsonNull.INSTANCE)
								})
								addProperty("ext", "")
							})
							ToastUtils.show("result: $manifestJson", 1, BaseApp.app)
						}
					}
				}))
		}
	}

	/**
	 * debug mode required
	 *
	 * @return true if debug mode is enabled, otherwise shows the prompt and returns false
	 */
	private fun ensureDebugEnabled(): Boolean {
		return if (ConfigProvider.debugConfig().isEnabled()) {
			true
		} else {
			// Confirming the resulting dialog enables debug mode but does not replay the toggle
			// that was refused here.
			uiState.setValue(Event(DialogState.DebugModeRequired))
			false
		}
	}

}
