/*
 * The Invite tab, built on MvvmFragment. The base class creates the `CoinsInvitationViewModel` and
 * the data binding from the config, which this class casts to their concrete types in
 * `onPageCreate`. The list's items come from the ViewModel's LiveData. Each change of the session
 * rebinds all rows, so rows that read the live session show it.
 */
package com.altezo.official.module.fission_impl.coins.fragment

import afy.FragmentCoinsInviteBinding
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.module.fission_impl.coins.viewmodel.CoinsInvitationViewModel
import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupieViewHolder
import repository.SessionHolder

/** The coins center's Invite tab. */
class CoinsInviteFragment : MvvmFragment() {

    override fun createMainViewModel(): MainViewModel = obtainViewModel(CoinsInvitationViewModel::class.java)

    /**
     * Pairs the Invite layout with binding variable 145, through which the base class sets the
     * ViewModel.
     */
    override fun createDataBindingConfig() = DataBindingConfig(R.layout.qx, 145)

    override fun onPageCreate() {
        val vm = vm as CoinsInvitationViewModel
        val binding = dataBinding as FragmentCoinsInviteBinding
        // A Groupie adapter whose update diffs each new item list against the shown one.
        val adapter = BaseGroupAdapter<GroupieViewHolder>()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Observing with the view's lifecycle stops updates once the view is destroyed.
        vm.itemsLiveData.observe(viewLifecycleOwner) { adapter.update(it) }
        // The rows show the account as last loaded.
        SessionHolder.session().asLiveData().observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    }
}
