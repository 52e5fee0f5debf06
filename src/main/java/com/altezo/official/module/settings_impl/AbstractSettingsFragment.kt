package com.altezo.official.module.settings_impl

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import aqn.DataBindingConfig
import com.altezo.official.base_impl.mvvm.PageFragment
import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupieViewHolder
import settingsbinding.FragmentGeneralSettingsBinding

/**
 * A settings page that lists its view model's rows. When a row asks for the options list or the
 * edit page, that page opens with the row as its argument ("itemBean", or "item" for the edit
 * page).
 */
abstract class AbstractSettingsFragment : PageFragment() {

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_general_settings, 145)

    override fun onPageCreate() {
        val model = mainViewModel as AbstractSettingsViewModel
        val adapter = BaseGroupAdapter<GroupieViewHolder>()
        (dataBinding as FragmentGeneralSettingsBinding).recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            if (model.shouldShowDivider()) addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            this.adapter = adapter
        }
        model.itemsLiveData.observe(viewLifecycleOwner) { adapter.update(it) }
        model.selectionTrigger.observe(viewLifecycleOwner) { actionId ->
            if (actionId != 0) {
                model.selectionTrigger.value = 0
                val key = if (actionId == model.getEditActionId()) "item" else "itemBean"
                findNavController().navigate(actionId, bundleOf(key to model.selectedItem))
            }
        }
    }
}
