package com.altezo.official.module.fission_impl.coins.point_detail

import android.widget.TextView
import com.tornero.altezo.official.R
import com.xwray.groupie.tv_2
import com.xwray.groupie.vc_2
import task.CoinHistoryEntry

/** A row of the coins gained. */
class ShareLinkHandler(val entry: CoinHistoryEntry) : tv_2() {

    override fun getLayout() = R.layout.uf

    override fun bind(viewHolder: vc_2, position: Int) = bindEntry(viewHolder, entry)
}

/** A row of the coins redeemed. */
class AppConstants(val entry: CoinHistoryEntry) : tv_2() {

    override fun getLayout() = R.layout.uf

    override fun bind(viewHolder: vc_2, position: Int) = bindEntry(viewHolder, entry)
}

private fun bindEntry(viewHolder: vc_2, entry: CoinHistoryEntry) {
    viewHolder.itemView.findViewById<TextView>(R.id.point_title).text = entry.title
    viewHolder.itemView.findViewById<TextView>(R.id.point_amount).text =
        if (entry.amount > 0) "+${entry.amount}" else entry.amount.toString()
}
