/*
 * The Redeem tab: MvvmFragment creates `CoinsRedeemViewModel` and the data binding, which
 * `onPageCreate` casts and wires into a vertical list. New product lists from the ViewModel are
 * diffed into the adapter. Every session emission rebinds all rows, so the rows' account-dependent
 * parts follow the current session.
 */
package com.altezo.official.module.fission_impl.coins.fragment

import afy.FragmentCoinsRedeemBinding
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.fission_impl.coins.viewmodel.CoinsRedeemViewModel
import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupieViewHolder
import repository.SessionHolder

/** The coins center's Redeem tab: the VIP products for coins. */
class CoinsRedeemFragment : MvvmFragment() {

    override fun createMainViewModel(): MainViewModel = obtainViewModel(CoinsRedeemViewModel::class.java)

    /**
     * Pairs the Redeem layout with binding variable 145, through which the base class sets the
     * ViewModel.
     */
    override fun createDataBindingConfig() = DataBindingConfig(R.layout.qt, 145)

    override fun onPageCreate() {
        val vm = vm as CoinsRedeemViewModel
        val binding = dataBinding as FragmentCoinsRedeemBinding
        val adapter = BaseGroupAdapter<GroupieViewHolder>()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The observer is tied to the view's lifecycle, so it stops once the view is destroyed.
        vm.redeemItemsLiveData.observe(viewLifecycleOwner) { adapter.update(it) }
        // A full rebind is used because a session change does not change the item list itself, so
        // diffing would find nothing to redraw.
        SessionHolder.session().asLiveData().observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    }
}
