/*
 * A toast-style frame view that inflates a data-bound layout, fills in the given text and a button
 * string, and starts a tracker when it is built. `show()` launches a main-dispatcher coroutine
 * that passes this view, its text and a `DurationProvider` duration to `ToastController`.
 * `dismiss()` cancels that coroutine and asks the controller to remove this view. Tapping the
 * action view dismisses the toast, reports "detail" to `CoinsIndex` and records a click on the
 * tracker.
 */
package com.altezo.official.module.fission_impl.coins.guide

import tracking.BuriedPointTracker
import databinding.CoinsDetailToastBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.fission_impl.coins.CoinsIndex
import com.tornero.altezo.official.R
import config.DurationProvider
import toast.ToastController
import util.ResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CoinsDetailToastView(
    val toastText: String,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    transmit: IBuriedPointTransmit? = null
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Holds the coroutine from the latest `show()`. It is null until `show()` runs, and a second
     * `show()` overwrites it, so `dismiss()` can cancel only the newest one.
     */
    private var toastJob: Job? = null

    init {
        val binding = DataBindingUtil.inflate<CoinsDetailToastBinding>(
            LayoutInflater.from(context),
            R.layout.wj, this, true
        )

        binding.toastText = toastText
        binding.buttonText = ResourceUtils.string(R.string.k1)

        // Started once, in the constructor and before any tap; the click listener below captures
        // this same instance.
        val coinsTracker = BuriedPointTracker("detail", transmit).also { it.start() }

        binding.actionView.setOnClickListener {
            // The toast is dismissed before the report and the tracker click, so it leaves the
            // controller even if those later calls fail.
            dismiss()
            CoinsIndex.instance.report(context, "detail")
            coinsTracker.click()
        }
    }

    fun show() {
        // `GlobalScope` binds the launch to no lifecycle, so it runs until it completes or
        // `dismiss()` cancels it.
        toastJob = GlobalScope.launch(Dispatchers.Main) {
            ToastController
                .instance()
                .show(
                    toastText,
                    this@CoinsDetailToastView,
                    DurationProvider().duration()
                )
        }
    }

    fun dismiss() {
        // Cancelling covers a `show()` whose coroutine has not yet reached the controller; the
        // controller's `dismiss` is called either way.
        toastJob?.cancel()
        ToastController.instance().dismiss(this)
    }

}
