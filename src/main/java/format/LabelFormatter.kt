package format

import com.tornero.altezo.official.R
import util.ResourceUtils

/** The texts of the coins products. */
object LabelFormatter {

    val labels: LabelFormatter get() = this

    /** "7 days VIP for 100 coins"; -1 days is forever. */
    fun label(days: Long, price: Long): String = ResourceUtils.getString(
        R.string.coins_product_label,
        if (days == -1L) RewardFormatter.foreverLabel() else "$days ${RewardFormatter.dayUnit(days)}",
        price
    )

    fun redeemTip(): String = ResourceUtils.getString(R.string.coins_redeem_tip)

    fun typeLabel(isSuper: Boolean): String = if (isSuper) "SVIP" else "VIP"
}
