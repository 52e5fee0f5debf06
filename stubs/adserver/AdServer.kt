// Stand-in for the in-house ad server (outside this program). It serves the house ads of its data
// file, house_ads.json beside it: each request gets fresh copies of the ads of the asked unit (or,
// for an exit scene, of that format), up to the asked count and without the creatives the request
// names, each with a request id of its own. Tracker pings and ad actions sent to it are kept.
package adserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torrono.sdk.response.AdContent
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

object AdServer {

    private val gson = Gson()
    private val requestIds = AtomicInteger()
    private val data: JsonObject by lazy {
        AdServer::class.java.getResourceAsStream("house_ads.json")!!.reader().use { gson.fromJson(it, JsonObject::class.java) }
    }

    /** Tracker addresses pinged, in order. */
    @JvmStatic
    val pings: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Actions reported on ads (such as closing an interactive ad), in order. */
    @JvmStatic
    val actions: MutableList<Map<String, String>> = Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun request(params: Map<String, String>): List<AdContent> = serve(data.getAsJsonArray("ads"), params, AdContent::class.java)

    /** The house ads of another model (such as the multi-native goods ads), served the same way. */
    @JvmStatic
    fun <T : AdContent> request(section: String, params: Map<String, String>, type: Class<T>): List<T> =
        serve(data.getAsJsonArray(section), params, type)

    @JvmStatic
    fun ping(url: String) {
        pings += url
    }

    @JvmStatic
    fun action(params: Map<String, String>) {
        actions += params
    }

    private fun <T : AdContent> serve(ads: JsonArray, params: Map<String, String>, type: Class<T>): List<T> {
        val scene = params["intr_scene"]
        val excluded = params["intr_crid"]?.split(",").orEmpty()
        val count = params["count"]?.toIntOrNull() ?: Int.MAX_VALUE
        return ads.map { it.asJsonObject }
            .filter { if (scene != null) it.get("format")?.asString == scene else it.get("unitid")?.asString == params["unitid"] }
            .filter { it.get("creative_id")?.asString !in excluded }
            .take(count)
            .map { ad -> gson.fromJson(ad, type).apply { reqId = "$unitid-${requestIds.incrementAndGet()}" } }
    }
}
