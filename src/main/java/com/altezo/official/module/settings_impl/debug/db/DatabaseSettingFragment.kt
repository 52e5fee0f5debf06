/*
 * Shows a debug list of database items in a RecyclerView. onPageCreate builds a BaseGroupAdapter,
 * attaches it with a LinearLayoutManager, observes the view model's items LiveData to push each
 * list into the adapter, and then asks the view model to load. The binding and the adapter are
 * held in AutoClearedValue delegates tied to this fragment.
 */
package com.altezo.official.module.settings_impl.debug.db

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import settingsbinding.FragmentDatabaseSettingBinding as JsonLogger
import com.altezo.official.base_impl.mvvm.PageFragment
import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.altezo.official.util.lifecycle.AutoClearedValue
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupieViewHolder
import aqn.DataBindingConfig
import aqo.MainViewModel

class DatabaseSettingFragment : PageFragment(){

    /**
     * The lambda hands the held binding to unbind(); keep it in step with how this binding is created.
     */
    override var dataBinding by AutoClearedValue(ViewDataBinding::class, this@DatabaseSettingFragment, true,
        {
            it.unbind()
        }
    )

    /**
     * The lambda passes the held adapter to release(), in the same way the binding is passed to
     * unbind() above.
     */
    private var groupAdapter by AutoClearedValue(BaseGroupAdapter::class, this@DatabaseSettingFragment, true,
        {
            it.release()
        }
    )   //adapter


    fun getViewModel(): DatabaseSettingVideoModel = getFragmentViewModel(DatabaseSettingVideoModel::class.java)

    /**
     * The casts of vm in onPageCreate only work if vm is the DatabaseSettingVideoModel returned
     * here.
     */
    override fun createMainViewModel(): MainViewModel = getViewModel()

    override fun createDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.fragment_database_setting, 145)

    private fun getBinding() : JsonLogger {
        // This unchecked cast only works while the layout from createDataBindingConfig produces a
        // FragmentDatabaseSettingBinding, imported here as JsonLogger; any other binding type
        // throws ClassCastException.
        return dataBinding as JsonLogger
    }

    override fun onPageCreate() {
        super.onPageCreate()
        // This must be assigned before the RecyclerView setup and the observer below read
        // groupAdapter.
        groupAdapter = BaseGroupAdapter<GroupieViewHolder>()

        getBinding().recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
        }

        (vm as DatabaseSettingVideoModel).items.observe(this){
            // Each emission replaces the adapter's contents with the whole list, so the initial
            // emptyList value shows an empty page.
            groupAdapter.update(it)
        }

        (vm as DatabaseSettingVideoModel).loadVideos(requireContext())
    }
}
