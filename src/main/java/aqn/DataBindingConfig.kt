package aqn

import android.util.SparseArray

/**
 * A page's layout, the binding variable its view model goes into, and other variables to set.
 */
class DataBindingConfig(val layoutId: Int, val vmVariableId: Int) {

    val bindingParams = SparseArray<Any>()

    fun addBindingParam(variableId: Int, value: Any): DataBindingConfig {
        bindingParams.put(variableId, value)
        return this
    }

    fun add(variableId: Int, value: Any) = addBindingParam(variableId, value)
}
