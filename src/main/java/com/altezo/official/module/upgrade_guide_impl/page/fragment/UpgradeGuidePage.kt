/*
 * Reads its scene and url from the arguments that newInstance sets. When the page has no child
 * fragments yet, it shows UpgradeDownloadDialog as a child. That dialog calls onDownloadClosed
 * when dismissed, which passes the close on to the view model's onShown.
 */
package com.altezo.official.module.upgrade_guide_impl.page.fragment

import android.os.Bundle
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.PageFragment
import com.altezo.official.module.upgrade_guide_impl.page.download.UpgradeDownloadDialog
import com.altezo.official.module.upgrade_guide_interface.scene.UpgradeScene
import com.tornero.altezo.official.R

/** The upgrade guide page ([UpgradeViewModel]): first the download dialog over it, then its tip and the installer. */
class UpgradeGuidePage : PageFragment() {

    /**
     * Read from the arguments on each access, so it needs the bundle from newInstance.
     */
    val scene get() = requireArguments().getSerializable(KEY_SCENE) as UpgradeScene

    /**
     * A missing url reads as an empty string, which the download dialog takes as its cue for fake
     * progress.
     */
    val url: String get() = requireArguments().getString(KEY_URL).orEmpty()

    override fun createMainViewModel() = obtainViewModel(UpgradeViewModel::class.java).also { it.scene = scene }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_upgrade_guide_page, 145)

    override fun onPageCreate() {
        // Shows the dialog only if no child fragment exists yet, so a restored page does not stack
        // a second one.
        if (childFragmentManager.fragments.isEmpty()) UpgradeDownloadDialog().show(emptyList(), childFragmentManager)
    }

    /**
     * Called from the download dialog's onDismiss.
     */
    fun onDownloadClosed() = (mainViewModel as UpgradeViewModel).onShown()

    companion object {
        private const val KEY_SCENE = "key_scene"
        private const val KEY_URL = "key_url"

        fun newInstance(scene: UpgradeScene, url: String) = UpgradeGuidePage().apply {
            arguments = Bundle().apply { putSerializable(KEY_SCENE, scene); putString(KEY_URL, url) }
        }
    }
}
