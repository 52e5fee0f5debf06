/*
 * Looks up the reward unit strings: the forever label, and the day unit, which is singular only
 * when days is exactly 1.
 */
package format

import com.tornero.altezo.official.R
import util.ResourceUtils

/** Units of the VIP rewards. */
object RewardFormatter {

    fun foreverLabel(): String = ResourceUtils.getString(R.string.coins_forever)

    fun dayUnit(days: Long): String = ResourceUtils.getString(if (days == 1L) R.string.coins_day else R.string.coins_days)
}
