/*
 * Shows a full-width dialog anchored to the bottom of the screen, for writing either a new comment
 * on a video or a reply to an existing comment. The companion factories fill the @State fields,
 * and Icepick restores them in onCreate before they are passed to AddCommentViewModel. The view
 * then shows a saved draft, or else a reply prefix built from replyTo and replyToId. A text
 * watcher shows or hides the send button, and drops the reply title once the prefix is edited
 * away. Sending goes through the view model, whose result toggles the keyboard and button, and
 * whose dismiss event closes the dialog; every dismissal saves the current text as a draft.
 */
package com.altezo.official.module.comments_impl.comment.add

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import base.BaseDialogFragment
import aqp.SendStatus
import com.altezo.official.image_loader.ImageLoader
import com.altezo.official.image_loader.ImageLoaderBinder
import com.altezo.official.module.apm_interface.ApmViewTracker
import com.altezo.official.mvvm.ConsumerAdapter
import com.tornero.altezo.official.R
import acs.CommentTextUtils
import function.Consumer
import act.AddCommentDialogBinding
import icepick.Icepick
import icepick.State
import imagedata.ImageLoadData
import imageoptions.ImageOptions
import avb.KeyboardUtils
import system.ThemeUtils

@Suppress("CanEmptyIfBlock")
class AddCommentDialog : BaseDialogFragment() {
    /** 视频URL */
    @State
    @JvmField
    var videoUrl: String? = null

    /** 回复父评论的时候，父评论的id */
    @State
    @JvmField
    var commentId: String? = null

    /** 回复指定的上下文 */
    @JvmField
    @State
    var replyTo: String? = null

    /** To uid */
    @JvmField @State
    var replyToId: String? = null

    /** 回复时的commentParams */
    @State
    @JvmField
    var replyParams: String? = null

    /** true - 发评论，false - 回复评论 */
    @JvmField @State var isComment: Boolean = true

    /**
     * Passed to the view model as isNotification.
     */
    @State
    @JvmField
    var fromNotifications = false

    /**
     * Assigned in onCreateView and read by onViewCreated, onStart, onDismiss and the observers.
     */
    private lateinit var binding: AddCommentDialogBinding

    private val viewModel by viewModels<AddCommentViewModel>()

