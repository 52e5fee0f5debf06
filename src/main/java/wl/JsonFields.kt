package wl

import com.google.gson.JsonObject

/** The string under [key], or "" when the object holds none there. */
fun JsonObject.getString(key: String): String =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
