package adconfig

import com.altezo.official.config_impl.init.ConfigInitializer
import org.json.JSONArray
import org.json.JSONObject

/**
 * The ad layer's remote config, the "ad" section: which ad sources a second back press may close
 * and which get the navigation bar back, and whether ad videos play by themselves. With no section
 * loaded, no source is listed and videos wait for a tap.
 */
class AdConfig {

    private val section: JSONObject = section()

    fun doubleCloseSources(): Collection<String> = section.optJSONArray("double_close_sources").strings()

    fun showNavSources(): Collection<String> = section.optJSONArray("show_nav_sources").strings()

    fun isVideoAutoPlay(): Boolean = section.optBoolean("video_auto_play", false)

    internal companion object {
        fun section(): JSONObject = ConfigInitializer.getSection("ad")?.let { JSONObject(it) } ?: JSONObject()

        fun JSONArray?.strings(): List<String> = this?.let { array -> List(array.length()) { array.optString(it) } }.orEmpty()
    }
}
