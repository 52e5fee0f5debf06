package com.altezo.official.module.detail_common.util

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property kept in [handle] under [key], so a page restored after the process died gets it back. */
class SavedStateDelegate<T>(private val key: String, private val handle: SavedStateHandle, private val default: T?) :
    ReadWriteProperty<Any, T?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T? = handle.get<T>(key) ?: default

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        handle[key] = value
    }
}
