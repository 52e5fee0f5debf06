/*
 * Hosts the Me tab's list. It obtains the MeViewModel, then hands it, a new adapter, the binding's
 * recycler view and the view lifecycle's scope and owner to AppConstants, which builds and updates
 * the rows.
 */
package com.altezo.official.module.me_impl

import androidx.lifecycle.lifecycleScope
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.me_impl.me.AppConstants
import com.altezo.official.module.me_impl.me.MeViewModel
import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.tornero.altezo.official.R
import databinding.FragmentMeBinding

/** The Me tab's page: the Me page's list, as OTMEActivity shows it. */
class MeFragment : MvvmFragment() {

    override fun createMainViewModel() = obtainViewModel(MeViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.pv, 145)

    override fun onPageCreate() {
        // No reference is kept; the init block does all the work, and its collection and
        // observation end with the view's lifecycle, so a recreated view gets a new one.
        AppConstants(
            vm as MeViewModel,
            BaseGroupAdapter(),
            (dataBinding as FragmentMeBinding).recyclerView,
            viewLifecycleOwner.lifecycleScope,
            viewLifecycleOwner,
            requireActivity()
        )
    }
}
