/*
 * Builds a toast-style coin-receive view, sends its show event as soon as it is constructed, and
 * lets its action button close it and open the coins task index. show() hands the view to the
 * shared ToastController from a main-thread coroutine and keeps that job. This lets dismiss()
 * cancel a show that has not started yet before it asks the controller to remove this view.
 */
package com.altezo.official.module.fission_impl.coins.guide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.fission_impl.coins.CoinsIndex
import com.tornero.altezo.official.R
import databinding.CoinsReceiveToastBinding
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import config.DurationProvider
import toast.ToastController
import tracking.BuriedPointTracker as BuriedPointReporter
import util.ResourceUtils

class CoinsReceiveToastView(
    val toastText: String,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    iBuriedPointTransmit: IBuriedPointTransmit? = null,
    @DrawableRes
    drawableId: Int? = null,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set by show(); dismiss() cancels it, which stops the launched show if it has not run yet.
     */
    private var toastJob: Job? = null

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout; the
        // cast expects the layout's generated binding to be CoinsReceiveToastBinding.
        val bindings = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.wj,
            this, true
        ) as CoinsReceiveToastBinding
        bindings.toastText = toastText
        bindings.actionText = ResourceUtils.getString(R.string.k7)
        val buriedPointReporter =
            BuriedPointReporter("points_receive", iBuriedPointTransmit)
        // The show event is sent once for each constructed view, not in show(), so a view built
        // but never shown is still counted.
        buriedPointReporter.reportShow()
        bindings.actionView.setOnClickListener {
            // Dismissing first takes the toast off screen before navigating; the same
            // "points_receive" source tags both the opened index and the click event.
            dismiss()
            CoinsIndex.open(context, CoinsIndex.Indexes.COINS_TASK_INDEX, "points_receive")
            buriedPointReporter.reportClick()
        }
        // The image appears only for a non-null drawable id; otherwise ivToast keeps the
        // visibility its layout gives it.
        drawableId?.let {
            bindings.ivToast.setImageDrawable(ImageLoader.load(context, drawableId))
            bindings.ivToast.visibility = View.VISIBLE
        }
    }


    fun show() {
        this.toastJob = GlobalScope.launch(Dispatchers.Main) {
            val toastController = ToastController.getInstance()
            toastController.show(
                content = toastText,
                displayView = this@CoinsReceiveToastView,
                timeMillis = DurationProvider().duration(),
            )
        }
    }

    fun dismiss() {
        toastJob?.cancel()
        ToastController.getInstance().dismiss(this)
    }
}
