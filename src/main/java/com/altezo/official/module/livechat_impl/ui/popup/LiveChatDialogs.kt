/*
 * Shows the live-chat popups over the chat panel: the open message's operations, the confirmation
 * before blocking its author, the report form, and the reminder that a report was sent. Each
 * dialog reaches the panel through `chat`, which casts its parent fragment to LiveChatFragment, so
 * the dialogs must be shown from that fragment's child fragment manager or the cast throws. The
 * block and report dialogs get their one argument from newInstance, which stores it under "params"
 * through `with`; `params()` reads it back. Rows from the view models are groupie Items laid
 * straight into a LinearLayout by `showItems`, with no RecyclerView.
 */
package com.altezo.official.module.livechat_impl.ui.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import ahb.ChatOperationItem
import aqn.DataBindingConfig
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.module.livechat_impl.ui.LiveChatFragment
import com.altezo.official.module.livechat_impl.viewmodel.LiveChatMessageOperationViewModel
import com.altezo.official.module.livechat_impl.viewmodel.LiveChatReportViewModel
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import databinding.DialogLivechatBlockMessageConfirmBinding
import databinding.DialogLivechatMessageOperationBinding
import databinding.DialogLivechatReportBinding
import databinding.DialogLivechatReportSuccessfullyReminderBinding

/** The live-chat panel a dialog of it is shown over. */
private val DialogPageHelper<*>.chat get() = parentFragment as LiveChatFragment

/**
 * An arguments bundle must be set, since requireArguments throws without one; if the key is
 * missing, the result is an empty string.
 */
private fun DialogPageHelper<*>.params() = requireArguments().getString("params").orEmpty()

/**
 * Replaces any arguments with a bundle holding only `params`, and returns the receiver as its own
 * type, so newInstance returns the concrete dialog.
 */
private fun <T : DialogPageHelper<*>> T.with(params: String) = apply { arguments = Bundle().apply { putString("params", params) } }

/** Shows [items] as the rows of this list; a tap on one hands it to [onClick]. */
private fun LinearLayout.showItems(items: List<Item>, onClick: ((Item) -> Unit)? = null) {
    // Each LiveData emission calls this again, so the old rows are cleared first; otherwise every
    // update would append a second copy.
    removeAllViews()
    items.forEachIndexed { i, item ->
        val view = LayoutInflater.from(context).inflate(item.getLayout(), this, false)
        // A fresh holder is made for each row, and nothing is recycled, so bind runs once per row
        // for each call.
        item.bind(GroupieViewHolder(view), i)
        // Without onClick, this sets no listener, and a tap does only what the item's own bind set
        // up.
        onClick?.let { view.setOnClickListener { it(item) } }
        addView(view)
    }
}

/** The operations of the open message, from the site; a pick closes the sheet and goes to the panel. */
class LiveChatMessageOperationDialog : DialogPageHelper<LiveChatMessageOperationViewModel>() {

    /**
     * The operations load as soon as the view model is created, for the panel's selected message;
     * a null selection passes null and empty params.
     */
    override fun createMainViewModel() = currentPageViewModelProvider[LiveChatMessageOperationViewModel::class.java].apply {
        loadOperations(chat.selected, chat.selected?.params.orEmpty())
    }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.dialog_livechat_message_operation, 145)

    override fun onPageCreate() {
        val binding = dataBinding as DialogLivechatMessageOperationBinding
        page.operations.observe(viewLifecycleOwner) { items ->
            binding.operations.showItems(items) { row ->
                val item = row as? ChatOperationItem ?: return@showItems
                // The state-loss variant does not throw if the state is already saved; the sheet
                // closes before the panel acts on the pick.
                dismissAllowingStateLoss()
                chat.onOperation(item.type, item.data.params, chat.selected)
            }
        }
        // Only a true value shows the failure toast and closes the sheet; false leaves it as it
        // is.
        page.loadingState.observe(viewLifecycleOwner) { failed ->
            if (failed) {
                Toast.makeText(requireContext(), R.string.livechat_failed, Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
            }
        }
    }
}

/** Asks before the open message's author is blocked. */
class LiveChatBlockMsgConfirmDialog : DialogPageHelper<LiveChatBlockMsgConfirmDialogViewModel>() {

    /**
     * The safe call skips the flag when `visible` is null.
     */
    override fun createMainViewModel() = currentPageViewModelProvider[LiveChatBlockMsgConfirmDialogViewModel::class.java].apply { visible?.value = true }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.dialog_livechat_block_message_confirm, 145)

    override fun onPageCreate() {
        val binding = dataBinding as DialogLivechatBlockMessageConfirmBinding
        // Confirm notifies the view model first, then has the panel block using the params given
        // to newInstance.
        binding.confirm.setOnClickListener {
            page.confirm()
            chat.block(params())
        }
        binding.cancel.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        fun newInstance(params: String) = LiveChatBlockMsgConfirmDialog().with(params)
    }
}

/** The site's form to report the open message: pick a reason, then Report; a sent report shows its reminder. */
class LiveChatReportDialog : DialogPageHelper<LiveChatReportViewModel>() {

    /**
     * The reasons are loaded for the params given to newInstance.
     */
    override fun createMainViewModel() = currentPageViewModelProvider[LiveChatReportViewModel::class.java].apply { loadReportOptions(params()) }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.dialog_livechat_report, 145)

    override fun onPageCreate() {
        val binding = dataBinding as DialogLivechatReportBinding
        page.title.observe(viewLifecycleOwner) { binding.title.text = it }
        page.details.observe(viewLifecycleOwner) { binding.details.text = it }
        page.description.observe(viewLifecycleOwner) { binding.description.text = it }
        page.operations.observe(viewLifecycleOwner) { binding.options.showItems(it) }
        // A change of selection redraws the current options so the rows show it; before any
        // options arrive, this clears the list.
        page.selectedGroup.observe(viewLifecycleOwner) { binding.options.showItems(page.operations.value.orEmpty()) }
        page.isReportEnabled.observe(viewLifecycleOwner) { binding.report.isEnabled = it }
        binding.report.setOnClickListener { page.submit() }
        binding.cancel.setOnClickListener { page.dismiss() }
        // There are three cases: true opens the reminder and closes the form, false keeps the form
        // open after a toast so Report can be tried again, and null does nothing.
        page.submitSuccess.observe(viewLifecycleOwner) { sent ->
            when (sent) {
                true -> {
                    // The reminder goes to the panel's child fragment manager, so its own parent
                    // is the panel; it is shown before this dialog closes.
                    LiveChatReportSuccessDialog().show(emptyList(), chat.childFragmentManager)
                    dismissAllowingStateLoss()
                }
                false -> Toast.makeText(requireContext(), R.string.livechat_failed, Toast.LENGTH_SHORT).show()
                null -> {}
            }
        }
    }

    companion object {
        fun newInstance(params: String) = LiveChatReportDialog().with(params)
    }
}

/** Tells that the report was sent. */
class LiveChatReportSuccessDialog : DialogPageHelper<LiveChatReportSuccessViewModel>() {

    /**
     * The view model is told to show as soon as it is created.
     */
    override fun createMainViewModel() = currentPageViewModelProvider[LiveChatReportSuccessViewModel::class.java].apply { show() }

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.dialog_livechat_report_successfully_reminder, 145)

    /**
     * OK only sets the view model's dismissed flag, skipped if it is null; nothing here closes the
     * dialog itself.
     */
    override fun onPageCreate() {
        (dataBinding as DialogLivechatReportSuccessfullyReminderBinding).ok.setOnClickListener { page.dismissed?.value = true }
    }
}
