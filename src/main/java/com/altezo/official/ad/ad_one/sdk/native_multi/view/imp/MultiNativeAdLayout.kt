/*
 * Abstract base for native ad views: it looks up its child views once the layout is inflated,
 * checks the ad and its host activity, hands the ad to a subclass's bindAd, then registers itself
 * with the ad. It offers a one-second countdown run by a main-looper Handler, which stops when a
 * touch passes through the layout or the view is detached. For goods lists, it shows the first
 * item right away, then posts a setup that waits for layout before it sizes and wires the
 * ViewPager2 banner and its page callback.
 */
package com.altezo.official.ad.ad_one.sdk.native_multi.view.imp

import adapter.GoodsBannerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.altezo.official.ad.ad_one.sdk.ui.indicatior.IndicatorView
import com.tornero.altezo.official.R
import util.DensityUtils
import goods.GoodsItem
import logging.AppLogger
import nativead.AdFeedbackListener
import nativead.NativeAd
import transformer.BannerPageTransformer
import viewutil.AdViewUtils
import kotlin.math.abs
import kotlin.math.max

/**
 * Every view field is nullable because findViewById gives null when the layout lacks that id, and
 * onFinishInflate only runs when the view is inflated from XML.
 */
abstract class MultiNativeAdLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**原生广告 - 标题*/
    var adHeadLineView: TextView? = null

    /**原生广告 - 描述*/
    var adBodyView: TextView? = null

    /**原生广告 - cta按钮*/
    var adCallToActionView: View? = null

    /**原生广告 - icon*/
    var adIconView: ImageView? = null

    /**原生广告 - 倒计时*/
    var countDownView: TextView? = null

    /**交互区域*/
    var layoutInteractAction: View? = null

    /**交互区域按钮*/
    var adInteractAction: ImageView? = null

    /**原生广告 - 商品 商品售价*/
    var priceView: TextView? = null

    /**原生广告 - 商品 商品售价 折扣*/
    var discountView: TextView? = null

    /**原生广告 - 商品 商品售价 原价*/
    var originPriceView: TextView? = null

    /**原生广告 - Goods Banner*/
    var goodsBanner: ViewPager2? = null

    /**原生广告 - Goods Banner 指示器*/
    var indicatorDot: IndicatorView? = null

    /**原生广告 - Goods List*/
    var adListView: RecyclerView? = null

    /**
     * The countdown is posted and removed through this one Handler, so removeCallbacks on it
     * cancels any tick that is still pending.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**倒计时(单位s)*/
    private var countDownSeconds = 0

    /**倒计时结束回调*/
    private var finishedCallback: (() -> Unit)? = null

    /**
     * Subclasses read these fields in bindAd, so they are only set when the view is inflated from
     * XML before showAd is called.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        adHeadLineView = findViewById(R.id.ad_headline)
        adBodyView = findViewById(R.id.ad_body)
        adCallToActionView = findViewById(R.id.ad_call_to_action)
        adIconView = findViewById(R.id.ad_icon)
        countDownView = findViewById(R.id.ad_count_down)
        adInteractAction = findViewById(R.id.ad_interact_action)
        layoutInteractAction = findViewById(R.id.include_interact_action)
        priceView = findViewById(R.id.ad_goods_price)
        discountView = findViewById(R.id.ad_goods_discount)
        originPriceView = findViewById(R.id.ad_goods_origin_price)
        goodsBanner = findViewById(R.id.ad_goods_banner)
        indicatorDot = findViewById(R.id.ad_goods_indicator)
        adListView = findViewById(R.id.ad_goods_list_view)
    }

    /**
     * Returns false without binding when the ad is null or the activity is destroyed or finishing.
     * If the context is not an Activity, both checks are skipped, because the safe cast gives null
     * and null == true is false. Binding runs before registerView.
     */
    fun showAd(
        ad: NativeAd?,
        countdown: Int?,
        primary: Boolean,
        listener: AdFeedbackListener<NativeAd>?,
    ): Boolean {
        if (ad == null) {
            return false
        }

        val activity = context as? Activity
        if (activity?.isDestroyed == true) {
            return false
        }
        if (activity?.isFinishing == true) {
            return false
        }

        bindAd(ad, countdown, primary, listener)

        ad.registerView(this)
        return true
    }

    abstract fun bindAd(
        ad: NativeAd,
        countdown: Int?,
        primary: Boolean,
        listener: AdFeedbackListener<NativeAd>?,
    )

    /**
     * Any touch that passes through the intercept while the countdown shows stops and hides it,
     * and finishedCallback is not called. Returning the super result leaves normal touch dispatch
     * unchanged.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (countDownView?.visibility == VISIBLE) {
            stopCountDown()
            countDownView?.visibility = GONE
            AppLogger.tag("MultiNativeAdLayout").log("stop count down by touch view")
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * The margin transformer runs before the banner transformer. Padding goes on the internal
     * RecyclerView along the scroll axis and grows by abs(pageMarginPx); for example, paddingStart
     * 240 with a margin of 36 gives 276.
     */
    protected fun setupGoodsBannerTransform(
        viewPager2: ViewPager2,
        paddingStart: Int,
        paddingEnd: Int,
        pageMarginPx: Int
    ) {
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(pageMarginPx))
        compositePageTransformer.addTransformer(BannerPageTransformer())
        viewPager2.setPageTransformer(compositePageTransformer)

        // 获取 RecyclerView 实例（VIewPager2 内部实现）
        val recyclerView = viewPager2.getChildAt(0) as RecyclerView
        // 关键：设置 paddingStart/paddingEnd（提前露出相邻子项，同样适用于 VERTICAL 方向）
        if (viewPager2.orientation == ViewPager2.ORIENTATION_VERTICAL) {
            recyclerView.setPadding(
                viewPager2.paddingStart,
                paddingStart + abs(pageMarginPx),
                viewPager2.paddingEnd,
                paddingEnd + abs(pageMarginPx),
            )
        } else {
            recyclerView.setPadding(
                paddingStart + abs(pageMarginPx),
                viewPager2.paddingTop,
                paddingEnd + abs(pageMarginPx),
                viewPager2.paddingBottom,
            )
        }
        // 关键：禁用 padding 区域裁剪
        recyclerView.clipToPadding = false
    }

    /**
     * An empty list leaves the indicator and banner untouched. The first item is reported at once
     * rather than waiting for a page callback.
     */
    protected fun bindGoodsList(ad: NativeAd, goodsList: List<GoodsItem>) {
        if (goodsList.isEmpty()) {
            return
        }
        indicatorDot?.setupIndicator(goodsList.size, 0)
        onGoodsItemSelected(goodsList[0])

        // 确保布局完成后配置（避免宽度获取错误）
        goodsBanner?.post(GoodsBannerSetup(goodsList, ad))
    }

    /**
     * This hook is called with item 0 from bindGoodsList and then on every page selection.
     */
    open fun onGoodsItemSelected(adGoodsItem: GoodsItem) {
        // to do nothing
    }

    /**开启广告倒计时*/
    protected fun startCountDown(countdown: Int?, finished: () -> Unit) {
        if (countdown == null || countdown <= 0) {
            stopCountDown()
            countDownView?.visibility = GONE
            return
        }
        countDownView?.visibility = VISIBLE
        this.countDownSeconds = countdown
        this.finishedCallback = finished
        // Removing any pending tick before posting keeps a restart from running two chains that
        // would each count down once a second.
        stopCountDown()
        mainHandler.post(countDownRunnable)
    }

    /**
     * Replaces the CTA background with a rectangle in the theme colour, its corners rounded by
     * 2dp, and gives the indicator the same colour.
     */
    protected fun applyTheme() {
        if (adCallToActionView != null) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = DensityUtils.floatDpToPx(2f).toFloat()
            gradientDrawable.setColor(AdViewUtils.getAttrColor(adCallToActionView!!.context, R.attr.adThemeColor))

            adCallToActionView?.background = gradientDrawable
        }

        indicatorDot?.setIndicatorColor(AdViewUtils.getAttrColor(context, R.attr.adThemeColor))
    }

    /**
     * Each tick reschedules itself before it shows the current value and then decrements it. Once
     * the count reaches 0, it stops rescheduling.
     */
    private val countDownRunnable: Runnable = object : Runnable {
        override fun run() {
            if (countDownSeconds > 0) {
                mainHandler.postDelayed(this, 1000)
                countDownView?.text = context.getString(R.string.ad_count_down, countDownSeconds.toString())
                countDownSeconds--
            } else {
                countDownView?.visibility = GONE
                finishedCallback?.invoke()
            }
        }
    }

    /**
     * Only cancels the pending tick; it does not hide the view, reset the seconds or call the
     * callback.
     */
    protected fun stopCountDown() {
        mainHandler.removeCallbacks(countDownRunnable)
    }

    /**
     * Stops ticks from posting after the view leaves the window; finishedCallback is not called.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountDown()
    }

    /**
     * Runs from goodsBanner.post, so the pager's width and height are measured by the time it
     * runs. If goodsBanner is null, it does nothing.
     */
    private inner class GoodsBannerSetup(
        private val goodsList: List<GoodsItem>,
        private val ad: NativeAd
    ) :
        Runnable {
        override fun run() {
            goodsBanner?.let { viewPager ->
                // 1. 基础配置（基于 ViewPager2 宽高动态调整）
                val pageMarginPx = DensityUtils.dpToPx(12)       // 子项间距（12dp，可根据 UI 调整）
                val offscreenPageLimit = 1    // 预加载数量

                // 2. 关键：动态计算 paddingStart/paddingEnd
                // 作用：让 ViewPager2 内部 RecyclerView 的内容区域缩小，露出左右子项一部分
                // 注意：itemWidth 基于当前 ViewPager2 宽度计算，确保适配不同屏幕
                // 两边空白的余量为（宽度 - 高度）/ 2，最少 30dp
                val itemWidth = max(DensityUtils.dpToPx(30), (viewPager.width - viewPager.height) / 2)
                AppLogger.tag("dev-test").log("itemPaddingPx:$itemWidth")
                // The side padding is half of width minus height, and at least 30dp. For example,
                // a 1080x600 pager gives 240, while a pager that is as tall as it is wide, or
                // taller, gets 30dp.
                val paddingSide = itemWidth
                // Forcing horizontal paging means setupGoodsBannerTransform takes its horizontal
                // padding branch here.
                viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

                // 3. 应用多子项展示配置
                setupGoodsBannerTransform(
                    viewPager,
                    paddingStart = paddingSide,
                    paddingEnd = paddingSide,
                    pageMarginPx = pageMarginPx
                )
                viewPager.offscreenPageLimit = offscreenPageLimit

                // A tap on a banner item passes that item to ad.handleClick.
                viewPager.setAdapter(
                    GoodsBannerAdapter(
                        goodsList,
                        { item ->
                            ad.handleClick(viewPager.context, item)
                        }
                    )
                )

                // 4. 指示器适配 ViewPager2（显示当前页位置）
                viewPager.registerOnPageChangeCallback(GoodsPageChangeCallback(viewPager, paddingSide))
            }
        }

        /**
         * Keeps the indicator and onGoodsItemSelected in step with the pager.
         */
        private inner class GoodsPageChangeCallback(
            private val pager: ViewPager2,
            private val padding:Int,
        ) : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The position indexes the same goodsList the adapter was built from, so the item
                // matches the page shown.
                onGoodsItemSelected(goodsList[position])
                indicatorDot?.selectPosition(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPx: Int
            ) {

                indicatorDot?.onPageScrolled(position, positionOffset, positionOffsetPx)
            }
        }
    }
}
