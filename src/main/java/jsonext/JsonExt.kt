package jsonext

import com.google.gson.JsonObject

/** The string under [key], or null when the object has none. */
fun JsonObject.optString(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
