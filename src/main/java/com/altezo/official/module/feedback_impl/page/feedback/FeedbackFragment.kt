/*
 * Shows the feedback page as a vertical list. The fragment binds its layout, creates a group
 * adapter and attaches it to the recycler view once the view exists, then pushes every list of
 * groups that the view model's items emits into that adapter. The binding and the adapter sit
 * behind AutoClearedValue delegates tied to this fragment, with cleanup blocks that unbind the
 * binding and clear the adapter. The cast in onViewCreated relies on createMainViewModel returning
 * a FeedbackViewModel.
 */
package com.altezo.official.module.feedback_impl.page.feedback

import feedbackbinding.FragmentFeedbackBinding
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.altezo.official.base_impl.mvvm.MvvmFragment
import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.altezo.official.util.lifecycle.AutoClearedValue
import com.tornero.altezo.official.R
import aqo.MainViewModel
import aqn.DataBindingConfig
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder

class FeedbackFragment: MvvmFragment() {

    override fun createMainViewModel(): MainViewModel {
        return getViewModel()
    }

    /**
     * Casts the inherited binding on every read, so it fails with a ClassCastException if the
     * layout's binding is not FragmentFeedbackBinding.
     */
    private val binding: FragmentFeedbackBinding get() = dataBinding as FragmentFeedbackBinding

    fun getViewModel(): FeedbackViewModel = obtainViewModel(
        FeedbackViewModel::class.java
    )

    override fun createDataBindingConfig(): DataBindingConfig {
        // layout and its data-binding variable id
        return DataBindingConfig(
            R.layout.pr,
            145
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh adapter is made for each new view, and it is attached before observing starts,
        // so every update call finds an adapter already in place.
        groupAdapter = BaseGroupAdapter<GroupieViewHolder>()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                requireContext()
            )
            adapter = groupAdapter
        }

        (getMainViewModel() as FeedbackViewModel).items.observe(viewLifecycleOwner, Observer<List<Group>> {
            // Each emission replaces the adapter's contents with the whole new list; observing
            // with viewLifecycleOwner ties delivery to the view's lifetime rather than the
            // fragment's.
            groupAdapter.update(it)
        })
    }

    override var dataBinding: ViewDataBinding by AutoClearedValue<ViewDataBinding>(ViewDataBinding::class, this, true) {
        unbind()
    }

    private var groupAdapter: BaseGroupAdapter<GroupieViewHolder> by AutoClearedValue<BaseGroupAdapter<GroupieViewHolder>>(BaseGroupAdapter::class, this, true) {
        clear()
    }
}
