package vmprovider

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** The view models that live as long as the app, shared by all its pages. */
interface IAppViewModelProviderWrapper {

    fun getProvider(): ViewModelProvider

    private object AppStore : IAppViewModelProviderWrapper, ViewModelStoreOwner {
        private val store = ViewModelStore()
        override fun getViewModelStore() = store
        override fun getProvider() = ViewModelProvider(this)
    }

    companion object {
        @JvmStatic
        fun getInstance(): IAppViewModelProviderWrapper = AppStore
    }
}
