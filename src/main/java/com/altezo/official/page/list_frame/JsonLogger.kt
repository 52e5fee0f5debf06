/*
 * Sets up the list of a page that implements it: when the page is bound, the RecyclerView in its
 * layout gets a vertical layout manager and an adapter built from the implementer's ids and its
 * view model. The adapter starts with no rows, and each submit swaps the whole list and redraws
 * every row.
 */
package com.altezo.official.page.list_frame

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.base_impl.mvvm.ViewModelHost
import com.tornero.altezo.official.R

/**
 * A list page: its layout ([getLayoutId]) holds a RecyclerView (id recyclerView) whose rows, in
 * [getLayoutIds]'s first layout, are bound with their [ListItem] (variable [getContentType]) and the
 * page's view model (variable [getItemType]); each row's root is tagged with its position
 * (R.id.tagPosition). The page's layout hands the rows to the list ([ListFrameAdapter.submit]).
 */
interface JsonLogger : ViewModelHost<MainViewModel> {

    fun getLayoutId(): Int

    fun getLayoutIds(): IntArray

    fun getContentType(): Int

    fun getItemType(): Int

    fun obtainViewModel(): ViewModel

    fun getViewModel(): MainViewModel = vm

    /**
     * 145 is the value of BR.viewModel.
     */
    override fun createDataBindingConfig() = DataBindingConfig(getLayoutId(), 145)

    override fun bindPage(binding: ViewDataBinding, config: DataBindingConfig, owner: LifecycleOwner) {
        super.bindPage(binding, config, owner)
        // Without a view of id recyclerView, the block is skipped and no adapter is set.
        binding.root.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = ListFrameAdapter(getLayoutIds(), getContentType(), getItemType(), vm)
        }
    }

    class ListFrameAdapter(
        private val layoutIds: IntArray,
        private val itemVariable: Int,
        private val modelVariable: Int,
        private val model: Any,
    ) : RecyclerView.Adapter<ListFrameAdapter.Holder>() {

        var items: List<ListItem>? = null
            private set

        fun submit(list: List<ListItem>?) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = items?.size ?: 0

        /**
         * Every row uses the first layout, whatever its view type; an empty array throws here.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutIds[0], parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.root.setTag(R.id.tagPosition, position)
            // items!! holds because getItemCount is 0 while items is null, so no row is bound
            // then.
            holder.binding.setVariable(itemVariable, items!![position])
            holder.binding.setVariable(modelVariable, model)
            // Running the bindings now lets the row show its new item before it is drawn, rather
            // than on a later frame.
            holder.binding.invalidateAll()
            holder.binding.executePendingBindings()
        }

        class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
