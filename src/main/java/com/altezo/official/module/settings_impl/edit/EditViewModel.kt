/*
 * Holds the edit page state that bindItem copies from an EditTypeBean: title, hint, maximum length
 * and current value. saveEnabled is recomputed on each change of text and is true only while the
 * text differs from the bean's stored value. onSave writes the new text back into the bean, and
 * for one title also into EditPrefs and TextSettings.Store.
 */
package com.altezo.official.module.settings_impl.edit

import alq.TextSettings
import als.EditPrefs
import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.module.settings_impl.bean.EditTypeBean
import com.tornero.altezo.official.R
import df.EditActionHandler

class EditViewModel : PageViewModel(), EditActionHandler {
    lateinit var item: EditTypeBean

    override val themeAttr: Int = R.attr.ui

    override var titleRes: Int = R.string.jd

    val colorAttr = ObservableInt(R.attr.co)

    var hintRes: Int = R.string.jd
        private set

    var maxLength: Int = 100
        private set

    var text = MutableLiveData("")
        private set

    /**
     * The isInitialized check lets the source fire before item is assigned without touching it,
     * giving false. With item.value "Ann", text "Ann" gives false and "Anna" gives true.
     */
    val saveEnabled = MediatorLiveData<Boolean>().apply {
        addSource(text) { value ->
            setValue(::item.isInitialized && value != item.value)
        }
    }

    fun onSave(view: View) {
        // A null text counts as empty; if the text equals the stored value, the method returns
        // without saving or showing a toast.
        val out = text.value.orEmpty().let { if (it == item.value) null else it } ?: return
        if (item.title == R.string.wr) {
            EditPrefs.setName(out)
            TextSettings.Store.get()?.value = out
        }
        item.value = out
        // Saving leaves text unchanged, so the mediator source does not fire again and the flag
        // has to be cleared here.
        saveEnabled.value = false
        showToast(R.string.azv)
    }

    fun bindItem() {
        titleRes = item.title
        hintRes = item.hint
        maxLength = item.maxLength
        text.value = item.value
    }
}
