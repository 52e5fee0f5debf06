package upgrade

import com.altezo.official.module.upgrade_guide_interface.UpgradeGuideModule.UpgradeScene

/** What the upgrade guide did on a page. */
sealed class UpgradeEvent(private val scene: UpgradeScene) {
    fun scene(): UpgradeScene = scene

    /** The guide showed over the page. */
    class Shown(scene: UpgradeScene) : UpgradeEvent(scene)
}
