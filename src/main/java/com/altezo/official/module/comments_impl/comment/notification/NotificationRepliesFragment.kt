/*
 * Shows the replies thread under one comment opened from a notification, with that comment as a
 * header view above a reply list whose adapter comes from the data binding. newInstance puts the
 * url and flags into Icepick-saved fields and the header comment into arguments, and onCreate
 * restores those fields before super.onCreate and before the view model's header model is built.
 * onViewCreated binds the list, adds the header to the current adapter, and adds it again whenever
 * a rebind installs a different adapter. View model events come in through handleEvent and open
 * the player, channel, edit, delete or reply UI, and like updates patch the header item in place
 * before it is rebound.
 */
package com.altezo.official.module.comments_impl.comment.notification

import act.FragmentNotificationCommentsBinding
import act.ListNotificationRepliesHeaderBinding
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import errors.WrappedException
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.comments_impl.comment.add.AddCommentDialog
import com.altezo.official.module.comments_impl.comment.edit.EditCommentDialog
import com.altezo.official.util.lifecycle.AutoClearedValue
import com.tornero.altezo.official.R
import icepick.Icepick
import icepick.State
import parser.PlaylistUrlParser
import wx.CommentItem
import com.altezo.official.mvvm.ConsumerAdapter
import com.altezo.official.page.list_frame.ListItem
import pageconfig.PageConfig
import com.altezo.official.base_impl.mvvm.BaseMvvmFragment
import com.altezo.official.module.app_notification_interface.AppNotificationListener
import com.altezo.official.module.comments_interface.CommentTracker
import com.altezo.official.module.comments_interface.CommentsParent
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.channel_interface.ChannelNavigator
import com.altezo.official.module.comments_impl.comment.ui.CommentDialogProvider
import com.altezo.official.module.comments_interface.CommentPlayerLauncher
import logging.AppLogger
import toast.ToastHelper
import aqn.DataBindingConfig
import aqo.MainViewModel
import acr.HeaderItemModel
import exposure.ExposureTracker
import asb.CommentAdapter as CommentsAdapter
import quickadapter.QuickListAdapter as BaseListAdapter

