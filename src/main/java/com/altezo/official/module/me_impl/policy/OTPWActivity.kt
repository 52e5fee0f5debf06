/*
 * Opens a web page whose address comes from the launching intent's KEY_URL extra. Before the URL
 * is handed to the view model, it is given a lan query parameter carrying the current language
 * code. The layout binding also receives this activity as an extra parameter.
 */
package com.altezo.official.module.me_impl.policy

import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.ad.ad_interface.AdCallback
import com.altezo.official.base_impl.ActivityCallback
import com.altezo.official.base_impl.ActivityContract
import com.altezo.official.base_impl.mvvm.MVVMActivity
import com.tornero.altezo.official.R
import locale.JsonLogger

class OTPWActivity: MVVMActivity<PolicyViewModel>(), AdCallback, ActivityContract,
    ActivityCallback {

    companion object {
        const val KEY_URL = "key_url"
    }

    override fun createMainViewModel(): MainViewModel {
        return provideViewModel()
    }


    fun provideViewModel(): PolicyViewModel {
        return getViewModel(PolicyViewModel::class.java).apply {
            // A missing extra becomes an empty string, so the result is just "?lan=" followed by
            // the code.
            var url = intent.getStringExtra(KEY_URL) ?: ""
            // The separator depends on whether a query already exists, so "a?b=1" becomes
            // "a?b=1&lan=" plus the code, while "a" becomes "a?lan=" plus the code.
            url += if (url.contains('?')) {
                "&lan=${JsonLogger.getLanguageCode()}"
            } else {
                "?lan=${JsonLogger.getLanguageCode()}"
            }
            setUrl(url)
        }
    }


    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.`as`, 145).apply {
            addBindingParam(
                101,
                this@OTPWActivity
            )
        }
    }
}
