package config

/** The order of the coins center's tabs, by their keys; none is set, so the tabs keep their own order. */
class BaseAdItem {

    fun ids(): List<String> = emptyList()
}
