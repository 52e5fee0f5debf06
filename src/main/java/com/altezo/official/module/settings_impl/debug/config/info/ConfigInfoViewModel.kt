/*
 * Loads configuration info from ConfigInfoRepository as a map of section name to key/value pairs.
 * It turns that map into Groupie ExpandableGroups, sorted by section and then by key. initData
 * does a first load via loadInfo(true), and reloadInfo reruns the query through getInfo using the
 * current filter and search text. Results are published on the main thread through infoItems.
 * Clicking a value item copies its value to the clipboard.
 */
package com.altezo.official.module.settings_impl.debug.config.info

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.altezo.official.module.settings_impl.AbstractSettingsViewModel
import com.altezo.official.module.settings_impl.bean.IItemBean
import com.tornero.altezo.official.R
import com.xwray.groupie.Group
import com.xwray.groupie.ExpandableGroup
import debugitem.DebugValueItem
import debugitem.SettingsDebugItem
import errors.WrappedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger

class ConfigInfoViewModel : AbstractSettingsViewModel() {
    override val titleAttr: Int
        get() = R.attr.ui

    override fun getTitleRes(): Int = R.string.ez

    private val repository = ConfigInfoRepository()

    /**
     * Rows for this screen go through infoItems, so the base list data here is an empty LiveData.
     */
    override fun createListData(): MutableLiveData<List<IItemBean>> = MutableLiveData()

    val filterText = MutableLiveData("")
    val searchText = MutableLiveData("")

    val infoItems: MutableLiveData<List<Group>> = MutableLiveData()

    override fun initData() {
        viewModelScope.launch(Dispatchers.Main) {
            // The initial load passes false for isTop, the same as a reload with an empty search.
            infoItems.setValue(buildInfoItems(repository.loadInfo(true), false))
        }
    }

    override fun onItemClick(view: View, position: Int, item: IItemBean): Boolean {
        copyToClipboard(view, item.value)
        return true
    }

    private fun copyToClipboard(view: View, text: String) {
        // The safe cast turns a missing or unexpected service into null, which shows toast al2
        // instead of throwing.
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard == null) {
            showToast(R.string.al2, isLong = false)
        } else {
            // If setPrimaryClip throws, the error is reported and toast arz is still shown.
            try {
                clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
            } catch (e: Exception) {
                AppLogger.report(WrappedException(e))
            }
            showToast(R.string.arz)
        }
    }

    private var loadJob: Job? = null
    fun reloadInfo() {
        // Example: two edits 200 ms apart. The first job is cancelled inside its 500 ms delay, so
        // only the second one queries the repository, 500 ms after the last edit.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Main) {
            // debounce: a newer call cancels this one while it waits
            delay(500)
            // The filter and search values are read after the delay, so the latest text is used,
            // and a null value falls back to "".
            infoItems.setValue(buildInfoItems(
                repository.getInfo(
                    filterText.value ?: "",
                    searchText.value ?: ""
                ),
                !searchText.value.isNullOrEmpty()
            ))
        }
    }

    private fun buildInfoItems(result: Map<String, Map<String, String>>, isTop: Boolean): List<Group> {
        // Sections and keys are sorted in natural String order, which is case-sensitive. For
        // example, keys "b", "A", "a" come out as "A", "a", "b".
        return result.toSortedMap().map {
            ExpandableGroup(SettingsDebugItem(it.key, isTop)).apply {
                addAll(it.value.toSortedMap().map { pair ->
                    DebugValueItem(pair.key, pair.value, this@ConfigInfoViewModel)
                })
            }
        }
    }

    override fun getOptionsActionId(): Int = 0
}
