/*
 * Shows one comment notification's thread. newInstance turns a notification link into a
 * Notification stored in the arguments. The view model is bound to it when it is created.
 * onViewCreated sets up the list, adds a header row that the view model's adapter binds, and
 * observes the view model's UI events. onUiEvent sends each event to the player, the replies page,
 * a channel, the edit or reply dialog, or a delete confirmation. The one confirmation dialog is
 * kept in a field so it can be dismissed with the view.
 */
package com.altezo.official.module.comments_impl.comment.notification

import acr.HeaderItemModel
import act.FragmentNotificationCommentsBinding
import act.ListNotificationCommentsHeaderBinding
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import aqo.MainViewModel
import com.altezo.official.base_impl.mvvm.BaseMvvmFragment
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.app_notification_interface.AppNotificationListener
import com.altezo.official.module.app_notification_interface.SettingsDebugItem
import com.altezo.official.module.channel_interface.ChannelNavigator
import com.altezo.official.module.comments_impl.comment.add.AddCommentDialog
import com.altezo.official.module.comments_impl.comment.edit.EditCommentDialog
import com.altezo.official.module.comments_impl.comment.notification.NotificationCommentsViewModel.UiEvent
import com.altezo.official.module.comments_impl.comment.ui.CommentDialogHelper
import com.altezo.official.module.comments_interface.CommentPlayerLauncher
import com.altezo.official.mvvm.EventObserver
import com.altezo.official.util.PageOpener
import com.tornero.altezo.official.R
import pageconfig.PageConfig

/**
 * The comments a comment notification points at ([NotificationCommentsViewModel]): the video, the
 * comment with the replies under it, then the video's other comments, more on scrolling. A
 * comment opens its replies ([NotificationRepliesFragment]); Back closes the page.
 */
class NotificationCommentsFragment : BaseMvvmFragment(), PageConfig, AppNotificationListener {

    /**
     * The cast has no null check, so reading it without the arguments from newInstance throws.
     * Being lazy, it is read once.
     */
    private val notification by lazy { arguments?.getSerializable(KEY_NOTIFICATION) as SettingsDebugItem.Notification }
    /**
     * Read on each use, so it always returns the current main view model.
     */
    private val viewModel get() = getMainViewModel() as NotificationCommentsViewModel
    /**
     * Holds only the delete confirmation.
     */
    private var dialog: Dialog? = null

    override fun getLayoutRes() = R.layout.cr

    override fun createDataBindingConfig() = super<PageConfig>.createDataBindingConfig()

    /**
     * bind runs here, before any view code reads the view model.
     */
    override fun createMainViewModel(): MainViewModel =
        getViewModel(NotificationCommentsViewModel::class.java).apply { bind(notification) }

    override fun getTitle(): CharSequence = getString(R.string.comments_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion requires the fragment's root view to come from data binding.
        val list = DataBindingUtil.getBinding<FragmentNotificationCommentsBinding>(view)!!.recyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        // Inflated against the list for its layout params but not attached, because the adapter
        // adds it as a header.
        val header = DataBindingUtil.inflate<ListNotificationCommentsHeaderBinding>(layoutInflater, R.layout.gk, list, false)
        HeaderItemModel.createAdapter(list).addHeaderView(header.root)
        // Bound with the view's lifecycle, so the header's observers stop when the view is
        // destroyed.
        viewModel.commentAdapter.bind(header, viewLifecycleOwner)
        viewModel.uiEvents.observe(viewLifecycleOwner, EventObserver { onUiEvent(it) })
    }

    override fun onDestroyView() {
        // Keeps the confirmation from outliving the view it was shown over.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun onUiEvent(event: UiEvent) {
        // Edit and reply use the notification's video, while the header and open-comments events
        // carry their own address.
        val videoUrl = notification.videoUrl()
        when (event) {
            is UiEvent.HeaderClick -> CommentPlayerLauncher.open(
                requireActivity().supportFragmentManager, 0, event.videoUrl, "", null,
                BuriedPointTransmitFactory.create("notification_comments")
            )
            is UiEvent.OpenComments -> PageOpener.open(
                requireContext(), NotificationRepliesFragment.newInstance(
                    event.videoUrl, event.item, event.isReply, viewModel.canInteract(), event.infoThumbnail, event.infoText
                )
            )
            is UiEvent.AvatarClick -> if (event.item.channelId.isNotEmpty()) {
                // Opens the channel over the activity's pages. An author with an empty channel id
                // does nothing.
                ChannelNavigator.open(
                    BuriedPointTransmitFactory.create("comments"), event.item.channelUrl, event.item.channelId,
                    event.item.channelName, requireActivity().supportFragmentManager
                )
            }
            is UiEvent.EditComment -> EditCommentDialog.create(
                videoUrl, event.item, event.content, isComment = event.isComment, fromNotifications = true, isReply = !event.isComment
            ).show(childFragmentManager, null)
            is UiEvent.DeleteComment -> {
                // A previous confirmation is closed first, so at most one is open.
                dialog?.dismiss()
                dialog = CommentDialogHelper(this).createDialog(event.action)
            }
            is UiEvent.ReplyToComment -> AddCommentDialog.newReplyInstance(
                videoUrl, event.comment.commentId, event.replyTo.authorName, event.replyTo.authorId,
                event.comment.threadId, fromNotifications = true, fromPlayer = false
            ).show(childFragmentManager, null)
            is UiEvent.NoAction -> {}
        }
    }

    companion object {
        /**
         * Holds the Notification that newInstance builds and that notification reads.
         */
        private const val KEY_NOTIFICATION = "notification"

        /** The page of a notification's comment [link] (app://video?id=VIDEO&lc=COMMENT). */
        fun newInstance(link: String): NotificationCommentsFragment {
            val uri = Uri.parse(link)
            // The link's id parameter becomes the v parameter of a watch address. The lc
            // parameter, or "" when missing, becomes the comment id, and the kind is "comment".
            val videoUrl = "https://www.altezo.invalid/watch?v=${uri.getQueryParameter("id")}"
            return NotificationCommentsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_NOTIFICATION, SettingsDebugItem.Notification(videoUrl, uri.getQueryParameter("lc").orEmpty(), "comment"))
                }
            }
        }
    }
}
