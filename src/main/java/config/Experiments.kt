package config

/** The coins center's experiment; it is off, so the task tab shows its notice row. */
object Experiments {

    fun isEnabled(): Boolean = false
}
