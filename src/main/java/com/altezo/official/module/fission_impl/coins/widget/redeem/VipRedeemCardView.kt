/*
 * Shows a VIP redemption card whose look depends only on the super flag and the day count, with no
 * success state. It gives VIPRedeemWidget the layout, background, colors and text sizes, and the
 * base constructor calls these overrides before this class's init block sets the rotation. Days
 * from 1 up show the number and a dashed day label, and lower values show the lifetime text.
 */
package com.altezo.official.module.fission_impl.coins.widget.redeem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import autosize.AutoSizeUtils
import bindings.VipRedeemCardViewBinding
import com.tornero.altezo.official.R
import util.ResourceUtils

/**
 * A view that displays a VIP redemption card.
 *
 */
class VipRedeemCardView(
    context: Context,
    attributeSet: AttributeSet,
) : VIPRedeemWidget<VipRedeemCardViewBinding>(context, attributeSet) {

    /**
     * Reads the rotation resource on each construction, after the base class has already drawn the
     * default state.
     */
    init {
        // The rotation comes from a resource value.
        rotation = ResourceUtils.getIntegerAsFloat(R.integer.redeem_rotation)
    }

    override fun createBinding(): VipRedeemCardViewBinding = initBinding()

    private fun initBinding(): VipRedeemCardViewBinding {
        val bindingView: VipRedeemCardViewBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(context),
                R.layout.vip_redeem_card_view,
                this,
                true
            )
        return bindingView
    }

    /**
     * image view that shows the background drawable
     */
    override fun getRedeemImageView(): ImageView? = binding?.b()?.findViewById(R.id.redeem_iv)

    /**
     * Super uses bg_vip_fail and normal uses bg_vip_card_dialog; the base calls this again on
     * every setSupper.
     */
    override fun getVIPBackgroundDrawable(): Int {
        return if (isSuper) {
            R.drawable.bg_vip_fail
        } else {
            R.drawable.bg_vip_card_dialog
        }
    }

    override fun updateDayViews() {
        binding?.vipDaysTv?.let {
            // With 7 days the number shows at a fixed 28sp with auto-size off, while 0 or below
            // shows the lifetime text, auto-sized with 12, 17 and 1.
            if (redeemDay >= 1L) {
                // day
                it.text = redeemDay.toString()
                TextViewCompat.setAutoSizeTextTypeWithDefaults(it, 0)
                it.textSize = getNormalTextSize()
            } else {
                // lifetime
                it.text = ResourceUtils.getString(R.string.redeem_lifetime)
                AutoSizeUtils.setUniformAutoSize(it, 12, getLifeTimeTextSize().toInt(), 1)
            }
        }
        binding?.vipDaysDayTv?.let {
            // Hidden with GONE for lifetime, so getRedeemDayLabel is only reached with 1 or more
            // and never yields null here.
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
     * text color, calculated with the super state
     */
    private fun getTextColorRes(isSuper: Boolean): Int {
        return if (isSuper) {
            R.color.c_FFA41618
        } else {
            R.color.c_FFFFE3BA
        }
    }

    /**
     * text size for lifetime
     */
    private fun getLifeTimeTextSize(): Float {
        return 17f
    }

    /**
     * text size for x days
     */
    private fun getNormalTextSize(): Float {
        return 28f
    }
}
