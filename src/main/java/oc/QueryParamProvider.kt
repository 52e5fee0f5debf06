package oc

import com.altezo.official.config_impl.init.ConfigInitializer
import org.json.JSONObject

/** Extra query parameters the remote config's "live_tab_params" section adds to the Live tab's URL. */
object QueryParamProvider {

    @JvmStatic
    fun extraParam(): Map<String, String> {
        val section = ConfigInitializer.getSection("live_tab_params")?.let { JSONObject(it) } ?: return emptyMap()
        return section.keys().asSequence().associateWith { section.optString(it) }
    }
}
