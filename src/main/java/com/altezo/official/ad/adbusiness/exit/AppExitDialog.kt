package com.altezo.official.ad.adbusiness.exit

import android.view.ViewGroup
import aqn.DataBindingConfig
import by.AppExitAdLayoutBinding
import com.altezo.official.ad.ad_interface.AdManager
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.tornero.altezo.official.R

/** Asks whether to leave the app, with an ad: "Close" stays, "Exit" leaves the app. */
class AppExitDialog : DialogPageHelper<ExitViewModel>() {

    override fun createMainViewModel() = getViewModel(ExitViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.app_exit_ad_layout, 145)

    override fun onStart() {
        super.onStart()
        // The title, the ad and both buttons take the dialog's full width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onPageCreate() {
        (dataBinding as AppExitAdLayoutBinding).nativeAdLayout.bindAd(AdManager.nativeAdOrNull(TAG), TAG)
    }

    companion object {
        const val TAG = "app_exit"
    }
}
