/*
 * Builds the Redeem tab's list as groupie rows: one balance row first, then one product row per
 * product in input order, so an empty product list gives the balance alone. The balance row reads
 * the latest session each time it binds. A product row shows the plan's label, and its Redeem
 * button opens a confirm dialog carrying the product.
 */
package mapper

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.altezo.official.module.fission_impl.coins.dialog.CoinsRedeemConfirmDialog
import com.google.gson.Gson
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import com.altezo.official.module.fission_impl.coins.widget.redeem.VIPRedeemWidget
import format.LabelFormatter
import kotlinx.coroutines.CoroutineScope
import purchase.PurchaseList
import repository.SessionHolder
import session.UserSession
import util.ActivityUtils

/** The Redeem tab's rows: the balance, then each product with Redeem (which asks to confirm). */
object CoinsRedeemItemMapper {

    fun map(scope: CoroutineScope, session: UserSession, products: List<PurchaseList>, transmit: IBuriedPointTransmit): List<Item> =
        listOf<Item>(BalanceItem(session)) + products.map { ProductItem(it) }

    /** The balance (as last loaded). */
    class BalanceItem(private val session: UserSession) : Item() {
        override fun getLayout() = R.layout.item_coins_text

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            // The layout's root must be a TextView for this cast to hold.
            val text = viewHolder.itemView as TextView
            // Uses the latest session from SessionHolder when there is one, else the session given
            // at build time.
            text.text = text.context.getString(R.string.coins_balance, (SessionHolder.session.value ?: session).coins)
        }
    }

    class ProductItem(private val product: PurchaseList) : Item() {
        override fun getLayout() = R.layout.kx

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            val view = viewHolder.itemView
            // A product counts as SVIP only when its type name is exactly "SVIP".
            VIPRedeemWidget.applyRedeemState(view.findViewById(R.id.product_card), product.type.name == "SVIP", product.days)
            view.findViewById<TextView>(R.id.product_label).text =
                "${LabelFormatter.labels.label(product.days, product.price)} · ${LabelFormatter.labels.typeLabel(product.type.name == "SVIP")}"
            view.findViewById<TextView>(R.id.product_redeem).setOnClickListener {
                (ActivityUtils.findActivity(view.context) as? FragmentActivity)?.let {
                    // The product crosses to the dialog as a Gson JSON string.
                    CoinsRedeemConfirmDialog.newInstance(Gson().toJson(product)).show(it.supportFragmentManager, "redeem_confirm")
                }
            }
        }
    }
}
