package picture

import org.json.JSONObject

/** A picture slot of a feedback form: the picture's address on the feedback server, null while empty. */
data class PicItem(val url: String? = null, val name: String? = null) {

    fun toJson(): JSONObject = JSONObject().put("url", url).put("name", name)
}
