/*
 * Shows the guide's page layouts in a ViewPager2 inside a dialog that back presses and outside
 * taps do not dismiss. Each page change goes to the view model and relabels the Next button. A
 * skip marks the guide finished in GuideStore. showIfDue shows the dialog only while the guide is
 * unfinished and no guide fragment is found under its tag.
 */
package com.altezo.official.module.guide_impl.guide

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.module.guide_impl.GuideStore
import com.tornero.altezo.official.R
import guide_binding.FragmentGuideBinding

/** The first-run guide ([GuideViewModel]): its pages, Next (Finish on the last) and Skip. */
class GuideDialog : DialogPageHelper<GuideViewModel>() {

    init {
        isCancelable = false
    }

    override fun createMainViewModel() = getViewModel(GuideViewModel::class.java)

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_guide, 145)

    override fun onStart() {
        super.onStart()
        // The pages fill the dialog's width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onPageCreate() {
        val binding = dataBinding as FragmentGuideBinding
        val pageIds = page.pageIds
        binding.pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pageIds.size
            // Each page's layout id doubles as its view type, so onCreateViewHolder receives the
            // layout to inflate directly.
            override fun getItemViewType(position: Int) = pageIds[position]
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false).root
            ) {}
            // The pages are static layouts, so there is nothing to bind.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                page.setCurrentPage(position)
                // Only the last page reads Finish: with three pages, index 2 gets it, and indexes
                // 0 and 1 read Next.
                binding.next.setText(if (position == pageIds.lastIndex) R.string.guide_finish else R.string.guide_next)
            }
        })
        // A skipped guide is done too: it does not show again.
        page.skipState?.observe(viewLifecycleOwner) { if (it == true) GuideStore.saveFinished(true) }
    }

    companion object {
        /** Shows the guide on [activity] until it is finished or skipped. */
        fun showIfDue(activity: Activity) {
            val host = activity as? FragmentActivity ?: return
            val manager = host.supportFragmentManager
            // isStateSaved keeps the dialog from being added after the activity saved its state,
            // when fragment commits are not allowed; the tag lookup finds a guide already added
            // under the class name.
            if (GuideStore.isFinished() || manager.isStateSaved || manager.findFragmentByTag(GuideDialog::class.java.name) != null) return
            GuideDialog().show(emptyList(), manager)
        }
    }
}
