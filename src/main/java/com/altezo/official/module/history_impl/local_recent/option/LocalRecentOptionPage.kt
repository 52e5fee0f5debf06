package com.altezo.official.module.history_impl.local_recent.option

import android.widget.LinearLayout
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.module.history_impl.local_recent.LocalRecent
import com.altezo.official.module.history_impl.showOptions
import com.tornero.altezo.official.R

/** The options sheet of the local recent list: clear it, and its outlined style on or off. */
class LocalRecentOptionPage : DialogPageHelper<LocalRecentOptionViewModel>() {

    override fun createMainViewModel() = getViewModel(LocalRecentOptionViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_local_recent_option, 145)

    override fun onPageCreate() {
        val list = requireView().findViewById<LinearLayout>(R.id.option_list)
        page.getOptionsLiveData().observe(viewLifecycleOwner) { options -> list.showOptions(options, page::onOptionClick) }
    }

    /** The list's look may have changed: the pages showing it draw it again. */
    override fun onDestroy() {
        super.onDestroy()
        LocalRecent.changes.tryEmit(Unit)
    }
}
