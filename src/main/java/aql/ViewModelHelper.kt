package aql

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Finds view models in a page's scope (the current page) or in its activity's.
 */
interface ViewModelHelper {

    val activityViewModelProvider: ViewModelProvider
    val currentPageViewModelProvider: ViewModelProvider

    fun <T : ViewModel> getViewModel(clazz: Class<T>, key: String? = null): T =
        if (key == null) currentPageViewModelProvider[clazz] else currentPageViewModelProvider[key, clazz]

    fun <T : ViewModel> getActivityViewModel(clazz: Class<T>): T = activityViewModelProvider[clazz]

    fun <T : ViewModel> obtain(clazz: Class<T>): T = getViewModel(clazz)

    companion object {
        /** The view model of that class in the owner's store. */
        @JvmStatic
        fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T =
            ViewModelProvider(owner)[clazz]

        @JvmStatic
        fun <T : ViewModel> obtain(owner: ViewModelStoreOwner, clazz: Class<T>): T = getViewModel(owner, clazz)
    }
}
