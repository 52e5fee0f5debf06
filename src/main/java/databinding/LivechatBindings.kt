/*
 * Each class wraps one inflated live-chat layout and looks up, by id and only at construction, the
 * views its pages use, keeping them in read-only properties. findViewById returns a platform type
 * here, and each result is assigned to a non-null Kotlin property, so a layout that lacks one of
 * these ids fails when the binding is built, not when the view is first used. The sticky-message
 * binding also stores the message it shows and writes that message's author and text into both its
 * folded and unfolded views. The two widget subclasses add nothing: they reuse their open parents'
 * lookups and behaviour unchanged.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.altezo.official.extractor.host.host_interface.ytb_data.business_type.livechat.LiveChatTopItem
import com.altezo.official.module.livechat_impl.ui.widget.StickyTopMessageLayout
import com.tornero.altezo.official.R
import livechatmodel.MessageHolder

/** Bindings of the live-chat module's layouts: the views their pages and widgets set. */
class FragmentLivechatBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0) {
    /**
     * The page's header texts, list, input field and send button, each found once here and never
     * looked up again.
     */
    val status: TextView = v.findViewById(R.id.livechat_status)
    val viewers: TextView = v.findViewById(R.id.livechat_viewers)
    /**
     * Visible only inside this module, unlike the other views of this page.
     */
    internal val sticky: StickyTopMessageLayout = v.findViewById(R.id.livechat_sticky)
    val list: RecyclerView = v.findViewById(R.id.livechat_list)
    val input: EditText = v.findViewById(R.id.livechat_input)
    val send: Button = v.findViewById(R.id.livechat_send)
}

/**
 * A plain message row: only its author and its text views.
 */
class ItemLivechatNormalMessageBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0) {
    val author: TextView = v.findViewById(R.id.livechat_author)
    val message: TextView = v.findViewById(R.id.livechat_message)
}

/**
 * Exposes only the container that holds the dialog's operation entries.
 */
class DialogLivechatMessageOperationBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0) {
    val operations: LinearLayout = v.findViewById(R.id.livechat_operations)
}

/**
 * The report dialog: three texts, the container of its options, and the submit and cancel buttons.
 */
class DialogLivechatReportBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0) {
    val title: TextView = v.findViewById(R.id.livechat_report_title)
    val details: TextView = v.findViewById(R.id.livechat_report_details)
    val description: TextView = v.findViewById(R.id.livechat_report_description)
    val options: LinearLayout = v.findViewById(R.id.livechat_report_options)
    val report: Button = v.findViewById(R.id.livechat_report_submit)
    val cancel: Button = v.findViewById(R.id.livechat_report_cancel)
}

/**
 * The block confirmation dialog exposes just its two buttons.
 */
class DialogLivechatBlockMessageConfirmBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0) {
    val confirm: Button = v.findViewById(R.id.livechat_block_confirm)
    val cancel: Button = v.findViewById(R.id.livechat_block_cancel)
}

/**
 * The report success reminder exposes only the button that dismisses it.
 */
class DialogLivechatReportSuccessfullyReminderBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0) {
    val ok: Button = v.findViewById(R.id.livechat_report_ok)
}

/** The pinned message: folded to one line or unfolded with its author. */
open class LiveChatStickyTopMessageBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0) {
    /**
     * Both forms and both operation buttons are public, but their texts are private: callers
     * change the shown text only through setMessage, which fills both forms at once.
     */
    val unfoldLayout: View = v.findViewById(R.id.livechat_unfold_layout)
    val foldLayout: View = v.findViewById(R.id.livechat_fold_layout)
    val operationButton: View = v.findViewById(R.id.livechat_fold_operation)
    val unfoldOperationButton: View = v.findViewById(R.id.livechat_unfold_operation)
    private val foldText: TextView = v.findViewById(R.id.livechat_fold_text)
    private val unfoldAuthor: TextView = v.findViewById(R.id.livechat_unfold_author)
    private val unfoldText: TextView = v.findViewById(R.id.livechat_unfold_text)
    /**
     * Read only by getMessage; the views are not refreshed if the holder's item changes later, so
     * setMessage must be called again.
     */
    private var message: MessageHolder<LiveChatTopItem>? = null

    fun getMessage() = message

    fun setMessage(message: MessageHolder<LiveChatTopItem>?) {
        this.message = message
        // A null holder or a null item sets all three views to null, so they show empty text;
        // otherwise the folded line joins author and text, for example author "A" and text "hello"
        // give "A: hello".
        foldText.text = message?.item?.let { "${it.authorName()}: ${it.text()}" }
        unfoldAuthor.text = message?.item?.authorName()
        unfoldText.text = message?.item?.text()
    }
}

/**
 * Adds nothing to its parent: the same lookups and message handling, applied to the widget's
 * layout.
 */
class WidgetLivechatStickyTopMessageBinding(c: DataBindingComponent?, v: View) : LiveChatStickyTopMessageBinding(c, v)

/**
 * Open so that the widget binding can extend it; both the toast's content and its button are
 * TextViews.
 */
open class LiveChatUndoToastBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0) {
    val toastContent: TextView = v.findViewById(R.id.livechat_toast_content)
    val toastBt: TextView = v.findViewById(R.id.livechat_toast_button)
}

class WidgetLivechatUndoToastBinding(c: DataBindingComponent?, v: View) : LiveChatUndoToastBinding(c, v)

/** Rows whose items set their views, and layouts that no page of this program shows: they bind nothing. */
class ItemLivechatMessageOperationBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemLivechatReportOptionBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class DialogLivechatMessageInputBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemLivechatFilterBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemLivechatReportSubOptionBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class ItemLivechatRewardMessageBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class LayoutLivechatMessageInputBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class WidgetLivechatFilterPanelBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class WidgetLivechatNameContentBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
class WidgetLivechatReportSubOptionsPanelBinding(c: DataBindingComponent?, v: View) : ViewDataBinding(c, v, 0)
