package wp

import preload.PreloadKey
import preload.PreloadManager

/** Loads what the Trending page rests on before it shows: its first tab's feed. */
class ModuleLoader private constructor() {

    fun load() = PreloadManager.source().preload(PreloadKey("trending#first"))

    companion object {
        private val instance = ModuleLoader()

        @JvmStatic
        fun get() = instance
    }
}