class NotificationRepliesFragment : BaseMvvmFragment(), PageConfig,
    AppNotificationListener {

    /**
     * Assigned in onViewCreated; the AutoClearedValue delegate ties it to this fragment and is
     * given unbind() as the block to run on the stored binding.
     */
    private var binding: FragmentNotificationCommentsBinding by AutoClearedValue(
        FragmentNotificationCommentsBinding::class, this, true
    ) { unbind() }
    /**
     * Inflated apart from the list so the same root view can be added as the header of each new
     * list adapter.
     */
    private var headerBinding: ListNotificationRepliesHeaderBinding by AutoClearedValue(
        ListNotificationRepliesHeaderBinding::class, this, true
    ) { unbind() }
    /**
     * Holds only the delete dialog, so onDestroyView can dismiss it; the edit and reply dialogs
     * are shown through childFragmentManager instead.
     */
    private var dialog: Dialog? = null

    @JvmField
    @State
    var url: String? = null
    private var adapter: CommentsAdapter? = null
    @JvmField
    @State
    var showInput: Boolean = false
    @JvmField
    @State
    var hasChannel: Boolean = false
    @JvmField
    @State
    var headerThumbnail: String? = null
    @JvmField
    @State
    var headerText: String? = null

    /**
     * Built on first access, which reads url as it is then: the id parsed from url if any, else
     * the raw url; the result is null when url is null.
     */
    private val transmitLazy by lazy {
        val urlMeta = PlaylistUrlParser.parse(url)
        (urlMeta?.id ?: url)?.let {
            BuriedPointTransmitFactory.create(it)
        }
    }

    /**
     * Null when arguments are missing or "header_item" does not hold a CommentItem.
     */
    private val headerItemLazy by lazy {
        arguments?.getSerializable("header_item") as? CommentItem
    }

    private val dialogProvider by lazy { CommentDialogProvider(this) }
    /**
     * Caches one manager so getRecyclerLayoutManager and onViewCreated share it; onDestroyView
     * clears it so the next view gets a fresh one.
     */
    private var layoutManagerHolder: LinearLayoutManager? = null
    val layoutManagerLazy: LinearLayoutManager
        get() = layoutManagerHolder ?: LinearLayoutManager(requireContext()).also { layoutManagerHolder = it }

    companion object {
        fun newInstance(
            url: String,
            commentItem: CommentItem,
            showInput: Boolean,
            hasChannel: Boolean,
            headerThumbnail: String,
            headerText: String,
        ): NotificationRepliesFragment {
            return NotificationRepliesFragment().also {
                it.url = url
                it.showInput = showInput
                it.hasChannel = hasChannel
                it.headerThumbnail = headerThumbnail
                it.headerText = headerText
                it.arguments = Bundle().apply {
                    putSerializable("header_item", commentItem)
                }
            }
        }
    }

    /**
     * These PageConfig members forward to PageConfig's own implementations through
     * super<PageConfig>.
     */
    override fun getTitleRes(): Int {
        return super<PageConfig>.getTitleRes()
    }

    override fun getRecyclerLayoutManager(): RecyclerView.LayoutManager? {
        return layoutManagerLazy
    }

    override fun getRecyclerViewExtra(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun getMenuRes(): Int {
        return super<PageConfig>.getMenuRes()
    }

    override fun getTabArgs(): Pair<Class<out Fragment>, Bundle>? {
        return super<PageConfig>.getTabArgs()
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return super<PageConfig>.createDataBindingConfig()
    }

    /**
     * The main view model is the NotificationRepliesViewModel configured in createViewModel, which
     * the viewModel getter below casts back.
     */
    override fun createMainViewModel(): MainViewModel {
        return createViewModel()
    }

    override fun getContentRes(): Int {
        return super<PageConfig>.getContentRes()
    }

    override fun getStyleRes(): Int {
        return super<PageConfig>.getStyleRes()
    }

    override fun getBackgroundRes(): Int {
        return super<PageConfig>.getBackgroundRes()
    }

    override fun getChildManager(): FragmentManager {
        return super<PageConfig>.getChildManager()
    }

    override fun getFlags(): Int {
        return super<PageConfig>.getFlags()
    }

    private val viewModel: NotificationRepliesViewModel
        get() {
            // Throws ClassCastException if the main view model is of any other type.
            return getMainViewModel() as NotificationRepliesViewModel
        }

    override fun getTitle(): CharSequence {
        return getString(R.string.aks)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Icepick restores the fields before super.onCreate, so later steps here read the saved
        // url and flags rather than the defaults.
        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState)
        }
        super.onCreate(savedInstanceState)
        // A null headerText or headerThumbnail becomes an empty string, and the listener is the
        // main view model cast to HeaderItemModel.Listener.
        viewModel.headerItemModel = HeaderItemModel(
            headerItem = headerItemLazy,
            headerText = headerText.orEmpty(),
            headerThumbnail = headerThumbnail.orEmpty(),
            listener = getMainViewModel() as HeaderItemModel.Listener
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onDestroyView() {
        // The delete dialog is dismissed and dropped before super.onDestroyView so it does not
        // outlive the view.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
        layoutManagerHolder = null
    }

    fun createViewModel() = getViewModel(NotificationRepliesViewModel::class.java).apply {
        // With no header item, the thread id, comment id and reply count are all empty strings; a
        // reply count of 3 is passed as "3", showInput goes in as pendingReset and hasChannel as
        // interactive.
        setup(
            url = url.orEmpty(),
            params = headerItemLazy?.threadId.orEmpty(),
            commentId = headerItemLazy?.commentId.orEmpty(),
            replyCount = headerItemLazy?.replyCount?.toString().orEmpty(),
            pendingReset = showInput,
            interactive = hasChannel,
        )
    }

    override fun getLayoutIds(): IntArray {
        return intArrayOf(R.layout.gq)
    }

    override fun getLayoutRes(): Int {
        return R.layout.cr
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! requires the view to have been inflated through data binding; otherwise
        // getBinding returns null and this throws.
        binding = DataBindingUtil.getBinding(view)!!
        binding.recyclerView.layoutManager = layoutManagerLazy
        // Inflated with the RecyclerView as parent for layout params but not attached, because the
        // adapter adds it as a header.
        headerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.gw, binding.recyclerView, false)
        // Stores the adapter so the rebind callback can tell when the binding has swapped in a
        // different one.
        attachHeader(HeaderItemModel.createAdapter(binding.recyclerView).also { adapter = it })
        viewModel.headerItemModel.bind(headerBinding, viewLifecycleOwner)

        // Re-attach the header whenever the bound list adapter is replaced
        binding.addOnRebindCallback(object : OnRebindCallback<ViewDataBinding>() {
            override fun onBound(binding: ViewDataBinding) {
                // A rebind can arrive after the view is gone, when binding and headerBinding must
                // not be used.
                if (this@NotificationRepliesFragment.view == null) {
                    return
                }
                (this@NotificationRepliesFragment.binding.recyclerView.adapter as? CommentsAdapter)?.let {
                    // The header is added only to an adapter that differs from the stored one; an
                    // adapter seen before already has it.
                    if (it != adapter) {
                        adapter = it
                        attachHeader(it)
                    }
                }
            }
        })

        observeViewModel(viewLifecycleOwner)
        // The enter event is tracked only on a fresh start, not when the fragment is recreated
        // from saved state.
        if (savedInstanceState == null) {
            CommentTracker.track(
                action = "enter",
                isLogIn = viewModel.isLoggedIn(),
                transmit = transmitLazy
            )
        }
        ExposureTracker.bind(viewLifecycleOwner, binding.recyclerView)
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        // The reply label is chosen from the login state at the time the view observes, and it is
        // not updated here if that state changes later.
        viewModel.headerItemModel.likeText.value = viewModel.getLikeText()
        viewModel.headerItemModel.replyTextRes.value =
            if (viewModel.isLoggedIn()) R.string.ik
            else R.string.iz

        viewModel.stateEvents.observe(owner, ConsumerAdapter { event ->
            handleEvent(event)
        })
        viewModel.updateEvents.observe(owner) { event ->
            val headerModel = viewModel.headerItemModel
            val headerItem = headerModel.item
            if (headerItem != null) {
                // The count moves only when the like state flips: "5" and unliked, then a liked
                // event gives "6"; text that does not parse counts as 0, and the result never
                // drops below 0.
                if (headerItem.isLiked != event.isLiked) {
                    val delta = if (event.isLiked) 1 else -1
                    val likeCount = headerItem.likeCount.toIntOrNull() ?: 0
                    headerItem.likeCount = (likeCount + delta).coerceAtLeast(0).toString()
                }
                headerItem.isLiked = event.isLiked
                headerItem.isDisliked = event.isDisliked
            }
            // Rebinds even when there is no header item, so the header view reflects the model's
            // current values.
            headerModel.bind(headerBinding, owner)
        }
    }

    private fun handleEvent(event: NotificationRepliesViewModel.UiAction) {
        when (event) {
            is NotificationRepliesViewModel.UiAction.OpenUrl -> {
                // Uses the activity's fragment manager so the player opens outside this fragment's
                // child stack.
                val supportFragmentManager = requireActivity().supportFragmentManager
                CommentPlayerLauncher.open(
                    supportFragmentManager = supportFragmentManager,
                    from = 0,
                    url = event.videoUrl,
                    position = "",
                    pageTitle = null,
                    transmit = BuriedPointTransmitFactory.create("notification_replies")
                )
            }

            is NotificationRepliesViewModel.UiAction.OpenAvatar -> {
                val item = event.item
                // Avatars without a channel id do nothing, and navigation errors are logged, not
                // rethrown.
                if (item.channelId.isNotEmpty()) {
                    try {
                        ChannelNavigator.open(
                            BuriedPointTransmitFactory.create(getSourceName()),
                            item.channelUrl, item.channelId, item.channelName,
                            requireActivity().supportFragmentManager
                        )
                    } catch (e: Exception) {
                        AppLogger.log(WrappedException(e))
                    }
                }
            }

            is NotificationRepliesViewModel.UiAction.EditComment -> {
                // Without a url the edit event is dropped silently.
                val url = this.url ?: return
                val dialog = EditCommentDialog.create(
                    url,
                    event.item,
                    event.content,
                    isComment = false,
                    fromNotifications = true,
                    isReply = true
                )
                dialog.show(childFragmentManager, null)
            }

            is NotificationRepliesViewModel.UiAction.DeleteComment -> {
                // Any earlier delete dialog is dismissed first, so only the newest one is held in
                // dialog.
                dialog?.dismiss()
                dialog = dialogProvider.createDialog(event.action)
            }

            is NotificationRepliesViewModel.UiAction.OpenReplies -> {
                showAddCommentDialog(event.item)
            }

            is NotificationRepliesViewModel.UiAction.LoginRequired -> {
                // The Boolean result is unused here; requireLogin starts login only when the user
                // is logged out.
                requireLogin()
            }
        }
    }

    /**
     * Each guard stops silently: no view, url, header comment id or thread id; the thread id comes
     * from the tapped item first and the header item second.
     */
    private fun showAddCommentDialog(commentItem: CommentItem?) {
        if (view == null) return
        val url = url ?: return
        val headerCommentId = headerItemLazy?.commentId ?: return
        val threadId = commentItem?.threadId ?: headerItemLazy?.threadId ?: return

        // Login is checked before the interactive check, so a logged-out user is sent to login
        // rather than shown the toast.
        if (requireLogin()) {
            return
        }
        if (!viewModel.isInteractive) {
            ToastHelper.show(this, R.string.aqf)
            return
        }
        AddCommentDialog.newReplyInstance(
            videoUrl = url,
            commentId = headerCommentId,
            replyTo = if (commentItem?.isReply == false) commentItem.channelName else null,
            replyToId = if (commentItem?.isReply == false) commentItem.channelUrl else null,
            replyReplyParams = threadId,
            fromNotifications = true,
            fromPlayer = false,
        ).show(childFragmentManager, null)
    }

    private fun attachHeader(adapter: CommentsAdapter) {
        // The cast assumes every CommentsAdapter is also a BaseListAdapter over ListItem; if it is
        // not, this throws.
        val listAdapter = adapter as BaseListAdapter<ListItem, BaseViewHolder>
        val headerView = headerBinding.root
        listAdapter.addHeaderView(headerView)
    }

    /**
     * Does nothing when the parent fragment is not a CommentsParent.
     */
    private fun notifyParent() {
        (parentFragment as? CommentsParent)?.refresh()
    }

    /**
     * Returns true when it has started login, which callers take as the signal to stop; it also
     * asks the parent to refresh.
     */
    private fun requireLogin(): Boolean {
        if (viewModel.isLoggedIn()) return false
        AccountHolder.login(
            requireActivity(),
            BuriedPointTransmitFactory.createForLogin(getSourceName())
        )
        notifyParent()
        return true
    }

    /**
     * Used as the source for channel and login transmits; the player transmit uses
     * "notification_replies" instead.
     */
    private fun getSourceName(): String {
        return "comments"
    }
}
