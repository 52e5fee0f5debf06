/*
 * A debug "app info" settings screen. Clicking a row copies its value to the clipboard. Selecting
 * an editable row checks the debug flag. If the flag is on, the row posts an InputRequest through
 * `events`, carrying a prefill value and a callback. If it is off, it posts NoAccess. When the
 * view sends back the entered text, the callback parses and validates it, writes the matching
 * DebugSettings value, refreshes the list, announces the change and shows a toast.
 */
package com.altezo.official.module.settings_impl.debug.info

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData

import alp.DebugValue

import alr.DebugSettings
import alr.resolveValue

import errors.WrappedException

import toast.ToastHelper.show as showToast

import logging.AppLogger

import com.altezo.official.base_impl.init.BaseApp
import com.altezo.official.config_interface.ConfigChangeNotifier
import com.altezo.official.module.app_interface.AppEntry
import com.altezo.official.module.settings_impl.AbstractSettingsViewModel
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.altezo.official.module.risk_interface.RiskManager
import com.altezo.official.mvvm.Event
import com.tornero.altezo.official.R

import dl.resString

import er.RegionStore

import oc.SectionConfig

import java.util.Locale

/**
 * Supplies the title, list data, theme and divider flag to AbstractSettingsViewModel, and drives
 * editing through `events`.
 */
class AppInfoSettingsViewModel : AbstractSettingsViewModel() {

    override fun getTitleRes(): Int = R.string.app_info

    /**
     * Builds a new provider and asks it for the list on every call.
     */
    override fun createListData(): MutableLiveData<List<IItemBean>> {
        return AppInfoItemsProvider().provide()
    }

    override val shouldShowDivider: Boolean = true

    override val themeAttr: Int = R.attr.appInfoTheme

    /**
     * The view observes this to open dialogs; each request is wrapped in an Event. It is written
     * with setValue, so it must be updated from the main thread.
     */
    internal val events = MutableLiveData<Event<DialogRequest>>()

    override fun getOptionsActionId() = 0

    /**
     * Runs the base behaviour first, then matches on the item's title resource id. Titles not
     * listed here get only the base behaviour.
     */
    override fun rememberSelection(view: View, position: Int, item: IItemBean) {
        super.rememberSelection(view, position, item)

        when (item.title) {
            // The prefill comes from resolveValue over RegionStore.bucket and the debug bucket
            // setting, not from the row's displayed value.
            R.string.app_info_bucket_id -> {
                if (isDebugAllowed()) {
                    events.setValue(
                        Event(
                            DialogRequest.InputRequest(
                                title = item.title.resString(),
                                defValue = resolveValue(RegionStore.bucket, DebugSettings.bucketId).toString(),
                                onOk = ::onBucketIdChange)
                        )
                    )
                }
            }

            R.string.app_info_section_id -> {
                if (isDebugAllowed()) {
                    events.setValue(
                        Event(
                            DialogRequest.InputRequest(
                                title = item.title.resString(),
                                defValue = resolveValue(SectionConfig.sectionId, DebugSettings.sectionId).toString(),
                                onOk = ::onSectionIdChange)
                        )
                    )
                }
            }

            // This row, and the IP country, IP ISP and channel rows below, prefill the dialog with
            // the row's current displayed value.
            R.string.app_info_country -> {
                if (isDebugAllowed()) {
                    events.setValue(
                        Event(
                            DialogRequest.InputRequest(
                                title = item.title.resString(),
                                defValue = item.value,
                                onOk = ::onCouChange)
                        )
                    )
                }
            }

            R.string.app_info_ip_country -> {
                if (isDebugAllowed()) {
                    events.setValue(
                        Event(
                            DialogRequest.InputRequest(
                                title = item.title.resString(),
                                defValue =  item.value,
                                onOk = ::onIpCouChange)
                        )
                    )
                }
            }

            R.string.app_info_ip_isp -> {
                if (isDebugAllowed()) {
                    events.setValue(
                        Event(
                            DialogRequest.InputRequest(
                                title = item.title.resString(),
                                defValue =  item.value,
                                onOk = ::onIpIspChange)
                        )
                    )
                }
            }

            R.string.app_info_channel -> {
                if (isDebugAllowed()) {
                    events.setValue(
                        Event(
                            DialogRequest.InputRequest(
                                title = item.title.resString(),
                                defValue = item.value,
                                onOk = ::onChannelChange)
                        )
                    )
                }
            }

            R.string.app_info_sub_channel -> {
                if (isDebugAllowed()) {
                    events.setValue(
                        Event(
                            DialogRequest.InputRequest(
                                title = item.title.resString(),
                                defValue = item.value,
                                onOk = ::onSubChannelChange)
                        )
                    )
                }
            }

            // Reached only when debug is enabled; otherwise isDebugAllowed has already posted
            // NoAccess.
            R.string.app_info_test_crash -> {
                if (isDebugAllowed()) {
                    // Deliberate crash for testing crash handling
                    throw RuntimeException("This is a crash made by myself")
                }
            }
        }
    }

