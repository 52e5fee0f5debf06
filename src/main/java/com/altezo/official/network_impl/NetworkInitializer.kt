package com.altezo.official.network_impl

import app.startup.Initializer
import app.startup.ModuleInitializer
import com.altezo.official.base_impl.BaseInitializer
import com.altezo.official.network_impl.init.NetworkApp
import okhttp3.OkHttpClient

/** Starts its module through NetworkApp. */
class NetworkInitializer : ModuleInitializer() {
    override fun startClass() = NetworkApp()

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(BaseInitializer::class.java)

    companion object {
        /** The app's shared HTTP client. */
        @JvmStatic
        val client: OkHttpClient by lazy { OkHttpClient() }

        /** Builds the shared client on the calling thread, so the network layer is up when it returns. */
        @JvmStatic
        fun initBlocking() {
            client
        }
    }
}
