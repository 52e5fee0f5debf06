package appinit

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** App-wide start-up helpers. */
object AppHelper {

    private val initExecutor = InitExecutor()

    /** The executor the modules' start-up work runs on, off the main thread. */
    @JvmStatic
    fun getInitExecutor(): InitExecutor = initExecutor

    /** Runs start-up work in order on one background thread, once [init] has started it. */
    class InitExecutor internal constructor() : Executor {

        private lateinit var worker: ExecutorService

        /** Starts the worker thread; the network module calls it once its client is built. */
        fun init() {
            worker = Executors.newSingleThreadExecutor { Thread(it, "app-init").apply { isDaemon = true } }
        }

        override fun execute(command: Runnable) = worker.execute(command)
    }
}
