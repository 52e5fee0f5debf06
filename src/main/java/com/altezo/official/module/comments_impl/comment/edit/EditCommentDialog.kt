/*
 * Shows a dialog pinned to the bottom of the screen for editing an existing comment or reply.
 * create copies the item's identifiers and current content into fields that Icepick saves and
 * restores. onCreate hands those fields to CommentEditViewModel, and onViewCreated fills the input
 * with the content. Tapping send passes the trimmed plain text to the view model. The view model's
 * send status then enables or disables the send button and hides or shows the keyboard, and its
 * dismiss event closes the dialog.
 */
package com.altezo.official.module.comments_impl.comment.edit

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import avb.KeyboardUtils
import com.bumptech.glide.RequestBuilder
import com.altezo.official.image_loader.ImageLoader
import com.altezo.official.image_loader.ImageLoaderBinder
import com.altezo.official.module.apm_interface.ApmViewTracker
import com.altezo.official.mvvm.ConsumerAdapter
import com.tornero.altezo.official.R
import system.ThemeUtils
import icepick.Icepick
import icepick.State
import wx.CommentItem
import base.BaseDialogFragment
import acp.CommentContent
import act.AddCommentDialogBinding
import aqp.SendStatus
import acs.CommentTextUtils
import imagedata.ImageLoadData
import imageoptions.ImageOptions
import function.Consumer

class EditCommentDialog : BaseDialogFragment() {

    companion object {
        /**
         * Values are assigned straight to fields of the new instance, not to fragment arguments,
         * so they survive recreation only through the Icepick save in onSaveInstanceState.
         * isThreaded is the only parameter with a default, which is false.
         */
        fun create(
            videoUrl: String,
            item: CommentItem,
            content: CommentContent,
            isComment: Boolean,
            fromNotifications: Boolean,
            isThreaded: Boolean = false,
            isReply: Boolean,
        ) = EditCommentDialog().also {
            it.commentId = item.commentId
            it.content = content
            it.videoUrl = videoUrl
            it.updateParams = item.updateParams
            it.isComment = isComment
            it.fromNotifications = fromNotifications
            it.isThreaded = isThreaded
            it.isReply = isReply
        }
    }

    @State
    @JvmField
    var commentId: String? = null

    @State(CommentContent.CommentContentBundler::class)
    @JvmField
    var content: CommentContent? = null

    @State
    @JvmField
    var videoUrl: String? = null

    @State
    @JvmField
    var updateParams: String? = null

    @State
    @JvmField
    var isComment = true

    @State
    @JvmField
    var fromNotifications: Boolean = false

    @State
    @JvmField
    var isThreaded: Boolean = false

    @State
    @JvmField
    var isReply: Boolean = false

    private val viewModelLazy by viewModels<CommentEditViewModel>()
    private lateinit var binding: AddCommentDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring before init matters: a recreated dialog then passes the saved values to the
        // view model instead of the field defaults. On first creation the bundle is null, so the
        // values set by create stay in place.
        Icepick.restoreInstanceState(this, savedInstanceState)
        setStyle(STYLE_NO_TITLE, ThemeUtils.getDialogTheme(requireContext()))
        // Null identifiers reach the view model as empty strings, not null.
        viewModelLazy.init(
            videoUrl ?: "",
            commentId ?: "",
            updateParams ?: "",
            isComment = isComment,
            fromNotifications = fromNotifications,
            isThreaded = isThreaded,
            isReply = isReply
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ie, container, false)
        ImageLoaderBinder.bind(view, this)
        binding = AddCommentDialogBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(binding)
        binding.etContent.setHint(if (isComment) R.string.ic else R.string.ik)
        // setupViews runs first, so the watcher is already attached. This setText triggers
        // afterTextChanged, which sets the send button's visibility for the prefilled text. Null
        // content leaves the field empty and hides send.
        binding.etContent.setText(content?.let(CommentTextUtils::toCharSequence) ?: "")
        observeViewModel(viewLifecycleOwner)
    }

    private fun setupViews(binding: AddCommentDialogBinding) {
        binding.tvTitle.isVisible = false
        binding.vShadow.isVisible = false
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // isInvisible rather than isVisible keeps the button's layout space while it is
                // hidden, so the input does not shift as text appears or disappears.
                binding.vSend.isInvisible = binding.etContent.text.isNullOrEmpty()
            }

        })
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        viewModelLazy.avatar.observe(owner) { url ->
            val view: ImageView = binding.ivAvatar
            // The load data and the recycled flag are stored as view tags before loading, with the
            // same options object then applied to the request.
            val loadData = ImageLoadData(1, url, null, null, ImageOptions())
            view.setTag(R.id.image_loader_data, loadData)
            view.setTag(R.id.image_loader_recycled, false)
            ApmViewTracker.track(view)
            val request: RequestBuilder<Drawable> = ImageLoader.with(view as View).load(url)
            request.apply(loadData.options!!).into(view)
        }
        binding.vSend.setOnClickListener {
            binding.etContent.text?.let {
                // Only the first component of the extraction result is used. Spaces at both ends
                // are trimmed before submission.
                val (plainText) = CommentTextUtils.extractText(it)
                viewModelLazy.submit(plainText.trim())
            }
        }
        viewModelLazy.sendStatus.observe(owner) {
            // The button is disabled only while a send is RUNNING. Any other status, including a
            // null status value, enables it.
            binding.vSend.isEnabled = it?.status != SendStatus.RUNNING
            // The keyboard is hidden while a send runs and shown again on ERROR so the user can
            // keep typing. Other statuses leave it as it is.
            when (it?.status) {
                SendStatus.RUNNING -> KeyboardUtils.hide(requireContext(), binding.etContent)
                SendStatus.ERROR -> KeyboardUtils.show(requireContext(), binding.etContent)
                else -> {
                    // ignore
                }
            }
        }
        // Each event delivered through the adapter closes the dialog.
        viewModelLazy.dismissEvent.observe(owner, ConsumerAdapter(Consumer<Unit> {
            dismiss()
        }))
    }


    override fun onStart() {
        super.onStart()
        // Without a dialog, for example when the fragment is not shown as a dialog, the window
        // setup is skipped.
        val dialog = dialog ?: return
        dialog.window?.let {
            val attrs = it.getAttributes()
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.gravity = Gravity.BOTTOM
            it.attributes = attrs
            // The window spans the full width at the bottom, and the input is focused before the
            // keyboard is requested so that typing goes to it.
            it.setSoftInputMode(@Suppress("DEPRECATION") WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            binding.etContent.requestFocus()
            KeyboardUtils.show(requireContext(), binding.etContent)
        }
    }
}
