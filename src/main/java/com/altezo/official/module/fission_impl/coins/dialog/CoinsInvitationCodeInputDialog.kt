/*
 * Lets the user type an invitation code. Confirm copies the text into the ViewModel and calls
 * `onCancel`, which acts on it. `loading` disables the button while a request runs. When
 * `loadingShown` turns true, the live session decides the result: with an inviter set, the success
 * dialog shows the invite task's reward and this dialog closes; with none, an error is shown.
 */
package com.altezo.official.module.fission_impl.coins.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.tornero.altezo.official.R
import repository.SessionHolder

/** Enter an invitation code: it is sent to the coins server, which accepts it or refuses it. */
class CoinsInvitationCodeInputDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vm = ViewModelProvider(this)[CoinsInvitationCodeInputDialogViewModel::class.java]
        val view = inflater.inflate(R.layout.dialog_coins_invitation_code_enter, container, false)
        val input = view.findViewById<EditText>(R.id.code_input)
        val result = view.findViewById<TextView>(R.id.code_result)
        val confirm = view.findViewById<Button>(R.id.code_confirm)
        confirm.setOnClickListener {
            // The text must be stored before onCancel, which reads codeInput.
            vm.codeInput.value = input.text.toString()
            vm.onCancel()
        }
        // A null value counts as not loading, which leaves the button enabled.
        vm.loading.observe(viewLifecycleOwner) { confirm.isEnabled = it != true }
        // The server answered: an accepted code is now the account's inviter.
        vm.loadingShown.observe(viewLifecycleOwner) { shown ->
            if (shown != true) return@observe
            // Still no inviter after the answer means the code was refused, and the dialog stays
            // open to retry.
            if (SessionHolder.session.value?.invitedBy == null) return@observe result.setText(R.string.coins_code_invalid)
            // The reward shown is the amount of the first coin task whose source is input_invite.
            CoinsInvitedSuccessfullyDialog.newInstance(repository.CoinRepository.coinTasks().value.first { it.source == "input_invite" }.amount).show(parentFragmentManager, "invited")
            // This dialog closes only after the success dialog was shown on the same fragment
            // manager.
            dismiss()
        }
        return view
    }
}
