/*
 * A check row inflated from a layout that pairs a radio icon with a text label. setCheck keeps the
 * checked flag and the icon in step. index and other are plain fields that nothing here reads.
 */
package com.altezo.official.ad.ad_one.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.tornero.altezo.official.R

class AdFeedbackCheckItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable because findViewById returns null when the inflated layout lacks the id.
     */
    private val iconView: ImageView?
    private val textView: TextView?

    var index = 0
    var other: Boolean = false
    var checked: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.f3, this, true)
        iconView = findViewById(R.id.iv_radio)
        textView = findViewById(R.id.tv_check)
    }

    fun setText(resId: Int) {
        textView?.setText(resId)
    }

    fun getText() = textView?.text?.toString()

    /**
     * Assigning checked directly leaves the icon unchanged. This method updates both.
     */
    fun setCheck(checked: Boolean) {
        this.checked = checked
        val resId = if (checked) R.drawable.alg else R.drawable.als
        iconView?.setImageResource(resId)
    }

}
