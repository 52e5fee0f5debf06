package com.altezo.official.module.config_dialog_impl.config

import com.altezo.official.config_impl.init.ConfigInitializer
import org.json.JSONObject
import java.io.Serializable

/** What a config dialog's button does. */
enum class ActionType {
    Download, Url, DeepLink
}

/** Where a config dialog shows: the main page, when it opens. */
enum class DialogSceneType {
    Launch
}

/** A config dialog's button: its action, and, for a download, the app it fetches. */
data class Action(
    val type: ActionType,
    val url: String?,
    val packageName: String?,
    val versionCode: Long,
    val channelType: String?,
) : Serializable

/**
 * A dialog the remote config offers: its texts, its button, where it came from, and whether it
 * is secondary (one the user may close) rather than one that stays until its button is used.
 */
data class Content(
    val title: String,
    val desc: String,
    val button: String,
    val action: Action?,
    val from: String?,
    private val secondary: Boolean,
) : Serializable {

    fun isSecondary() = secondary
}

/** One dialog of the remote config's "config_dialog" section, by its name. */
class ConfigDialogEntry(val name: String, val scene: DialogSceneType, val content: Content)

/** The dialogs of the remote config's "config_dialog" section, "dialogs". */
object ConfigDialogs {

    fun entries(): List<ConfigDialogEntry> {
        val dialogs = ConfigInitializer.getSection("config_dialog")
            ?.let { runCatching { JSONObject(it).optJSONArray("dialogs") }.getOrNull() } ?: return emptyList()
        return (0 until dialogs.length()).mapNotNull { dialogs.optJSONObject(it) }.mapNotNull { entry(it) }
    }

    private fun entry(json: JSONObject): ConfigDialogEntry? {
        val name = json.optString("name").ifEmpty { return null }
        val scene = DialogSceneType.values().firstOrNull { it.name.equals(json.optString("scene"), true) } ?: return null
        val action = json.optJSONObject("action")?.let { action ->
            val type = ActionType.values().firstOrNull { it.name.equals(action.optString("type"), true) } ?: return@let null
            Action(
                type, action.optString("url").ifEmpty { null }, action.optString("package").ifEmpty { null },
                action.optLong("version_code"), action.optString("channel").ifEmpty { null },
            )
        }
        val content = Content(
            json.optString("title"), json.optString("desc"), json.optString("button"), action,
            json.optString("from").ifEmpty { null }, json.optBoolean("secondary"),
        )
        return ConfigDialogEntry(name, scene, content)
    }
}