    /**
     * This flag and fromPlayer are forwarded to initialize unchanged.
     */
    @State
    @JvmField
    var fromFeedAction: Boolean = false
    @State
    @JvmField
    var fromPlayer: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initialize so a recreated dialog hands the view model its restored
        // values; on first creation the bundle is null and the factory-set fields stay as they
        // are.
        Icepick.restoreInstanceState(this, savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, ThemeUtils.getDialogTheme(requireContext()))
        // A null videoUrl or replyParams becomes an empty string, while commentId and replyToId
        // stay nullable.
        viewModel.initialize(
            videoUrl = videoUrl ?: "",
            commentId = commentId,
            replyToId = replyToId,
            replyParams = replyParams ?: "",
            isComment = isComment,
            isNotification = fromNotifications,
            fromFeedAction = fromFeedAction,
            fromPlayer = fromPlayer
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = inflater.inflate(R.layout.ie, container, false)
        ImageLoaderBinder.bind(contentView, this)
        return contentView.apply {
            binding = AddCommentDialogBinding.bind(contentView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Installed before any setText below, so the prefill already runs through the watcher,
        // which sets send visibility and may clear replyTo.
        setupInput(binding)
        binding.etContent.setHint(
            if (isComment) {
                R.string.ic
            } else {
                R.string.ik
            }
        )

        // A non-empty draft wins over the reply prefix. For example, a draft "nice" is shown as
        // is; if hasReplyPrefix reports no prefix in it, the watcher clears replyTo and hides the
        // title.
        val draftComment = viewModel.draftContent()
        if (draftComment.isNullOrEmpty().not()) {
            binding.etContent.setText(draftComment)
        } else {
            // The prefix is built only when both replyTo and replyToId are non-empty; otherwise
            // the field stays empty.
            replyTo?.takeIf { it.isNotEmpty() }
                ?.let { rTName -> replyToId?.takeIf { it.isNotEmpty() }?.let { rTID -> CommentTextUtils.buildReplyText(rTName, rTID) } }
                ?.let {
                    binding.etContent.setText(it)
                }
        }

        observeViewModel(viewLifecycleOwner)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including one triggered by dismissEvent after sending; what is
        // kept is up to saveDraft.
        viewModel.saveDraft(binding.etContent.text)
        super.onDismiss(dialog)
    }

    private fun setupInput(binding: AddCommentDialogBinding) {
        binding.tvTitle.text = getString(R.string.akb, replyTo ?: "")
        // Only null hides the title and shadow, so an empty replyTo still shows them with an empty
        // name.
        binding.tvTitle.visibility = if (replyTo == null) View.GONE else View.VISIBLE
        binding.vShadow.visibility = if (replyTo == null) View.GONE else View.VISIBLE

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                binding.vSend.visibility = if (binding.etContent.text.isNullOrEmpty()) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }

                // 输入的回复评论跟Title不一致，删除title
                if (replyTo != null) {
                    if (CommentTextUtils.hasReplyPrefix(binding.etContent.text).not()) {
                        // Once replyTo is null this check stops running, so typing the prefix
                        // again does not bring the title back.
                        replyTo = null
                        binding.tvTitle.visibility = View.GONE
                        binding.vShadow.visibility = View.GONE
                    }
                }
            }
        })
    }

    private fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.avatarUrl().observe(viewLifecycleOwner, Observer {
            val avatarView: ImageView = binding.ivAvatar
            val options = ImageOptions()
            // The avatar URL from the view model goes into the load data, and its request options
            // are applied to the ImageLoader call below.
            val loadData = ImageLoadData(1, it, null, null, options)
            avatarView.setTag(R.id.image_loader_data, loadData)
            avatarView.setTag(R.id.image_loader_recycled, false)
            ApmViewTracker.track(avatarView)
            ImageLoader.with(avatarView).load(it).apply(loadData.requestOptions()!!).into(avatarView)
        })

        binding.vSend.setOnClickListener {
            binding.etContent.text?.let {
                // The text is split into content (first) and an optional id (second); send
                // receives the trimmed content and only whether an id was found, not the id
                // itself.
                val commentToId = CommentTextUtils.splitReply(it)
                val commentContent = commentToId.first
                val id = commentToId.second
                viewModel.send(commentContent.trim().toString(), id != null)
            }
        }

        viewModel.sendResult().observe(viewLifecycleOwner, Observer {
            // The button is disabled only while RUNNING; a null result or any other status enables
            // it.
            binding.vSend.isEnabled = it?.status != SendStatus.RUNNING
            when (it?.status) {
                SendStatus.RUNNING -> {
                    // The keyboard is hidden while sending and shown again on ERROR so the user
                    // can edit and retry.
                    KeyboardUtils.hideSoftInput(requireContext(), binding.etContent)
                }
                SendStatus.ERROR -> {
                    KeyboardUtils.showSoftInput(requireContext(), binding.etContent)
                }

                else -> {}
            }
        })

        // The dismiss event closes the dialog through ConsumerAdapter.
        viewModel.dismissEvent().observe(viewLifecycleOwner, ConsumerAdapter(Consumer { dismiss() }))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the width, gravity and keyboard request are applied again when
        // the dialog returns to the foreground.
        dialog?.window?.run {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            // 默认点击自动获取焦点
            binding.etContent.requestFocus()
            // Called after requestFocus so the keyboard attaches to the input field.
            KeyboardUtils.showSoftInput(requireContext(), binding.etContent)
        }
    }

    companion object {
        /**
         * Builds a top-level comment dialog; commentId, replyTo and replyToId stay null, so no
         * title or prefix is shown.
         */
        fun newInstance(
            videoUrl: String,
            addParams: String,
            fromNotifications: Boolean,
            fromFeedAction: Boolean,
            fromPlayer: Boolean
        ): AddCommentDialog {
            return AddCommentDialog().also {
                it.videoUrl = videoUrl
                it.replyParams = addParams
                it.isComment = true
                it.fromNotifications = fromNotifications
                it.fromFeedAction = fromFeedAction
                it.fromPlayer = fromPlayer
            }
        }

        /**
         * A null replyTo or replyToId leaves the input without a prefix, and a null replyTo also
         * hides the title.
         */
        fun newReplyInstance(
            videoUrl: String,
            commentId: String,
            replyTo: String?,
            replyToId: String?,
            replyReplyParams: String,
            fromNotifications: Boolean,
            fromFeedAction: Boolean = false,
            fromPlayer: Boolean
        ): AddCommentDialog {
            return AddCommentDialog().also {
                it.videoUrl = videoUrl
                it.commentId = commentId
                it.replyTo = replyTo
                it.replyToId = replyToId
                it.replyParams = replyReplyParams
                it.isComment = false
                it.fromNotifications = fromNotifications
                it.fromFeedAction = fromFeedAction
                it.fromPlayer = fromPlayer
            }
        }
    }
}
