/*
 * Shows a VIP redemption card in a dialog header and adds a success or failure state on top of
 * VIPRedeemWidget. The base constructor inflates the layout through createBinding and draws the
 * default state, so these overrides run before this class's own initializers, when redeemSuccess
 * still reads false. Callers later change the state through applyRedeemSuccess, which redraws the
 * background, the text colors and both day views from redeemSuccess, isSuper and redeemDay.
 */
package com.altezo.official.module.fission_impl.coins.widget.redeem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import autosize.AutoSizeUtils
import bindings.VipRedeemDialogHeaderBinding
import com.tornero.altezo.official.R
import util.ResourceUtils

/**
 * A view that displays a VIP redemption card in the dialog header.
 *
 */
class VIPRedeemDialogHeader(
    context: Context,
    attributeSet: AttributeSet,
) : VIPRedeemWidget<VipRedeemDialogHeaderBinding>(context, attributeSet) {

    init {
        // The rotation comes from a resource value.
        rotation = rotationDegree
    }

    private var redeemSuccess: Boolean = false

    override fun createBinding(): VipRedeemDialogHeaderBinding = initBinding()

    /**
     * Set whether the redemption was successful
     *
     * @param redeemSuccess true for success, false for failure
     */
    private fun setRedeemSuccess(redeemSuccess: Boolean) {
        // The background, text colors and day views are redrawn here.
        this.redeemSuccess = redeemSuccess
        // Reapplied here because the background depends on redeemSuccess, and setSupper alone
        // would keep the old choice.
        getRedeemImageView()?.setImageResource(getVIPBackgroundDrawable())
        updateTextColors()
        // Refresh the day views after the state changes.
        setVIPRedeemDay(redeemDay)
    }

    private fun initBinding(): VipRedeemDialogHeaderBinding {
        val binding: VipRedeemDialogHeaderBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(context),
                R.layout.vip_redeem_dialog_header,
                this,
                true
            )
        return binding
    }

    override fun getRedeemImageView(): AppCompatImageView? {
        return binding?.vipBgIv
    }

    /**
     * Four cases: failure picks one of two failure drawables by isSuper, and success picks the
     * summary drawable, with a black variant when not super.
     */
    override fun getVIPBackgroundDrawable(): Int {
        return if (!redeemSuccess) {
            if (isSuper) {
                R.drawable.bg_vip_dialog_failed_horizontal
            } else {
                R.drawable.bg_vip_dialog_fail_horizontal
            }
        } else {
            if (isSuper) {
                R.drawable.bg_vip_dialog_summary_horizontal
            } else {
                R.drawable.bg_vip_dialog_summary_horizontal_black
            }
        }
    }

    override fun updateDayViews() {
        binding?.vipDaysTv?.let {
            // Any redeemDay of 1 or more is a day count, and 0 or below means lifetime; for
            // example 30 shows "30" at a fixed 38sp, with auto-size turned off first so the fixed
            // size holds.
            if (redeemDay >= 1L) {
                // day
                it.text = redeemDay.toString()
                TextViewCompat.setAutoSizeTextTypeWithDefaults(it, 0)
                it.textSize = getNormalTextSize()
            } else {
                // lifetime
                it.text = ResourceUtils.getString(R.string.redeem_lifetime)
                // The lifetime text is handed to AutoSizeUtils with 12, the 22 from
                // getLifeTimeTextSize and 1, instead of a fixed size.
                AutoSizeUtils.setUniformAutoSize(it, 12, getLifeTimeTextSize().toInt(), 1)
            }
        }
        binding?.vipDaysDayTv?.let {
            // Same threshold as above, so getRedeemDayLabel never returns null here: 1 gives the
            // singular label and 2 or more the plural, wrapped in dashes, while lifetime hides the
            // label with GONE.
            if (redeemDay >= 1L) {
                // [ - day(s) - ]
                it.text = "-${getRedeemDayLabel(redeemDay)}-"
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    override fun updateTextColors() {
        val textColor = ResourceUtils.getColor(getTextColorRes(isSuper))
        binding?.vipDaysTv?.setTextColor(textColor)
        binding?.vipDaysDayTv?.setTextColor(textColor)
    }

    /**
     * text color, calculated with redeemSuccess and the super state
     */
    private fun getTextColorRes(isSuper: Boolean): Int {
        // Failure uses one color whatever isSuper is; only success tells super from normal.
        return if (!this.redeemSuccess) {
            R.color.c_FF282828
        } else if (isSuper) {
            R.color.c_FFA41618
        } else {
            R.color.c_FFFFE3BA
        }
    }

    /**
     * text size for lifetime
     */
    private fun getLifeTimeTextSize(): Float {
        return 22f
    }

    /**
     * text size for x days
     */
    private fun getNormalTextSize(): Float {
        return 38f
    }

    companion object {

        /**
         * Read once when the class is initialized and shared by every header, while
         * VipRedeemCardView reads the same resource for each instance.
         */
        private val rotationDegree: Float = ResourceUtils.getIntegerAsFloat(R.integer.redeem_rotation)

        @JvmStatic
        fun applyRedeemSuccess(view: VIPRedeemDialogHeader, redeemSuccess: Boolean) {
            // The only way to set redeemSuccess from outside, since setRedeemSuccess is private;
            // @JvmStatic exposes it to Java as a static method.
            view.setRedeemSuccess(redeemSuccess)
        }
    }
}
