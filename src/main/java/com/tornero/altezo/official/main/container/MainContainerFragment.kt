package com.tornero.altezo.official.main.container

import android.os.Bundle
import androidx.fragment.app.Fragment
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.tornero.altezo.official.R

/**
 * A main tab's page: it holds the tab's real fragment, made from the class in its arguments and
 * given the page's buried-point transmit.
 */
class MainContainerFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(MainContainerViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_container, 145)

    override fun onPageCreate() {
        val model = mainViewModel as MainContainerViewModel
        @Suppress("UNCHECKED_CAST")
        val realClass = requireArguments().getSerializable(KEY_REAL_CLASS) as Class<out Fragment>
        model.fragmentClassLiveData.value = realClass
        if (childFragmentManager.findFragmentByTag(model.tagKey) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.real_fragment_container, realClass, model.bundle, model.tagKey)
                .commit()
        }
    }

    companion object {
        private const val KEY_REAL_CLASS = "main_tab_fragment_real_class"

        /** The page of a tab whose real fragment is [realClass], with the page's [params]. */
        @JvmStatic
        fun create(realClass: Class<out Fragment>, params: Bundle?) = MainContainerFragment().apply {
            arguments = Bundle(params ?: Bundle()).apply { putSerializable(KEY_REAL_CLASS, realClass) }
        }
    }
}
