package config

/** How long a coins toast stays. */
class DurationProvider {
    fun duration(): Long = 3000L
}
