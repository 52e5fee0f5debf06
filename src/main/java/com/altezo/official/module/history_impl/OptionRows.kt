package com.altezo.official.module.history_impl

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tornero.altezo.official.R

/** Shows [options] as the rows of an options sheet; a tap on one hands it to [onClick]. */
internal fun LinearLayout.showOptions(options: List<LocalRecentOption>?, onClick: (View, LocalRecentOption) -> Unit) {
    removeAllViews()
    options?.forEach { option ->
        val row = LayoutInflater.from(context).inflate(R.layout.layout_history_option_item, this, false) as TextView
        row.setText(option.titleRes)
        row.setOnClickListener { onClick(it, option) }
        addView(row)
    }
}
