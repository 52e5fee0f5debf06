/*
 * Gives the coins message dialogs one shared layout. `CoinsMessageDialog` inflates it, binds the
 * title, text, input and two buttons, makes the primary button dismiss by default, and then calls
 * `setUp`. Each subclass's `setUp` fills the texts from a ViewModel scoped to that dialog, and may
 * rewire the buttons. The code-entry dialog writes the input into its ViewModel before calling
 * `onCancel`, its confirm action. It then watches `loading` to disable the button and
 * `loadingShown` to react to the server's answer. The reward dialogs get their values through
 * `newInstance` arguments.
 */
package com.altezo.official.module.fission_impl.coins.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.altezo.official.module.fission_impl.init.FissionBridge
import com.tornero.altezo.official.R
import kotlinx.coroutines.launch
import repository.SessionHolder

/** A coins dialog on the plain message layout: a title, a text, an optional input and two buttons. */
abstract class CoinsMessageDialog : DialogFragment() {

    /**
     * Set in onCreateView before setUp runs; reading them earlier throws because they are
     * lateinit.
     */
    lateinit var title: TextView
    lateinit var text: TextView
    lateinit var input: EditText
    lateinit var primary: Button
    lateinit var secondary: Button

    /** Shows the dialog over the page in front. */
    fun show() {
        (FissionBridge.frontActivity() as? FragmentActivity)?.let { show(it.supportFragmentManager, javaClass.simpleName) }
    }

    /**
     * The dialog is shown with its class's simple name as the tag.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_coins_message, container, false).also {
            title = it.findViewById(R.id.message_title)
            text = it.findViewById(R.id.message_text)
            input = it.findViewById(R.id.message_input)
            primary = it.findViewById(R.id.message_primary)
            secondary = it.findViewById(R.id.message_secondary)
            // The default action; subclasses that set their own listener in setUp replace it.
            primary.setOnClickListener { dismiss() }
            // Runs last, so every view field is already bound when a subclass uses it.
            setUp()
        }

    abstract fun setUp()
}

/** Checked in today: the coins it gave. */
class CoinsCheckedInDialog : CoinsMessageDialog() {
    companion object {
        /**
         * The amount goes under reward_amount and the type is fixed to Coins.
         */
        fun newInstance(amount: Long) = CoinsCheckedInDialog().apply { arguments = bundleOf("reward_type" to "Coins", "reward_amount" to amount) }
    }

    override fun setUp() {
        val vm = ViewModelProvider(this)[CoinsCheckedInDialogViewModel::class.java]
        title.setText(R.string.coins_checked_in_title)
        // A missing amount shows as 0 and a missing type as an empty string.
        text.text = getString(R.string.coins_reward, vm.rewardAmount ?: 0L, vm.rewardType.orEmpty())
    }
}

/** An invitation code was accepted: the reward it gave. */
class CoinsInvitedSuccessfullyDialog : CoinsMessageDialog() {
    companion object {
        /**
         * Unlike the check-in dialog, the value goes under reward_value.
         */
        fun newInstance(value: Long) = CoinsInvitedSuccessfullyDialog().apply { arguments = bundleOf("reward_type" to "Coins", "reward_value" to value) }
    }

    override fun setUp() {
        val vm = ViewModelProvider(this)[CoinsInvitedSuccessfullyDialogViewModel::class.java]
        title.setText(R.string.coins_invited_title)
        text.text = getString(R.string.coins_reward, vm.rewardValue, "Coins")
    }
}

/** What VIP brings, after VIP days were redeemed. */
class CoinsNewFeatureReminderDialog : CoinsMessageDialog() {
    override fun setUp() {
        val vm = ViewModelProvider(this)[CoinsNewFeatureReminderDialogViewModel::class.java]
        title.setText(R.string.coins_new_features)
        // Each item goes on its own line after a bullet; an empty list leaves the text empty.
        text.text = vm.items.joinToString("\n") { "• ${it.text}" }
    }
}

/** Enter a fans code; "How to get a code" explains. */
class CoinsEnterFansCodeDialog : CoinsMessageDialog() {
    override fun setUp() {
        val vm = ViewModelProvider(this)[CoinsEnterFansCodeDialogViewModel::class.java]
        title.setText(R.string.coins_enter_fans_code)
        input.visibility = View.VISIBLE
        primary.setText(R.string.coins_submit)
        // Replaces the default dismiss, so the dialog stays open while the code is checked.
        primary.setOnClickListener {
            // The input is stored before onCancel runs, so the confirm action sees the text that
            // was typed.
            vm.codeInput.value = input.text.toString()
            vm.onCancel()
        }
        secondary.visibility = View.VISIBLE
        secondary.setText(R.string.coins_how_to_get_code)
        secondary.setOnClickListener { vm.showInstructionsDialog() }
        // The button is disabled only while loading is true; a null value counts as not loading.
        vm.loading.observe(this) { primary.isEnabled = it != true }
        vm.loadingShown.observe(this) { shown ->
            if (shown != true) return@observe
            // A fans code in the session after the answer means the code was taken, so the dialog
            // closes; otherwise the text says the code is invalid.
            if (SessionHolder.session.value?.fansCode != null) dismiss() else text.setText(R.string.coins_code_invalid)
        }
    }
}

/** How to get a fans code: the steps, and Share to ask for one. */
class CoinsHowToGetCodeDialog : CoinsMessageDialog() {
    override fun setUp() {
        val vm = ViewModelProvider(this)[CoinsHowToGetCodeViewModel::class.java]
        title.setText(R.string.coins_how_to_get_code)
        secondary.visibility = View.VISIBLE
        secondary.setText(R.string.coins_share)
        // Starts whatever share intent the ViewModel builds.
        secondary.setOnClickListener { startActivity(vm.createShareIntent()) }
        // Runs in the dialog's lifecycle scope and shows only the first element of the pair that
        // loadInstructions returns.
        lifecycleScope.launch { text.text = vm.loadInstructions().first }
    }
}
