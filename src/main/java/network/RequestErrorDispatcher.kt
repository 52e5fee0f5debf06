package network

import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the errors the servers answer with (a type such as "unauthorized_error" or "recaptcha",
 * and the response body) to the pages that registered to react to them.
 */
object RequestErrorDispatcher {

    private val callbacks = CopyOnWriteArrayList<(JsonObject, String) -> Unit>()

    @JvmStatic
    fun register(callback: (JsonObject, String) -> Unit) {
        callbacks.addIfAbsent(callback)
    }

    @JvmStatic
    fun unregister(callback: (JsonObject, String) -> Unit) {
        callbacks.remove(callback)
    }

    /** Calls every registered callback with the error's body and type. */
    @JvmStatic
    fun dispatch(body: JsonObject, type: String) {
        callbacks.forEach { it(body, type) }
    }
}
