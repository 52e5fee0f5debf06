/*
 * Shows the replies under one comment in a list whose first row is a header built from that
 * comment, and turns the view model's events into navigation, dialogs and login prompts.
 * newInstance puts the comment in the arguments and keeps url, showInput, hasChannel and
 * detailFrom in Icepick fields, while allowReply and allowReport are saved by hand in
 * onSaveInstanceState and read back in onCreate. onCreate then attaches a HeaderItemModel to the
 * view model. onViewCreated binds the views, adds the header to whichever CommentsAdapter data
 * binding sets, and starts observing the view model. Close, refresh and the close after starting
 * login go to a parent fragment that implements CommentsParent, and do nothing without one.
 */
package com.altezo.official.module.comments_impl.comment.reply

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altezo.official.module.comments_impl.comment.ui.base.BaseMvvmFragment
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.module.channel_interface.ChannelNavigator
import com.altezo.official.module.comments_impl.comment.add.AddCommentDialog
import com.altezo.official.module.comments_impl.comment.edit.EditCommentDialog
import com.altezo.official.module.comments_impl.comment.ui.CommentDialogHelper
import com.altezo.official.module.comments_interface.CommentTracker
import com.altezo.official.module.comments_interface.CommentsParent
import com.altezo.official.module.shorts_interface.ShortsRepository
import com.altezo.official.mvvm.ConsumerAdapter
import com.altezo.official.page.list_frame.ListItem
import com.altezo.official.util.lifecycle.AutoClearedValue
import com.tornero.altezo.official.R
import acr.HeaderItemModel
import asb.CommentAdapter as CommentsAdapter
import wx.CommentItem
import act.FragmentRepliesVancedBinding as FragmentRepliesBinding
import act.ListRepliesHeaderVancedBinding as LayoutCommentHeaderBinding
import icepick.Icepick
import icepick.State
import java.io.Serializable
import kotlin.math.max
import asd.FragmentConfig
import logging.AppLogger
import quickadapter.QuickListAdapter
import errors.WrappedException as LoggedException
import toast.ToastHelper
import parser.PlaylistUrlParser

