/*
 * Two groupie rows for coin history entries, ShareLinkHandler for gains and AppConstants for
 * redemptions, sharing one layout and one binder, bindEntry.
 */
package com.altezo.official.module.fission_impl.coins.point_detail

import android.widget.TextView
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import task.CoinHistoryEntry

/** A row of the coins gained. */
class ShareLinkHandler(val entry: CoinHistoryEntry) : Item() {

    override fun getLayout() = R.layout.uf

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = bindEntry(viewHolder, entry)
}

/** A row of the coins redeemed. */
class AppConstants(val entry: CoinHistoryEntry) : Item() {

    override fun getLayout() = R.layout.uf

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = bindEntry(viewHolder, entry)
}

/**
 * Positive amounts get a plus sign, so 5 shows "+5"; zero and negatives show as they are, such as
 * "0" or "-20".
 */
private fun bindEntry(viewHolder: GroupieViewHolder, entry: CoinHistoryEntry) {
    viewHolder.itemView.findViewById<TextView>(R.id.point_title).text = entry.title
    viewHolder.itemView.findViewById<TextView>(R.id.point_amount).text =
        if (entry.amount > 0) "+${entry.amount}" else entry.amount.toString()
}
