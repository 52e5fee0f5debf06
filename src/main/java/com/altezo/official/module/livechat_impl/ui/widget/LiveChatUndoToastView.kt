/*
 * Shows a toast-like view confirming that a live chat author was blocked or unblocked. The
 * constructor fills the text according to the operation state. showToastInActivity attaches the
 * view to the bottom of the activity's decor view for four seconds. For a block, the button passes
 * the operation's item and action to onAction and dismisses the view at once. States other than
 * the two success states bind nothing and are never shown.
 */
package com.altezo.official.module.livechat_impl.ui.widget

import util.ActivityUtils as ActivityFinder
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatAction
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatEventItem
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatItem
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatTextItem
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatTopItem
import com.altezo.official.module.livechat_impl.MessageOperation
import com.tornero.altezo.official.R
import databinding.LiveChatUndoToastBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uiutil.formatString
import uiutil.toDp

internal class LiveChatUndoToastView(
    context: Context,
    var messageOperation: MessageOperation,
    private var onAction: ((item: LiveChatItem?, LiveChatAction?) -> Unit)? = null
) : FrameLayout(context) {

    /**
     * With attachToRoot set to true, the inflated layout becomes a child of this FrameLayout.
     */
    private val binding: LiveChatUndoToastBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.t3, this, true)

    /**
     * Only the two success states fill in the text; any other state leaves the layout as it was
     * inflated.
     */
    init {
        when (messageOperation.state()) {
            MessageOperation.State.UNBLOCK_SUCCESSFULLY -> {
                bindUnblockMessage()
            }

            MessageOperation.State.BLOCK_SUCCESSFULLY -> {
                bindBlockMessage()
            }

            else -> {}
        }
    }

    fun showToastInActivity(context: Context) {
        when (messageOperation.state()) {
            MessageOperation.State.UNBLOCK_SUCCESSFULLY,
            MessageOperation.State.BLOCK_SUCCESSFULLY -> {
                // do nothing
            }

            else -> {
                return
            }
        }
        // The view is silently not shown if there is no activity, the activity is not a
        // LifecycleOwner, or its decor view is not a FrameLayout.
        val activity = ActivityFinder.findActivity(context) ?: return
        val scope = (activity as? LifecycleOwner)?.lifecycleScope ?: return
        val decorView = activity.window?.decorView as? FrameLayout ?: return
        // Runs in the activity's lifecycle scope, so the coroutine, including the timed removal,
        // is cancelled along with that scope.
        scope.launch(Dispatchers.Main) {
            decorView.addView(
                this@LiveChatUndoToastView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    // Sits 102 dp above the bottom edge, converted to pixels by toDp.
                    bottomMargin = 102.toDp
                }
            )
            // Only a block gets a click action; for an unblock the button was hidden while
            // binding.
            if (messageOperation.state() == MessageOperation.State.BLOCK_SUCCESSFULLY) {
                binding.toastBt.setOnClickListener {
                    onAction?.invoke(messageOperation.item(), messageOperation.action())
                    decorView.removeView(this@LiveChatUndoToastView)
                    // Here this is the launching coroutine's scope. Cancelling it interrupts the
                    // delay below, so removeView is not run a second time.
                    this.cancel("dismiss toast after click toast button")
                }
            }
            // With no click, the view is removed after 4000 ms.
            delay(4000L)
            decorView.removeView(this@LiveChatUndoToastView)
        }
    }

    private fun bindBlockMessage() {
        // The author name is taken from the three known item types; any other type puts an empty
        // name into the formatted text.
        val itemName = when (val item = messageOperation.item()) {
            is LiveChatTextItem -> item.authorName()
            is LiveChatTopItem -> item.authorName()
            is LiveChatEventItem -> item.authorName()
            else -> ""
        }
        binding.toastContent.text = formatString(R.string.ai0, itemName)
        // Empty if either the action or its text is null.
        binding.toastBt.text = messageOperation.action()?.text().orEmpty()
    }

    private fun bindUnblockMessage() {
        val itemName = when (val item = messageOperation.item()) {
            is LiveChatTextItem -> item.authorName()
            is LiveChatTopItem -> item.authorName()
            is LiveChatEventItem -> item.authorName()
            else -> ""
        }
        binding.toastContent.text = formatString(R.string.aiy, itemName)
        // The button is hidden because an unblock offers no follow-up action.
        binding.toastBt.visibility = View.GONE
    }
}
