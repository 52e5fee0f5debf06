package com.altezo.official.module.upgrade_guide_impl.page.download

import android.content.DialogInterface
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.module.upgrade_guide_impl.page.fragment.UpgradeGuidePage
import com.tornero.altezo.official.R

/** The download dialog ([UpgradeDownloadViewModel]) over the guide page, with the page's arguments. */
class UpgradeDownloadDialog : DialogPageHelper<UpgradeDownloadViewModel>() {

    init {
        isCancelable = false
    }

    override fun createMainViewModel() = getViewModel(UpgradeDownloadViewModel::class.java).also {
        val page = requireParentFragment() as UpgradeGuidePage
        it.scene = page.scene
        it.url = page.url
        it.fakeProgress = page.url.isEmpty()
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.dialog_upgrade_download, 145)

    /** The guide page shows once the download is out of the way. */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? UpgradeGuidePage)?.onDownloadClosed()
    }
}
