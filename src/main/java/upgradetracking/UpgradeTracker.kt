/*
 * Logs upgrade guide actions under the UpgradeGuide tag, with the action name and the scene. A
 * plain track call logs upgrade_click; trackConfirm logs confirm.
 */
package upgradetracking

import com.altezo.official.module.upgrade_guide_interface.scene.UpgradeScene
import logging.AppLogger

/** Tracks the upgrade guide: confirms, downloads, upgrade clicks. */
object UpgradeTracker {

    fun track(scene: UpgradeScene?, action: String = "upgrade_click") {
        AppLogger.tag("UpgradeGuide").log("action=%s scene=%s", action, scene)
    }

    fun trackConfirm(scene: UpgradeScene) = track(scene, "confirm")
}
