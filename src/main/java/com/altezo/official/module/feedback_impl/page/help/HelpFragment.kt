/*
 * Shows the help page. Its view model gets the help URL with the current language appended as a
 * lan query parameter, and the layout binding also receives this fragment as an extra variable.
 */
package com.altezo.official.module.feedback_impl.page.help

import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.base_impl.ActivityContract
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.tornero.altezo.official.R
import locale.JsonLogger

class HelpFragment: MvvmFragment(), ActivityContract {

    override fun createMainViewModel(): MainViewModel {
        return getViewModel()
    }

    fun getViewModel(): HelpViewModel = obtainViewModel(HelpViewModel::class.java).apply {
        // The URL is rebuilt on every call. A URL without '?' gets "?lan=" plus the code; one that
        // already has a query gets "&lan=", so its existing parameters are kept.
        url = helpUrl() + if (helpUrl().contains('?')) "&lan=" + JsonLogger.languageCode() else "?lan=" + JsonLogger.languageCode()
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        // layout, its data-binding variable id and an extra variable bound to this fragment
        return DataBindingConfig(
            R.layout.pk,
            145
        ).apply {
            addBindingParam(101, this@HelpFragment)
        }
    }

}
