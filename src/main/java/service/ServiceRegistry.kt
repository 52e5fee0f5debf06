package service

import alp.DebugValue
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The app's services. */
object ServiceRegistry {
    private val manifest = ManifestService()

    fun manifestService() = manifest
}

/**
 * The client of the manifest service: it posts a request's JSON to "<base URL>/<name>". The base
 * URL is the one set here (none until one is), so a request goes only where it was pointed.
 */
class ManifestService internal constructor() {

    private val baseUrl = DebugValue("manifest_base_url", "")
    private val client by lazy { OkHttpClient() }

    /** Sets the base URL; false, and nothing set, when [url] is no http(s) URL. */
    suspend fun setBaseUrl(url: String): Boolean {
        if (url.toHttpUrlOrNull() == null) return false
        baseUrl.set(url.trimEnd('/'))
        return true
    }

    /** The service's answer to [name] with [params], or an error's description. */
    suspend fun request(name: String, params: JsonObject): String = withContext(Dispatchers.IO) {
        val url = "${baseUrl.get()}/$name".toHttpUrlOrNull() ?: return@withContext "error: no base url"
        runCatching {
            client.newCall(Request.Builder().url(url).post(params.toString().toRequestBody("application/json".toMediaType())).build())
                .execute().use { it.body?.string().orEmpty() }
        }.getOrElse { "error: ${it.message}" }
    }
}
