/*
 * Shows a comment list with a header, count label, sort popup and close button, and turns
 * view-model actions into dialogs, reply screens, channel pages or login prompts. Settings arrive
 * either as fields set by newInstance or as the "url" and "commentsParams" arguments, and the five
 * @State fields are saved and restored through Icepick. createViewModel starts loading only when
 * url is set. onViewCreated then binds the views, and observeViewModel wires the count and comment
 * sources, using the injected StateFlows when they are given and the view model's LiveData
 * otherwise. The fragment never sets the RecyclerView adapter itself, so the header is added from
 * a rebind callback once for each new adapter.
 */
package com.altezo.official.module.comments_impl.comment.ui

import act.FragmentCommentsVancedBinding as FragmentCommentsBinding
import act.ListCommentsHeaderBinding
import acr.CommentPager
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import avb.WindowDimmer
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.channel_interface.ChannelInterface
import com.altezo.official.module.comments_impl.comment.add.AddCommentDialog
import com.altezo.official.module.comments_impl.comment.edit.EditCommentDialog
import com.altezo.official.module.comments_impl.comment.reply.RepliesFragment
import com.altezo.official.module.comments_interface.CommentsHost
import com.altezo.official.module.shorts_interface.ShortsRepository
import com.altezo.official.module.comments_impl.comment.ui.base.BaseMvvmFragment
import com.altezo.official.mvvm.EventObserver
import com.altezo.official.util.lifecycle.AutoClearedValue
import com.tornero.altezo.official.R
import icepick.Icepick
import icepick.State
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import wx.BusinessCommentItem
import wx.CommentRow
import aqo.MainViewModel
import asd.FragmentConfig
import asb.CommentAdapter
import errors.WrappedException
import toast.ToastHelper
import logging.AppLogger
import abo.Dimens

/**
 * Implements FragmentConfig by supplying the shared layout manager, no item decoration and the
 * layout ids below.
 */
class CommentsFragment : BaseMvvmFragment<CommentsViewModel>(), FragmentConfig {

    /**
     * When null, createViewModel skips load, and both showAddComment and the EditComment action
     * return early.
     */
    @JvmField
    @State
    var url: String? = null

    @JvmField
    @State
    var commentsParams: String? = null

    /**
     * Nullable so it can stay unset when only the arguments are used, and it is passed to load
     * unchanged.
     */
    @JvmField
    @State
    var autoShowInput: Boolean? = null

    /**
     * Replaced by an empty string wherever it is passed on while null.
     */
    @JvmField
    @State
    var detailFrom: String? = null

    /**
     * Forwarded as isThreaded to the edit dialog and as fromFeedAction to the add dialog.
     */
    @JvmField
    @State
    var isShorts: Boolean = false

    /**
     * Holds the last confirm-delete dialog so a new request dismisses the old one first, and
     * onDestroyView dismisses it too.
     */
    private var dialog: Dialog? = null

    var countFlow: StateFlow<String>? = null

    /**
     * Like countFlow, this is set only by newInstance and is not saved. When it is null, the sort
     * icon and popup follow getCommentsLiveData.
     */
    var commentsFlow: StateFlow<List<CommentRow>>? = null
    
    /**
     * Passed unchanged to load and RepliesFragment, as isReply to the edit dialog and as
     * fromPlayer to the add dialog. It is not part of the saved state.
     */
    var flag: Boolean = false

    /**
     * Used only to build the confirm-delete dialog, and created lazily on the first delete
     * request.
     */
    private val sortAdapter by lazy { ActionDialogFactory(this) }
    /**
     * Cached popup reused by showSortPopup. It is cleared on selection and in onDestroyView, so
     * the next show builds one anchored to the current view.
     */
    private var sortPopup: ListPopupWindow? = null
    /**
     * Assigned in onViewCreated, and the observers and the popup read it afterwards, so neither
     * may run earlier.
     */
    private lateinit var sortTypeAdapter: SortTypeAdapter

    private val commentsModel: CommentsViewModel
        get() = viewModel as CommentsViewModel

    /**
     * The lambda unbinds the held binding when AutoClearedValue passes it back for cleanup.
     */
    private var binding: FragmentCommentsBinding by AutoClearedValue(
        FragmentCommentsBinding::class,
        this,
        rebindingView = true
    ) {
        it.unbind()
    }