    /**
     * Every click copies the row's value and returns true.
     */
    override fun onItemClick(view: View, position: Int, item: IItemBean): Boolean {
        copyToClipboard(view, item.value)
        return true
    }

    private fun copyToClipboard(view: View, text: String) {
        // The safe cast yields null when the service is missing or of another type, which leads to
        // a short "unavailable" toast.
        val manager =
            view.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (manager == null) {
            toast(R.string.clipboard_unavailable, isLong = false)
        } else {
            try {
                // The clip has no label and contains only the plain value text.
                manager.setPrimaryClip(ClipData.newPlainText(null, text))
            } catch (e: Exception) {
                // A failure while setting the clip is wrapped and reported, not rethrown.
                AppLogger.report(WrappedException(e))
            }
            toast(R.string.copied_to_clipboard)
        }
    }

    private fun onChannelChange(value: String) {
        // An empty entry fails ChannelValidator and produces the "not support" toast.
        applyOverride<String>(value, DebugSettings.channel, "debug_channel", ChannelValidator)
    }

    private fun onSubChannelChange(value: String) {
        applyOverride<String>(value, DebugSettings.subChannel, "debug_sub_channel", SubChannelValidator)
    }

    private fun onBucketIdChange(value: String) {
        // Text that is not a number becomes null and is rejected. For example, "42" is stored,
        // while "abc" or "120" is refused.
        val npp = value.toIntOrNull()
        applyOverride(npp, DebugSettings.bucketId, "debug_bucket", BucketValidator)
    }

    private fun onSectionIdChange(value: String) {
        // Only 1..12 passes, so "0" and "x" are both rejected.
        applyOverride(value.toIntOrNull(), DebugSettings.sectionId, "debug_section", SectionValidator)
    }

    private fun onCouChange(value: String) {
        // The validator checks the uppercase form but the typed text is stored unchanged, so "us"
        // passes and is saved as "us".
        applyOverride(value, DebugSettings.country, "debug_cou", CountryValidator)
    }

    // Stores the value when it passes the validator, then refreshes the list and notifies the config key
    private fun <T> applyOverride(
        value: T?,
        setting: DebugValue<T>,
        key: String,
        validator: (T) -> Boolean,
    ) {
        // takeIf returns null when the validator fails, so a null value and a rejected value take
        // the same path.
        val validated = value?.takeIf(validator)
        if (validated == null) {
            // The early return leaves the setting unchanged and skips the refresh and the
            // notification.
            showToast("Input value not support", 1, BaseApp.app)
            return
        } else {
            setting.set(validated)
        }
        // The list is refreshed before listeners are notified and before the saved toast.
        refreshList()

        // The key tells config listeners which debug setting changed.
        ConfigChangeNotifier.notifyChanged(key)
        toast(R.string.app_info_value_saved)
    }

    private fun onIpCouChange(value: String) {
        // The input is uppercased before the check and stored in that form. It accepts the two IP_
        // sentinels or any entry of country_codes; for example, "de" is saved as "DE" if "DE" is
        // listed.
        val upCp = value.uppercase(Locale.US).takeIf {
            it.equals("IP_EMPTY", ignoreCase = true)
                    || it.equals("IP_UNKNOWN", ignoreCase = true)
                    || BaseApp.app.resources.getStringArray(R.array.country_codes).contains(it)
        }
        if (upCp == null) {
            showToast("IpCou not support", 1, BaseApp.app)
            return
        } else {
            DebugSettings.ipCountry.set(upCp)
        }
        refreshList()

        // IP country changes are announced under their own fixed key, "ipcou".
        ConfigChangeNotifier.notifyChanged("ipcou")
        toast(R.string.app_info_value_saved)
    }

    private fun onIpIspChange(value: String) {
        // No validation is applied here, so any text, including an empty string, is stored.
        DebugSettings.ipIsp.set(value)

        refreshList()
        toast(R.string.app_info_value_saved)
        // Instead of ConfigChangeNotifier, this change is signalled through RiskManager's
        // changeEvents after the toast.
        RiskManager.instance.changeEvents.tryEmit("debug_ipisp")
    }

    /**
     * On refusal it also posts NoAccess, so callers only need to skip their own action.
     */
    private fun isDebugAllowed(): Boolean {
        if (DebugSettings.debugEnabled.get()) {
            return true
        }
        events.setValue(Event(DialogRequest.NoAccess))
        return false
    }

    override fun onAttach(view: View) {
        // Starts AppEntry every time a view attaches; the base onAttach is not called.
        AppEntry.start()
    }

    /**
     * InputRequest carries the dialog title, the prefill text and the callback to run with the
     * entered text. NoAccess tells the view that debug editing is disabled.
     */
    sealed class DialogRequest {
        class InputRequest(
            val title: CharSequence,
            val defValue: String,
            val onOk: (String) -> Unit
        ) : DialogRequest()

        object NoAccess : DialogRequest()
    }
}
