/*
 * A frame layout that keeps a super flag and a day count for VIP redemption cards and leaves the
 * drawing to subclass hooks. Construction inflates through createBinding and then pushes the
 * defaults (not super, 1 day) through setSupper and setVIPRedeemDay, so subclass overrides run
 * before the subclass's own initializers. setSupper refreshes only the background and colors,
 * setVIPRedeemDay only the day views, and applyRedeemState calls both in that order.
 */
package com.altezo.official.module.fission_impl.coins.widget.redeem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.tornero.altezo.official.R
import util.ResourceUtils

/**
 * Shared base class for VIP redemption cards.
 */
abstract class VIPRedeemWidget<B : ViewDataBinding>(
    context: Context,
    attributeSet: AttributeSet,
) : FrameLayout(context, attributeSet) {

    protected var isSuper: Boolean = false
    protected var redeemDay: Long = 1L

    /**
     * Declared before the init block, so its null initializer runs first and the result of
     * createBinding is not overwritten.
     */
    protected var binding: B? = null

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = createBinding()
        setSupper(isSuper)
        setVIPRedeemDay(redeemDay)
    }

    fun setSupper(isSuper: Boolean) {
        this.isSuper = isSuper
        getRedeemImageView()?.setImageResource(getVIPBackgroundDrawable())
        updateTextColors()
    }

    /**
     * Set the number of days to redeem for VIP
     *
     * @param days days count
     */
    fun setVIPRedeemDay(days: Long) {
        this.redeemDay = days
        updateDayViews()
    }

    abstract fun createBinding(): B

    abstract fun getRedeemImageView(): ImageView?

    abstract fun getVIPBackgroundDrawable(): Int

    abstract fun updateDayViews()

    abstract fun updateTextColors()

    fun getRedeemDayLabel(days: Long): String? {
        // 1 gives the singular label, anything above 1 the plural, and 0 or negative values give
        // null.
        return when {
            days > 1L -> ResourceUtils.getString(R.string.redeem_days)
            days == 1L -> ResourceUtils.getString(R.string.redeem_day)
            else -> null
        }
    }

    companion object {

        @JvmStatic
        fun applyRedeemState(
            view: VIPRedeemWidget<*>,
            isSuper: Boolean,
            redeemDay: Long,
        ) {
            view.setSupper(isSuper)
            view.setVIPRedeemDay(redeemDay)
        }
    }
}
