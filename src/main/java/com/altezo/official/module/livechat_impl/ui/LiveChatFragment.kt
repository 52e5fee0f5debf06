/*
 * Live-chat panel for one video, whose id comes from the arguments. LiveChatViewModel loads and
 * connects the chat, and this fragment renders its messages, the pinned message, the viewer count
 * and the input. Sending and a message's operations wait for AccountLoginHelper to confirm
 * sign-in. The chosen message is kept in selected, so a later confirmed block applies to it. Each
 * result comes back to showResult, whose undo toast can send an unblock that reports the same way.
 */
package com.altezo.official.module.livechat_impl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.ChatInputData
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatEntry
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatItem
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatTextItem
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatTopItem
import com.altezo.official.module.account_interface.AccountLoginHelper
import com.altezo.official.module.livechat_impl.ChatAction
import com.altezo.official.module.livechat_impl.MessageOperation
import com.altezo.official.module.livechat_impl.ui.popup.LiveChatBlockMsgConfirmDialog
import com.altezo.official.module.livechat_impl.ui.popup.LiveChatMessageOperationDialog
import com.altezo.official.module.livechat_impl.ui.popup.LiveChatReportDialog
import com.altezo.official.module.livechat_impl.ui.widget.LiveChatUndoToastView
import com.altezo.official.module.livechat_impl.ui.widget.StickyTopMessageLayout
import com.altezo.official.module.livechat_impl.viewmodel.LiveChatViewModel
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import databinding.FragmentLivechatBinding
import databinding.ItemLivechatNormalMessageBinding
import livechatmodel.MessageHolder
import livechatmodel.ShareMyselfDataSource
import videosite.VideoSite

/**
 * The live-chat panel of a live video on the video page: the chat's messages in order with the
 * pinned one above them, the input to send a message (signed in), and each message's operations
 * (a tap on it): report, block with its undo, delete, dismiss the pinned one.
 */
class LiveChatFragment : Fragment() {

    /**
     * Scoped to this fragment, so it outlives a recreated view, which is why onViewCreated checks
     * for existing messages.
     */
    private val vm by lazy { ViewModelProvider(this)[LiveChatViewModel::class.java] }

    private lateinit var binding: FragmentLivechatBinding

    /** The message whose operations are open. */
    var selected: LiveChatItem? = null
        /**
         * Set only by openOperations after sign-in, and read by block.
         */
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_livechat, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the id is missing or unknown, the panel stays blank, with nothing set up or
        // observed.
        val video = VideoSite.video(requireArguments().getString(KEY_VIDEO).orEmpty()) ?: return
        // A null message list means the view model is new, so setup, the first load and the
        // connection happen once per view model, with setup first.
        if (vm.messages.value == null) {
            vm.setup(LiveChatEntry(video.id, video.channel, !video.live))
            vm.loadChat(null)
            vm.connect(video.channel, video.id)
        }
        val adapter = GroupAdapter<GroupieViewHolder>()
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        vm.statusText.observe(viewLifecycleOwner) { binding.status.text = it }
        vm.viewerCount.observe(viewLifecycleOwner) { binding.viewers.text = getString(R.string.livechat_viewers, it.toInt()) }
        vm.messages.observe(viewLifecycleOwner) { items ->
            StickyTopMessageLayout.applyMessage(binding.sticky, items.filterIsInstance<LiveChatTopItem>().firstOrNull()?.let { MessageHolder(it) })
            // Only text items become rows, and other item types are left out of the list.
            adapter.update(items.filterIsInstance<LiveChatTextItem>().map { MessageRow(it) })
            // Keeps the newest message in view after each update.
            binding.list.scrollToPosition(adapter.itemCount - 1)
        }
        binding.sticky.onOperationClick = { openOperations(it.item) }
        // Without this comparison, setText would fire doAfterTextChanged, which writes the same
        // text back and fires this observer again.
        vm.inputText.observe(viewLifecycleOwner) { if (binding.input.text.toString() != it) binding.input.setText(it) }
        binding.input.doAfterTextChanged { vm.inputText.value = it?.toString().orEmpty() }
        binding.send.setOnClickListener {
            AccountLoginHelper.checkLogin(this, context) {
                // Sends only when sign-in was not cancelled.
                onResult { cancelled -> if (!cancelled) vm.sendMessage(null, ChatInputData(video.id)) }
            }
        }
    }

    /** A tap on a message opens its operations; the site offers them to a signed-in account. */
    private fun openOperations(item: LiveChatItem) {
        AccountLoginHelper.checkLogin(this, context) {
            onResult { cancelled ->
                if (!cancelled) {
                    // The message is kept before the sheet opens, so an operation picked there
                    // refers to it.
                    selected = item
                    LiveChatMessageOperationDialog().show(emptyList(), childFragmentManager)
                }
            }
        }
    }

    /** An operation picked for [item] in its sheet. */
    fun onOperation(type: ChatAction.Type, params: String, item: LiveChatItem?) {
        // Report and block first open their dialogs with the site's params, and every other type
        // is sent at once.
        when (type) {
            ChatAction.Type.REPORT -> LiveChatReportDialog.newInstance(params).show(emptyList(), childFragmentManager)
            ChatAction.Type.BLOCK -> LiveChatBlockMsgConfirmDialog.newInstance(params).show(emptyList(), childFragmentManager)
            else -> vm.sendAction(ChatAction(type, params, item, ::showResult))
        }
    }

    /** The block of the open message's author, once confirmed; its toast can undo it. */
    fun block(params: String) = vm.sendAction(ChatAction(ChatAction.Type.BLOCK, params, selected, ::showResult))

    private fun showResult(operation: MessageOperation) {
        // A detached fragment has no context, and the result is then dropped.
        val context = context ?: return
        if (operation.state() == MessageOperation.State.FAILED) {
            Toast.makeText(context, R.string.livechat_failed, Toast.LENGTH_SHORT).show()
            return
        }
        // The toast's undo sends TO_UNBLOCK with the params of the action the site offered, and
        // does nothing when none was offered. The undo's result comes back here, so it brings its
        // own toast.
        LiveChatUndoToastView(context, operation) { item, action ->
            action?.let { vm.sendAction(ChatAction(ChatAction.Type.TO_UNBLOCK, it.params, item, ::showResult)) }
        }.showToastInActivity(context)
    }

    /** A message of the chat: its author (a tap replies to them) and its text (a tap opens its operations). */
    private inner class MessageRow(private val item: LiveChatTextItem) : Item() {
        override fun getLayout() = R.layout.item_livechat_normal_message

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            // Throws if the row layout is not a data-binding layout.
            val row = DataBindingUtil.bind<ItemLivechatNormalMessageBinding>(viewHolder.itemView)!!
            row.author.text = item.authorName()
            row.message.text = item.text()
            // A tap on the author starts a reply to them.
            row.author.setOnClickListener { vm.replyTo(ShareMyselfDataSource(item, item.authorName())) }
            row.message.setOnClickListener { openOperations(item) }
        }
    }

    companion object {
        /**
         * The arguments key under which newInstance stores the video id.
         */
        private const val KEY_VIDEO = "video_id"

        fun newInstance(videoId: String) = LiveChatFragment().apply { arguments = Bundle().apply { putString(KEY_VIDEO, videoId) } }
    }
}
