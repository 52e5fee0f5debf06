package upgradeconfig

import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.module.upgrade_guide_interface.scene.UpgradeScene
import org.json.JSONObject

/**
 * The upgrade guide's settings, from the remote config's "upgrade" section: `force` (the upgrade
 * cannot be put off), `countdown` (seconds the new-version dialog counts down before Later),
 * `skip_tip`, `tip_seconds` and `warning_seconds` (the guide page's tip, and the wait before it
 * opens the installer by itself), `url` (a newer package to download) and `delay_seconds`.
 */
object UpgradeStateHelper {

    internal fun section(): JSONObject =
        ConfigInitializer.getSection("upgrade")?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject()

    fun isForceUpgrade(scene: UpgradeScene): Boolean = section().optBoolean("force")

    fun getCountdownSeconds(scene: UpgradeScene): Int = section().optInt("countdown", 5)

    fun shouldSkip(scene: UpgradeScene): Boolean = section().optBoolean("skip_tip")

    fun getCountdown(scene: UpgradeScene): Int = section().optInt("tip_seconds", 3)

    fun getWarningSeconds(scene: UpgradeScene): Int = section().optInt("warning_seconds", 5)

    fun downloadUrl(scene: UpgradeScene): String = section().optString("url")
}

/** How long the download dialog shows its progress for a package that is already here. */
class UpgradeDelayConfig {
    fun delaySeconds(): Int = UpgradeStateHelper.section().optInt("delay_seconds", 3)
}
