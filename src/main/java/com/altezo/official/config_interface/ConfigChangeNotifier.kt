package com.altezo.official.config_interface

/** Tells the listeners of a config key that its value changed. */
object ConfigChangeNotifier {
    fun notifyChanged(key: String) = ConfigHolder.Instance.getManager().notifyLoaded(key)
}
