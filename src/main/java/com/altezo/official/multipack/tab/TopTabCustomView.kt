/*
 * Builds one top tab from a HomeTabEntity: it inflates the tab layout into itself, shows the
 * title, shows a red dot when the entity asks for one, and starts unselected. setSelectedState
 * switches between bold text in the selected colour and plain text in the unselected colour;
 * selecting hides the red dot, and deselecting never shows it again.
 */
package com.altezo.official.multipack.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import bindings.LayoutTopTabCustomBinding as TopTabBinding
import com.tornero.altezo.official.R
import themeutil.setTextColorAttr
import hometab.HomeTabEntity

/**
 * 顶部Tab自定义View
 */
class TopTabCustomView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    homeTabEntity: HomeTabEntity
) : FrameLayout(context, attrs, defStyle) {


    /**
     * attachToRoot is true, so the inflated views become children of this FrameLayout.
     */
    val binding: TopTabBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_top_tab_custom,
        this,
        true
    )

    init {

        // Wrap-content LinearLayout params are set up front, so the tab sizes to its title.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        //设置右上角红点
        binding.tvName.text = homeTabEntity.title
        binding.viewRed.visibility = if (homeTabEntity.isShowRedDot) VISIBLE else GONE

        //初始化是否选中
        setSelectedState(false)

    }

    fun setSelectedState(isSelected: Boolean) {
        if (isSelected) {
            binding.viewRed.visibility = GONE
            // Fake bold changes the Paint directly, so the TextView is not redrawn by itself;
            // postInvalidate forces the redraw.
            binding.tvName.paint.isFakeBoldText = true
            binding.tvName.postInvalidate()
            binding.tvName.setTextColorAttr(R.attr.selectedTabTextColor)
        } else {
            binding.tvName.paint.isFakeBoldText = false
            binding.tvName.postInvalidate()
            binding.tvName.setTextColorAttr(R.attr.unselectedTabTextColor)
        }
    }

}
