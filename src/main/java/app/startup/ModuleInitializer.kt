package app.startup

import android.app.Application
import android.content.Context
import com.altezo.official.base_impl.BaseInitializer
import com.altezo.official.config_impl.ConfigInitializer
import com.altezo.official.crash_report_impl.CrashReportInitializer
import com.altezo.official.encode_impl.EncodeInitializer
import com.altezo.official.kv_impl.KvInitializer
import com.altezo.official.modularization.appcall.AppInitializer
import com.altezo.official.network_impl.NetworkInitializer

/**
 * The initializer of one module: [create] hands the module's start class, where it has one, the
 * context and starts it with the application. It depends on the base layers, so that they start
 * first.
 */
abstract class ModuleInitializer : Initializer<Unit> {

    /** The module's start class, or null for a module that has none. */
    protected open fun startClass(): AppInitializer? = null

    override fun create(context: Context) {
        val start = startClass() ?: return
        val app = context.applicationContext as Application
        start.attachContext(app)
        start.initApp(app)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = BASE_LAYERS

    companion object {
        /** The layers every module reads: base, network, config, key-value store, encoding, crashes. */
        @JvmField
        val BASE_LAYERS: List<Class<out Initializer<*>>> = listOf(
            BaseInitializer::class.java,
            NetworkInitializer::class.java,
            ConfigInitializer::class.java,
            KvInitializer::class.java,
            EncodeInitializer::class.java,
            CrashReportInitializer::class.java
        )
    }
}