    /**
     * Created by CommentPager.create in onViewCreated and added to each new adapter by addHeader.
     */
    private var headerBinding: ListCommentsHeaderBinding by AutoClearedValue(
        ListCommentsHeaderBinding::class,
        this,
        rebindingView = true
    ) {
        it.unbind()
    }

    /**
     * The adapter that last received the header. onBound compares against it so the header is
     * added once per adapter instance, not on every rebind.
     */
    private var currentAdapter: CommentAdapter? = null

    /**
     * One instance lives for the fragment's whole life and is reattached on each view creation. A
     * RecyclerView LayoutManager can be attached to only one RecyclerView at a time, so
     * onDestroyView detaches it first.
     */
    val layoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    override fun getRecyclerLayoutManager(): RecyclerView.LayoutManager = layoutManager

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.q2
    }

    override fun getLayoutIds(): IntArray {
        return intArrayOf(R.layout.gq)
    }

    /**
     * On first creation, arguments only fill fields that newInstance left null. On recreation,
     * Icepick restores them instead. Both happen before the base onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            url = url ?: arguments?.getString("url")
            commentsParams = commentsParams ?: arguments?.getString("commentsParams")
        } else {
            Icepick.restoreInstanceState(this, savedInstanceState)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * Dismisses the popup and dialog while their window still exists, then detaches the shared
     * layoutManager from the old RecyclerView so the next view can take it.
     */
    override fun onDestroyView() {
        sortPopup?.dismiss()
        sortPopup = null
        dialog?.dismiss()
        dialog = null
        view?.let { DataBindingUtil.getBinding<FragmentCommentsBinding>(it) }?.recyclerView?.layoutManager = null
        super.onDestroyView()
    }

    override fun createMainViewModel(): MainViewModel {
        return createViewModel()
    }

    /**
     * Loading starts only when url is non-null, so a fragment built without a url argument gets a
     * view model with nothing loaded.
     */
    fun createViewModel(): CommentsViewModel {
        val viewModel = provideViewModel(
            CommentsViewModel::class.java
        )
        url?.let {
            viewModel.load(it, commentsParams, autoShowInput, detailFrom ?: "", isShorts, flag)
        }

        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must exist before the header, recycler setup and observers below use it.
        binding = DataBindingUtil.bind(view)!!

        binding.recyclerView.layoutManager = layoutManager
        headerBinding = CommentPager.create(binding.recyclerView)
        val pager = commentsModel.getCommentPager()
        pager.bindHeader(headerBinding, viewLifecycleOwner)

        val context: Context = requireContext()
        // Selecting a row dismisses and drops the popup, applies that row's value as the new sort,
        // and scrolls to the top so the re-sorted list starts at its first item.
        sortTypeAdapter = SortTypeAdapter(context) { sortType ->
            sortPopup?.dismiss()
            sortPopup = null
            commentsModel.changeSort(
                sortType.value
            )
            binding.recyclerView.scrollToPosition(0)
        }

        binding.closeButton.setOnClickListener {
            notifyParentClose()
        }

        // The adapter appears only after a binding pass, so the header is attached here instead of
        // right after binding.
        binding.addOnRebindCallback(object: OnRebindCallback<ViewDataBinding>() {
            override fun onBound(binding: ViewDataBinding?) {
                // Ignores rebinds that arrive once the view is gone.
                if (this@CommentsFragment.view == null) return

                val adapter = this@CommentsFragment.binding.recyclerView.adapter as? CommentAdapter
                if (adapter != null && currentAdapter != adapter) {
                    currentAdapter = adapter
                    addHeader(adapter)
                }
            }
        })
        observeViewModel(viewLifecycleOwner)
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        val pager = commentsModel.getCommentPager()
        pager.adapter.setItems(commentsModel.sortTypes())
        // The header title depends on the login state at the time of observation and is not
        // updated later here.
        pager.titleRes.value = if (commentsModel.isAccountLogin()) {
            R.string.ic
        } else {
            R.string.il
        }

        // 新数据观测
        if (countFlow == null) {
            // Without an injected flow, the count label comes from the view model's LiveData.
            commentsModel.getUrlLiveData().observe(owner) {
                binding.tvCount.text = it
            }
        } else {
            // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
            // destroyed.
            countFlow!!.onEach {
                binding.tvCount.text = it
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        if (commentsFlow == null) {
            // Reads the list at click time, and a null or empty list makes showSortPopup return
            // without showing anything.
            binding.ivSort.setOnClickListener {
                showSortPopup(commentsModel.getCommentsLiveData().value)
            }
            commentsModel.getCommentsLiveData().observe(owner) {
                // The sort icon is hidden while the list is empty, and the popup's rows are
                // replaced with each new list.
                binding.ivSort.visibility =
                    if (it.isEmpty()) View.GONE else View.VISIBLE

                sortTypeAdapter.replaceItems(it)
            }
        } else {
            binding.ivSort.setOnClickListener {
                showSortPopup(commentsFlow!!.value)
            }
            // The same handling as the LiveData branch, with the click reading the flow's current
            // value.
            commentsFlow!!.onEach {
                binding.ivSort.visibility =
                    if (it.isEmpty()) View.GONE else View.VISIBLE

                sortTypeAdapter.replaceItems(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Each one-shot UI action is routed to handleAction.
        commentsModel.getActionLiveData().observe(owner, EventObserver<CommentsViewModel.UiAction> {
            handleAction(it)
        })
        commentsModel.closeEvent.observe(owner, EventObserver<Unit> {
            commentsModel.onCloseEvent()
        })
    }

    private fun handleAction(action: CommentsViewModel.UiAction) {
        when (action) {
            is CommentsViewModel.UiAction.OpenComment -> {
                // Adds the replies screen into this fragment's own container id on the parent
                // manager. The back-stack entry makes Back return to the list.
                val item = (action.item as BusinessCommentItem).copy()
                parentFragmentManager.beginTransaction()
                    .add(id, RepliesFragment.newInstance(
                        action.videoUrl,
                        item,
                        detailFrom ?: "",
                        action.reply,
                        commentsModel.isLoggedIn(),
                        isShorts,
                        flag
                    ))
                    .addToBackStack(null)
                    .commit()
            }

            is CommentsViewModel.UiAction.OpenAvatar -> {
                val comment = action.item
                // Only comments with a non-empty channel id open a channel, and any exception
                // while opening is logged instead of thrown.
                if (comment.channelId().isNotEmpty()) {
                    try {
                        ChannelInterface.openChannel(
                            BuriedPointTransmitFactory.create(
                                getSourceName()
                            ),
                            comment.name(),
                            comment.channelId(),
                            comment.avatarUrl(),
                            requireActivity().supportFragmentManager
                        )
                        ShortsRepository.changes.tryEmit(true)
                    } catch (e: Exception) {
                        AppLogger.logError(WrappedException(e))
                    }
                }
            }

            is CommentsViewModel.UiAction.EditComment -> {
                // Editing needs a url, so without one the action does nothing.
                val url = url ?: return
                EditCommentDialog.create(
                    url,
                    action.item,
                    action.content,
                    isComment = true,
                    fromNotifications = false,
                    isThreaded = isShorts,
                    isReply = flag
                ).show(childFragmentManager, null)
            }

            is CommentsViewModel.UiAction.ConfirmDelete -> {
                // Dismisses any earlier dialog so only one confirm dialog is open.
                dialog?.dismiss()
                dialog = sortAdapter.createDialog(action.action)
            }

            is CommentsViewModel.UiAction.AddComment -> {
                showAddComment()
            }

            is CommentsViewModel.UiAction.RequireLogin -> {
                checkLogin()
            }
        }
    }

    fun showAddComment() {
        val url = this.url ?: return
        // Needs both a url and a user session. When checkLogin returns true, login has started and
        // the host is closing, so nothing more happens. Otherwise the add dialog opens if
        // isLoggedIn holds, and a toast shows if it does not.
        val session = commentsModel.userSession ?: return
        if (!checkLogin()) {
            if (commentsModel.isLoggedIn()) {
                AddCommentDialog.newInstance(
                    url,
                    session.channelId,
                    fromNotifications = false,
                    fromFeedAction = isShorts,
                    fromPlayer = flag
                )
                    .show(childFragmentManager, null)
            } else {
                ToastHelper.show(this, R.string.aqf)
            }
        }
    }

    private fun addHeader(adapter: CommentAdapter) {
        // 公共组件配置头布局
        adapter.addHeaderView(headerBinding.root)
    }

    private fun notifyParentClose() {
        (parentFragment as? CommentsHost)?.onClose()
    }

    private fun showSortPopup(commentRows: List<CommentRow>?) {
        // Returns if there are no rows or the fragment is detached or has no view.
        if (commentRows.isNullOrEmpty()) return
        if (context == null || view == null) return

        // Keeps the value returned by dim so the dismiss listener can pass it back to restore.
        val windowMaskH = activity?.let {
            WindowDimmer.dim(it.window, activity)
        }
        val popup = sortPopup ?: createSortPopup()

        // Reset on every show so the listener restores this call's dimming, not an earlier one.
        popup.setOnDismissListener {
            activity?.let { fragmentActivity ->
                WindowDimmer.restore(fragmentActivity.window, windowMaskH)
            }
        }

        popup.show()
        sortPopup = popup
    }

    /**
     * The popup is 186dp wide, aligned to the end, and lifted 12dp because the offset is negative.
     * It is modal, so it takes touch and key input while shown.
     */
    private fun createSortPopup(): ListPopupWindow {
        val popup = ListPopupWindow(requireContext())

        popup.setAdapter(sortTypeAdapter)
        popup.width = Dimens.dpToPxSize(186f)
        popup.setDropDownGravity(Gravity.END)
        popup.verticalOffset = -Dimens.dpToPx(12f)
        popup.isModal = true

        popup.setOnItemClickListener(sortTypeAdapter)
        popup.anchorView = binding.sortAnchor

        return popup
    }

    /**
     * 登录拦截
     */
    private fun checkLogin() : Boolean {
        // Returns false when the account is already logged in. Otherwise it starts login with the
        // "comments" source, closes the host and returns true, which tells callers to stop.
        if (commentsModel.isAccountLogin()) {
            return false
        }
        AccountHolder.login(
            requireActivity(),
            BuriedPointTransmitFactory.createForLogin(
                getSourceName()
            )
        )
        notifyParentClose()
        return true
    }

    private fun getSourceName(): String {
        return "comments"
    }

    /**
     * Resource id 0 is passed because getView inflates its own rows. The class also serves as the
     * popup's item click listener, so one object supplies both the rows and the selection.
     */
    private class SortTypeAdapter(
        context: Context,
        private val onSelect: (CommentRow) -> Unit
    ) : ArrayAdapter<CommentRow>(context, 0), AdapterView.OnItemClickListener {
        private val inflater = LayoutInflater.from(context)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The root of simple_list_item_1 is the text1 TextView, so findViewById returns the
            // view itself.
            val view = convertView ?: inflater.inflate(
                android.R.layout.simple_list_item_1,
                parent,
                false
            ) as TextView
            view.findViewById<TextView?>(android.R.id.text1)?.apply {
                val padding = Dimens.dpToPx(16f)
                setPadding(padding, padding, padding, padding)
                text = getItem(position)?.label()
            }

            return view
        }

        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            getItem(position)?.let(onSelect)
        }

        /**
         * Notification is off during clear, so only addAll triggers a change notification, one per
         * replacement instead of two.
         */
        fun replaceItems(items: List<CommentRow>) {
            setNotifyOnChange(false)
            clear()
            setNotifyOnChange(true)
            addAll(items)
        }
    }


    companion object {

        /**
         * Sets fields directly rather than arguments, so onCreate's argument reads only fill what
         * is still null here.
         */
        fun newInstance(
            url: String,
            commentsParams: String?,
            autoShowInput: Boolean,
            detailFrom: String,
            isShorts: Boolean,
            countFlow: StateFlow<String>?,
            flag: Boolean,
            commentsFlow: StateFlow<List<CommentRow>>?
        ): CommentsFragment {
            val f = CommentsFragment()
            f.url = url
            f.commentsParams = commentsParams
            f.autoShowInput = autoShowInput
            f.detailFrom = detailFrom
            f.isShorts = isShorts
            f.countFlow = countFlow
            f.flag = flag
            f.commentsFlow = commentsFlow
            return f
        }
    }
}
