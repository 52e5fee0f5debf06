package com.altezo.official.util.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * A value (a binding, an adapter) that lives as long as a page: cleared, after [cleanup] runs on
 * it, when the owner is destroyed, or, for a fragment with [rebindingView], when its view is
 * destroyed, so that the next view gets a new value. [onBinding] runs on each value set. Reading
 * it while it is empty throws.
 */
class AutoClearedValue<T : Any>(
    clazz: KClass<in T>,
    owner: LifecycleOwner,
    rebindingView: Boolean = false,
    private val cleanup: T.(T) -> Unit = {}
) : ReadWriteProperty<Any?, T> {

    private var onBinding: T.(T) -> Unit = {}
    private var value: T? = null
    private val name = clazz.simpleName

    constructor(
        clazz: KClass<in T>,
        owner: LifecycleOwner,
        rebindingView: Boolean = false,
        onBinding: T.(T) -> Unit,
        cleanup: T.(T) -> Unit = {}
    ) : this(clazz, owner, rebindingView, cleanup) {
        this.onBinding = onBinding
    }

    init {
        val clearOnDestroy = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = clear()
        }
        if (rebindingView && owner is Fragment) {
            owner.viewLifecycleOwnerLiveData.observe(owner) { it?.lifecycle?.addObserver(clearOnDestroy) }
        } else {
            owner.lifecycle.addObserver(clearOnDestroy)
        }
    }

    private fun clear() {
        value?.let { it.cleanup(it) }
        value = null
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: throw IllegalStateException("$name of ${property.name} is read while it is not set")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        value.onBinding(value)
    }
}
