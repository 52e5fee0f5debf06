package httpclient

import okhttp3.OkHttpClient

/** Where the app's HTTP clients come from: the builder factory set at the app's start, plain builders until then. */
object HttpClientProvider {

    @Volatile
    private var builderFactory: () -> OkHttpClient.Builder = { OkHttpClient.Builder() }

    @JvmStatic
    fun setBuilderFactory(factory: () -> OkHttpClient.Builder) {
        builderFactory = factory
    }

    /** A new builder from the factory, for a client of the caller's own. */
    @JvmStatic
    fun newBuilder(): OkHttpClient.Builder = builderFactory()
}
