package com.altezo.official.module.fission_impl.coins

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tornero.altezo.official.R

/** The Coins tab's page: the tab's button opens the coins center (CoinsActivity); a tap here opens it again. */
class CoinsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setText(R.string.tab_coins)
            setOnClickListener { CoinsIndex.report(context, "tab_page") }
        }
}
