/*
 * A FrameLayout that shows a pinned live chat message and has a folded and an unfolded layout. A
 * tap anywhere on the root switches between them. Both operation buttons send the currently bound
 * message holder to onOperationClick. The companion functions let callers show or hide the layout
 * for a possibly null message and format a hint string.
 */
package com.altezo.official.module.livechat_impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatItem
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatTopItem
import com.tornero.altezo.official.R
import databinding.LiveChatStickyTopMessageBinding
import livechatmodel.MessageHolder
import uiutil.formatString

/**
 *  表示一个在顶部有粘性的消息布局。点击布局可在展开与折叠两种状态之间切换。
 */
internal class StickyTopMessageLayout @JvmOverloads constructor(
    context: Context, attr: AttributeSet?
) : FrameLayout(context, attr) {

    private var binding: LiveChatStickyTopMessageBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.t2, this, true
    )

    /**
     * Gets the holder bound at click time; with no callback or no bound message, taps on the
     * buttons are ignored.
     */
    var onOperationClick: ((MessageHolder<out LiveChatItem>) -> Unit)? = null

    init {
        // Starts in the unfolded state.
        binding.unfoldLayout.visibility = View.VISIBLE
        binding.root.setOnClickListener {
            toggleUnfold()
        }
        // One listener serves both buttons and reads the message at click time, so a later
        // applyMessage is picked up without setting the listener again.
        val clickListener = OnClickListener {
            binding.getMessage()?.also {
                onOperationClick?.invoke(it)
            }
        }
        binding.operationButton.setOnClickListener(clickListener)
        binding.unfoldOperationButton.setOnClickListener(clickListener)
    }

    private fun toggleUnfold() {
        // isFold is true while the unfolded layout is visible. A tap then hides it and shows
        // foldLayout, and the next tap reverses that.
        val isFold = binding.unfoldLayout.visibility == View.VISIBLE
        binding.unfoldLayout.visibility = if (isFold) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.foldLayout.visibility = if (isFold) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun bindMessage(avatar: MessageHolder<LiveChatTopItem>) {
        binding.setMessage(avatar)
    }

    companion object {
        @JvmStatic
        fun applyMessage(layout: StickyTopMessageLayout, avatar: MessageHolder<LiveChatTopItem>?) {
            // A null message only hides the view and does not clear the earlier binding; a
            // non-null one is bound before the view is made visible.
            layout.visibility = if (avatar == null) View.GONE else {
                layout.bindMessage(avatar)
                View.VISIBLE
            }
        }

        @JvmStatic
        fun setHintText(view: TextView, hint: String?) {
            // A null hint is formatted as an empty string.
            view.setText(formatString(R.string.aiv, hint.orEmpty()))
        }
    }

}
