/*
 * Shows configuration info as expandable groups in a RecyclerView. The binding and the adapter
 * live in AutoClearedValue delegates whose callbacks unbind the binding and clear the adapter. The
 * fragment observes infoItems to push new groups into the adapter. Changes to filterText or
 * searchText call reloadInfo. The view model builds the groups, and the fragment only renders them
 * and forwards text changes.
 */
package com.altezo.official.module.settings_impl.debug.config.info

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import aqn.DataBindingConfig
import com.altezo.official.base_impl.ActivityContract
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.altezo.official.util.lifecycle.AutoClearedValue
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupieViewHolder
import settingsbinding.FragmentConfigInfoBinding
import kotlin.reflect.KClass

class ConfigInfoFragment : MvvmFragment(), ActivityContract {

    override var dataBinding: ViewDataBinding by AutoClearedValue(ViewDataBinding::class, this, true) {
        it.unbind()
    }

    /**
     * The cast is needed because a class literal cannot carry the GroupieViewHolder type argument.
     */
    @Suppress("UNCHECKED_CAST")
    private var groupAdapter: BaseGroupAdapter<GroupieViewHolder> by AutoClearedValue(
        BaseGroupAdapter::class as KClass<BaseGroupAdapter<GroupieViewHolder>>, this, true) {
        it.clear()
    }

    /**
     * This cast holds only while the layout given in createDataBindingConfig inflates a
     * FragmentConfigInfoBinding.
     */
    private val binding: FragmentConfigInfoBinding
        get() = dataBinding as FragmentConfigInfoBinding

    override fun createMainViewModel(): ConfigInfoViewModel =
        getViewModel(ConfigInfoViewModel::class.java)

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.q5,
            145
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is created for each view, and the delegate's cleanup lambda clears it.
        groupAdapter = BaseGroupAdapter()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }
        (mvvmViewModel as ConfigInfoViewModel).infoItems.observe(viewLifecycleOwner, Observer {
            groupAdapter.update(it)
        })
        (mvvmViewModel as ConfigInfoViewModel).filterText.observe(viewLifecycleOwner, Observer {
            (mvvmViewModel as ConfigInfoViewModel).reloadInfo()
        })
        (mvvmViewModel as ConfigInfoViewModel).searchText.observe(viewLifecycleOwner, Observer {
            (mvvmViewModel as ConfigInfoViewModel).reloadInfo()
        })
    }

}
