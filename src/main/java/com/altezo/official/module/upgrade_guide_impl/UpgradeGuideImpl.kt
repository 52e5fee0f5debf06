package com.altezo.official.module.upgrade_guide_impl

import android.content.Intent
import androidx.core.content.FileProvider
import apkdownload.ApkDownloader
import aur.AppHolder
import com.altezo.official.module.upgrade_guide_impl.page.dialog.UpgradeDialog
import com.altezo.official.module.upgrade_guide_impl.page.fragment.UpgradeGuidePage
import com.altezo.official.module.upgrade_guide_interface.scene.UpgradeScene
import com.altezo.official.silent_interface.SilentKey
import com.altezo.official.silent_interface.SilentManager
import com.altezo.official.util.PageOpener
import upgradeconfig.UpgradeStateHelper
import upgradetracking.UpgradeTracker

/**
 * The upgrade guide: the new-version dialog for a package the silent service fetched, then the
 * guide page with its download dialog, then the installer.
 */
object UpgradeGuideImpl {

    private val keys = mutableMapOf<UpgradeScene, SilentKey>()

    /** Shows the new-version dialog over the page in front. */
    fun show(key: SilentKey, scene: UpgradeScene) {
        keys[scene] = key
        UpgradeDialog.newInstance(scene).show()
    }

    /** Opens the guide page, which downloads the config's newer package, if it names one. */
    fun startUpgrade(scene: UpgradeScene) =
        PageOpener.open(null, UpgradeGuidePage.newInstance(scene, UpgradeStateHelper.downloadUrl(scene)))

    fun trackDownload(fake: Boolean, scene: UpgradeScene?) = UpgradeTracker.track(scene, if (fake) "download_fake" else "download")

    /** The tip is over: the installer comes next. */
    fun prepare(scene: UpgradeScene) = UpgradeTracker.track(scene, "prepare")

    /** Hands the package to the installer: the one downloaded, else the one the silent service fetched. */
    fun open(scene: UpgradeScene) {
        val file = UpgradeStateHelper.downloadUrl(scene).takeIf { it.isNotEmpty() }?.let(ApkDownloader::downloadedFile)
        if (file == null) {
            keys[scene]?.let { SilentManager.pull(it, "upgrade_guide") }
            return
        }
        val context = AppHolder.getContext()
        context.startActivity(Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileProvider.getUriForFile(context, context.packageName + ".share", file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }
}
