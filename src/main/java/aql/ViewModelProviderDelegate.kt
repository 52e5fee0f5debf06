/*
 * A property delegate that builds one ViewModelProvider over the owner's store on the first read
 * and returns that same provider on every later read.
 */
package aql

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A ViewModelProvider over the owner's store, made on first use. */
class ViewModelProviderDelegate(private val owner: ViewModelStoreOwner) :
    ReadOnlyProperty<Any?, ViewModelProvider> {

    /**
     * Null until the first getValue, then kept for the delegate's life.
     */
    private var provider: ViewModelProvider? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): ViewModelProvider =
        provider ?: ViewModelProvider(owner).also { provider = it }
}
