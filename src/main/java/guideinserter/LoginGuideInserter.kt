package guideinserter

import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.module.account_interface.AccountHolder
import com.altezo.official.page.list_business_impl.item.LoginGuideItem
import com.xwray.groupie.Item

/** Puts the sign-in guide into a signed-out user's feed. */
object LoginGuideInserter {

    /** The guide goes after this many rows. */
    private const val GUIDE_ROW = 2

    fun insert(items: List<Item>, byUser: Boolean): List<Item> {
        if (AccountHolder.isLoggedIn() || items.isEmpty()) return items
        return items.toMutableList().apply { add(minOf(GUIDE_ROW, size), LoginGuideItem(BuriedPointTransmitFactory.create("login_guide"))) }
    }
}
