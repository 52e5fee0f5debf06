package json

import com.google.gson.JsonObject

/** The member's text, or "" when it is absent, null or not a primitive. */
fun JsonObject.optString(name: String): String {
    val element = get(name)
    return if (element != null && element.isJsonPrimitive) element.asString else ""
}
