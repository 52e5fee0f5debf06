/*
 * Runs a redeem in two dialogs. The confirm dialog takes the product as JSON and shows its label
 * and tip. Confirming calls the ViewModel's `onCancel`. A true `loadingShown` reports a short
 * balance, and each `resultFlow` emission opens the result dialog with the success flag and the
 * product re-serialized by Gson. The result dialog sets its header from the VIP type, the days and
 * the success flag. After a success it asks the coins pages to reload. Its positive button leads
 * to the feature reminder after a success or back to the Redeem tab after a failure, and closes in
 * both cases.
 */
package com.altezo.official.module.fission_impl.coins.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.altezo.official.module.fission_impl.coins.CoinsIndex
import com.altezo.official.module.fission_impl.coins.CoinsRetryEvent
import com.altezo.official.module.fission_impl.coins.widget.redeem.VIPRedeemDialogHeader
import com.altezo.official.module.fission_impl.coins.widget.redeem.VIPRedeemWidget
import com.google.gson.Gson
import com.tornero.altezo.official.R
import kotlinx.coroutines.launch
import repository.EventBus

/** Asks to confirm a redeem; confirming redeems on the coins server, then shows the result. */
class CoinsRedeemConfirmDialog : DialogFragment() {

    companion object {
        /**
         * The product travels as a JSON string under redeem_product, which the result dialog also
         * uses.
         */
        fun newInstance(productJson: String) = CoinsRedeemConfirmDialog().apply {
            arguments = bundleOf("redeem_product" to productJson)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vm = ViewModelProvider(this)[CoinsRedeemConfirmDialogViewModel::class.java]
        val view = inflater.inflate(R.layout.d7, container, false)
        val tip = view.findViewById<TextView>(R.id.redeem_tip)
        val confirm = view.findViewById<Button>(R.id.redeem_confirm)
        view.findViewById<TextView>(R.id.redeem_label).text = vm.productLabel
        tip.text = vm.redeemTip
        view.findViewById<View>(R.id.redeem_cancel).setOnClickListener { dismiss() }
        // The confirm button runs the ViewModel's confirm action, named onCancel.
        confirm.setOnClickListener { vm.onCancel() }
        // Disabled only while isLoading is true; null counts as not loading.
        vm.isLoading.observe(viewLifecycleOwner) { confirm.isEnabled = it != true }
        // The balance is short: the dialog says so and stays.
        vm.loadingShown.observe(viewLifecycleOwner) { if (it == true) tip.setText(R.string.coins_balance_not_enough) }
        // Collection stops with the view's lifecycle, so a result is never shown after the view is
        // gone.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.resultFlow.collect { (success, product) ->
                CoinsRedeemResultDialog.newInstance(success, Gson().toJson(product)).show(parentFragmentManager, "redeem_result")
                // The confirm dialog closes only once the result dialog has been shown.
                dismiss()
            }
        }
        return view
    }
}

/** The result of a redeem: the days gained and the new total, or the failure with Retry. */
class CoinsRedeemResultDialog : DialogFragment() {

    companion object {
        /**
         * Both values come back through the arguments bundle, under redeem_result and
         * redeem_product.
         */
        fun newInstance(success: Boolean, productJson: String) = CoinsRedeemResultDialog().apply {
            arguments = bundleOf("redeem_result" to success, "redeem_product" to productJson)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this dialog, so its values hold across a rotation of the same dialog.
        val vm = ViewModelProvider(this)[CoinsRedeemResultDialogViewModel::class.java]
        // The account changed: the coins pages load it again.
        if (vm.isRedeemSuccess && savedInstanceState == null) EventBus.events().tryEmit(CoinsRetryEvent("redeem_result"))
        // The header gets the VIP type and the days first, and then the success or failure state.
        val view = inflater.inflate(R.layout.dx, container, false)
        view.findViewById<VIPRedeemDialogHeader>(R.id.result_header).let {
            VIPRedeemWidget.applyRedeemState(it, vm.isSuper, vm.redeemDays)
            VIPRedeemDialogHeader.applyRedeemSuccess(it, vm.isRedeemSuccess)
        }
        view.findViewById<TextView>(R.id.result_title).text = vm.dialogTitle
        view.findViewById<TextView>(R.id.result_content).text = vm.dialogContent
        // A missing notice shows as an empty text.
        view.findViewById<TextView>(R.id.result_notice).text = vm.rewardNotice.orEmpty()
        view.findViewById<Button>(R.id.result_positive).apply {
            text = vm.positiveBtTitle
            setOnClickListener {
                // A failed redeem is tried again from the Redeem tab.
                if (!vm.isRedeemSuccess) CoinsIndex.open(requireContext(), CoinsIndex.Indexes.COINS_REDEEM_INDEX, "redeem_result")
                // What the VIP days bring.
                else CoinsNewFeatureReminderDialog().show(parentFragmentManager, "new_feature")
                // Runs after either branch, so the result dialog always closes on a positive tap.
                dismiss()
            }
        }
        view.findViewById<Button>(R.id.result_negative).apply {
            text = vm.negativeBtTitle
            // An empty negative title hides the button instead of showing a blank one.
            visibility = if (vm.negativeBtTitle.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { dismiss() }
        }
        return view
    }
}
