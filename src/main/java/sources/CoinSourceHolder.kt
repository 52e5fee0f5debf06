package sources

import java.util.concurrent.ConcurrentHashMap

/** The sources whose coins the Coins tab counts; the coins module names them. */
object CoinSourceHolder {

    private val codes = ConcurrentHashMap.newKeySet<String>()

    @JvmStatic
    fun codes(): MutableSet<String> = codes

    @JvmStatic
    fun sources(): MutableSet<String> = codes
}
