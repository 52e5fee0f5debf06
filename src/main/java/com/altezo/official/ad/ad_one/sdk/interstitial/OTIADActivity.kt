/*
 * Full-screen activity that shows an interstitial ad taken from AdCache. launch puts the
 * impression id, countdown, ad unit, request id and orientation flag into the intent, and onCreate
 * reads them back under the same keys. onCreate then looks up the ad, gathers the layout's views
 * into BaseAdItem.AdViews and passes them with the ad to the controller's show. The back key works
 * only once the controller's canClose returns true. onDestroy releases the controller.
 */
package com.altezo.official.ad.ad_one.sdk.interstitial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.altezo.official.ad.ad_one.sdk.ui.AdFeedbackView
import com.altezo.official.ad.ad_one.sdk.ui.AdIconSpan
import com.tornero.altezo.official.R

/**
 * Shows the interstitial ad cached under the impression id passed in the intent.
 */
class OTIADActivity : AppCompatActivity(R.layout.ae) {
    /**
     * One controller per activity instance, used for show, canClose and release.
     */
    private val adController = BaseAdItem()

    companion object {
        /**
         * 启动方法
         */
        fun launch(
            context: Context,
            impId: String,
            taskCountdown: Int,
            adUnit: String,
            adReqId: String,
            portrait: Boolean
        ) {
            context.startActivity(
                Intent(context, OTIADActivity::class.java)
                    .putExtra("extra_ad_imp_id", impId)
                    .putExtra("ad_fullscreen_task_countdown", taskCountdown)
                    .putExtra("extra_ad_unit_id", adUnit)
                    .putExtra("extra_ad_req_id", adReqId)
                    .putExtra("show_portrait", portrait)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The portrait layout replaces the one given to the constructor, and it must be set before
        // the findViewById calls below.
        val portrait = intent?.getBooleanExtra("show_portrait", false)
        if (portrait == true) {
            setContentView(R.layout.am)
        }

        // With no impression id there is nothing to look up, so the activity closes before binding
        // any view.
        val impId = intent?.getStringExtra("extra_ad_imp_id") ?: run {
            finish()
            return
        }
        val adUnit = intent?.getStringExtra("extra_ad_unit_id")
        val adReqId = intent?.getStringExtra("extra_ad_req_id")
        // The countdown falls back to 3 when the extra is absent.
        val taskCountdown = intent?.getIntExtra("ad_fullscreen_task_countdown", 3) ?: 3

        // An impression id with no cached ad also ends the activity at once.
        val baseAd = AdCache.find(impId) ?: run {
            finish()
            return
        }
        val view = BaseAdItem.AdViews().apply {
            setCloseLayout(findViewById(R.id.flClose))
            setCloseImage(findViewById(R.id.ivClose))
            setMediaImage(findViewById(R.id.ivMedia))
            setIconImage(findViewById(R.id.ivIcon))
            setDescView(findViewById(R.id.tvDes))
            setSecondView(findViewById(R.id.tvSecond))
            setTitleView(findViewById(R.id.tvTitle))
            setButtonView(findViewById(R.id.btn))
            setBlurBgView(findViewById(R.id.blurBgImage))
        }
        // A missing ad unit or request id reaches the feedback view as an empty string.
        findViewById<RelativeLayout>(R.id.ad_choice_layout)
            .addView(
                AdFeedbackView.create(
                    this@OTIADActivity,
                    adUnit.orEmpty(),
                    adReqId.orEmpty()
                )
            )
        // 执行展示并将广告view的集合传进去即可
        adController.show(view, this@OTIADActivity, impId, adCycleStrategy = 0, taskCountdown, baseAd, portrait == true)


        // Two leading spaces: the span below covers only index 0, so the icon replaces the first
        // space and the second space keeps a gap before the title.
        val ellipText = "  ${baseAd.title}"
        val s = SpannableString(ellipText)
        s.setSpan(AdIconSpan(this@OTIADActivity, R.drawable.apv), 0, 1, 18)
        // Runs after show, so this spanned text replaces any text set on tvTitle during that call.
        findViewById<TextView>(R.id.tvTitle)?.apply {
            text = s
        }
    }

    /**
     * A back press is dropped while canClose is false, so the user cannot leave before the
     * controller allows it.
     */
    override fun onBackPressed() {
        if (adController.canClose()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adController.release()
    }

}