class RepliesFragment :
    BaseMvvmFragment<RepliesViewModel>(),
    FragmentConfig {

    companion object {
        /**
         * Builds the fragment for one comment's replies; the explicit cast means a CommentItem
         * that is not Serializable at runtime throws here instead of failing later when the Bundle
         * is written.
         */
        fun newInstance(
            url: String,
            commentItem: CommentItem,
            detailFrom: String,
            showInput: Boolean,
            hasChannel: Boolean,
            allowReply: Boolean,
            allowReport: Boolean
        ): RepliesFragment = RepliesFragment().apply {
            this.url = url
            this.showInput = showInput
            this.detailFrom = detailFrom
            this.hasChannel = hasChannel
            val args = Bundle()
            args.putSerializable("header_item", commentItem as Serializable)
            arguments = args
            setAllowReply(allowReply)
            setAllowReport(allowReport)
        }
    }

    @JvmField
    @State
    var url: String? = null

    /**
     * Built on first access: keyed by the id PlaylistUrlParser finds in url, or by url itself when
     * parsing yields no id, and null when url is null; detailFrom is read at that moment, so it
     * must already be set.
     */
    private val buriedPointTransmit: IBuriedPointTransmit? by lazy {
        url?.let {
            val id = PlaylistUrlParser.parse(it)?.id
            BuriedPointTransmitFactory.create(id ?: it)
                .apply { addParam("detail_from", detailFrom) }
        }
    }

    /**
     * Read once from the arguments; null when the key is absent or holds something that is not a
     * CommentItem.
     */
    private val headerItem: CommentItem? by lazy {
        arguments?.getSerializable("header_item") as? CommentItem
    }

    @JvmField
    @State
    var showInput = false

    @JvmField
    @State
    var hasChannel = false

    /**
     * These two flags are not Icepick fields; they survive recreation only through the keys
     * written in onSaveInstanceState and read in onCreate.
     */
    private var allowReply: Boolean = false

    private var allowReport: Boolean = false

    /**
     * Held through AutoClearedValue tied to this fragment; the trailing lambda calls unbind() on
     * the held binding when it is cleared.
     */
    private var binding: FragmentRepliesBinding by AutoClearedValue(FragmentRepliesBinding::class, this, true) {
        unbind()
    }

    private var headerBinding: LayoutCommentHeaderBinding by AutoClearedValue(
        LayoutCommentHeaderBinding::class,
        this,
        true,
    ) {
        unbind()
    }

    @JvmField
    @State
    var detailFrom: String = ""

    /**
     * Despite the property name this is a CommentDialogHelper, used here only to build the delete
     * dialog.
     */
    private val commentAdapter by lazy { CommentDialogHelper(this) }
    /**
     * The delete dialog currently on screen; it is dismissed before a new one replaces it and
     * again in onDestroyView.
     */
    private var dialog: Dialog? = null
    /**
     * One instance serves both createLayoutManager and the RecyclerView, which is why
     * onDestroyView detaches it: a LayoutManager already attached to the old RecyclerView cannot
     * be attached to the next view's one.
     */
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }
    /**
     * The last CommentsAdapter that received the header; onBound compares against it so each
     * adapter gets the header only once.
     */
    private var adapter: CommentsAdapter? = null
    fun setAllowReply(allowReply: Boolean) {
        this.allowReply = allowReply
    }

    fun setAllowReport(allowReport: Boolean) {
        this.allowReport = allowReport
    }

    private fun getSourceName(): String {
        return "comments"
    }

    override fun getLayoutIds(): IntArray {
        return intArrayOf(R.layout.gq)
    }

    override fun getLayoutId(): Int {
        return R.layout.cs
    }

    override fun createMainViewModel(): RepliesViewModel {
        return buildViewModel()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return layoutManager
    }

    /**
     * Restoring before super.onCreate puts the restored fields in place before the base class runs
     * and before the header model is attached below; a missing key keeps the flag's current value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState)
            allowReply = savedInstanceState.getBoolean("allow_reply", allowReply)
            allowReport = savedInstanceState.getBoolean("allow_report", allowReport)
        }
        super.onCreate(savedInstanceState)
        // Set on every onCreate, including after recreation, so the view model always wraps the
        // comment taken from the arguments.
        mainViewModel.headerItemModel = HeaderItemModel(headerItem, mainViewModel)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
        outState.putBoolean("allow_reply", allowReply)
        outState.putBoolean("allow_report", allowReport)
    }

    /**
     * Clears the dialog and the RecyclerView's layoutManager before super.onDestroyView, while the
     * view and its binding can still be reached.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        view?.let { DataBindingUtil.getBinding<FragmentRepliesBinding>(it) }?.recyclerView?.layoutManager = null
        super.onDestroyView()
    }

    /**
     * Empty strings stand in for a missing url, header comment id or reply count; the comment id
     * and hasChannel each fill two parameters of setup.
     */
    private fun buildViewModel(): RepliesViewModel {
        val model = getFragmentViewModel(RepliesViewModel::class.java)
        model.setup(
            url.orEmpty(),
            headerItem?.commentId.orEmpty(),
            headerItem?.commentId.orEmpty(),
            headerItem?.replyCount?.toString().orEmpty(),
            showInput,
            hasChannel,
            hasChannel,
            model.getRepliesEnabled(),
        )
        return model
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 使用 ViewDataBinding 绑定视图
        binding = DataBindingUtil.getBinding(view)!!
        // 设置刷新和关闭按钮的点击监听器
        binding.refreshButton.setOnClickListener { refreshInParent() }
        binding.closeButton.setOnClickListener { closeInParent() }
        // 配置 RecyclerView 的布局管理器
        binding.recyclerView.layoutManager = layoutManager
        // 创建头部视图绑定
        headerBinding = HeaderItemModel.create(binding.recyclerView)
        // 绑定头和观察者
        mainViewModel.headerItemModel.bind(headerBinding, viewLifecycleOwner)
        // 添加绑定回调
        binding.addOnRebindCallback(object : OnRebindCallback<ViewDataBinding?>() {
            // Runs after every rebind; data binding sets the adapter, so this is where a newly set
            // CommentsAdapter is noticed. Returning when the fragment has no view keeps the
            // cleared binding from being read.
            override fun onBound(binding: ViewDataBinding?) {
                if (this@RepliesFragment.view == null) return
                // 获取 RecyclerView 的适配器
                val adapter = this@RepliesFragment.binding.recyclerView.adapter
                // 如果适配器变化，给新适配器添加头部视图
                if (adapter is CommentsAdapter) {
                    if (this@RepliesFragment.adapter != adapter) {
                        this@RepliesFragment.adapter = adapter
                        addHeaderView(adapter)
                    }
                }
            }
        })
        // 观察 ViewModel
        observeViewModel(viewLifecycleOwner)

        // track
        if (savedInstanceState == null) {
            // Tracked only on first creation, so a recreation such as rotation does not log a
            // second enter.
            CommentTracker.trackEvent(
                "enter",
                mainViewModel.replyMode,
                transmit = buriedPointTransmit,
            )
        }
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        // Header texts are set once per view; the description resource is chosen by replyMode.
        mainViewModel.headerItemModel.titleField.set(headerItem?.authorName)
        mainViewModel.headerItemModel.descriptionField.set(
            if (mainViewModel.replyMode)
                R.string.ik
            else
                R.string.iz,
        )
        mainViewModel.viewEvents.observe(
            owner,
            ConsumerAdapter<RepliesViewModel.RepliesEvent> { handleEvent(it) },
        )
        // Copies the like state from each new reply event onto the header comment. The count moves
        // only when isLiked differs from the event: "5" with isLike true becomes "6", and "0" with
        // isLike false stays "0"; a count that is not a number is left as it is. The header is
        // then rebound so the values show.
        mainViewModel.newReplyEvents.observe(owner, Observer {
            val headerItemModel = mainViewModel.headerItemModel
            headerItemModel.item?.let { item ->
                if (item.isLiked != it.isLike) {
                    // 取消点赞就校验下不要减为负数
                    item.likeCount = item.likeCount.toIntOrNull()?.let { likeCount ->
                        max(0, likeCount + if (it.isLike) +1 else -1)
                    }?.toString() ?: item.likeCount
                }
                item.isLiked = it.isLike
                item.isDislike = it.isDislike
            }
            headerItemModel.bind(headerBinding, owner)
        })
    }

    private fun handleEvent(event: RepliesViewModel.RepliesEvent) {
        when (event) {
            is RepliesViewModel.RepliesEvent.AvatarClickEvent -> {
                // An empty author id skips navigation; any exception from opening the channel or
                // emitting to ShortsRepository.changes is logged and swallowed.
                if (event.item.authorId.isNotEmpty()) {
                    try {
                        ChannelNavigator.openChannel(
                            BuriedPointTransmitFactory.create(getSourceName()),
                            event.item.authorName,
                            event.item.authorId,
                            event.item.authorAvatar,
                            requireActivity().supportFragmentManager,
                        )
                        ShortsRepository.changes.tryEmit(true)
                    } catch (e: Exception) {
                        AppLogger.log(LoggedException(e))
                    }
                }
            }

            is RepliesViewModel.RepliesEvent.EditReplyEvent -> {
                // Without a url the event is dropped, because the elvis return leaves handleEvent.
                EditCommentDialog.create(
                    url ?: return,
                    event.item,
                    event.content,
                    false,
                    false,
                    allowReply,
                    allowReport,
                )
                    .show(childFragmentManager, null)
            }

            is RepliesViewModel.RepliesEvent.DeleteReplyEvent -> {
                dialog?.dismiss()
                dialog = commentAdapter.createDeleteDialog(event.action)
            }

            is RepliesViewModel.RepliesEvent.OpenRepliesEvent -> {
                showAddCommentDialog(event.item)
            }

            is RepliesViewModel.RepliesEvent.LoginRequiredEvent -> {
                requireLogin()
            }

            else -> Unit
        }
    }

    private fun closeInParent() {
        (parentFragment as? CommentsParent)?.close()
    }
    private fun refreshInParent() {
        (parentFragment as? CommentsParent)?.refresh()
    }
    /**
     * Returns true when it has started login and closed the pane, so callers must stop. In reply
     * mode, or when already signed in, it returns false and does nothing.
     */
    private fun requireLogin(): Boolean {
        return if (mainViewModel.replyMode || mainViewModel.isSignedIn) return false
        else {
            AccountHolder.login(
                requireActivity(),
                BuriedPointTransmitFactory.createLogin(getSourceName())
            )
            closeInParent()
            true
        }
    }

    /**
     * Each missing piece ends the call silently: no view, no url, no header comment or its id, or
     * no replyToName on either the tapped item or the header. Then requireLogin may start login
     * and close the pane; if it returns false while still signed out, as in reply mode, a toast is
     * shown instead.
     */
    private fun showAddCommentDialog(item: CommentItem?) {
        if (view == null) return

        val url = url ?: return
        val headerItem = headerItem ?: return
        val commentId = headerItem.commentId ?: return
        val replyToName = item?.replyToName ?: headerItem.replyToName ?: return
        if (requireLogin()) return
        if (!mainViewModel.isSignedIn) {
            ToastHelper.show(this, R.string.aqf)
            return
        }
        // The reply always goes under the header's commentId; an author name and id are passed
        // only when the tapped item exists and is not itself a reply.
        AddCommentDialog.newReplyInstance(
            url,
            commentId,
            if (item == null || item.isReply) null else item.authorName,
            if (item == null || item.isReply) null else item.authorId,
            replyToName,
            false,
            allowReply,
            allowReport,
        ).show(childFragmentManager, null)
    }

    /**
     * Only the QuickListAdapter class is checked at runtime, not its type arguments, and the
     * header row is headerBinding's root view.
     */
    @Suppress("UNCHECKED_CAST")
    private fun addHeaderView(adapter: CommentsAdapter) {
        (adapter as QuickListAdapter<ListItem, BaseViewHolder>).addHeaderView(headerBinding.root)
    }
}
