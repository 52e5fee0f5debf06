package com.altezo.official.module.feedback_impl.page.report.copyright

import android.content.Context
import android.content.Intent
import android.os.Bundle
import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.ad.ad_interface.AdCallback
import com.altezo.official.base_impl.ActivityCallback
import com.altezo.official.base_impl.mvvm.MVVMActivity
import com.altezo.official.buried_point_interface.transmit.BuriedPointTransmitFactory
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.tornero.altezo.official.R
import java.io.Serializable

class ReportDetailActivity: MVVMActivity<ReportDetailViewModel>(), AdCallback, ActivityCallback {

    override fun createMainViewModel(): MainViewModel {
        return obtainReportModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in effect when the views are inflated.
        setTheme(R.style.ku)
        super.onCreate(savedInstanceState)
    }


    fun obtainReportModel(): ReportDetailViewModel {
        return obtain(ReportDetailViewModel::class.java).apply {
            // Every lateinit field is assigned here, because the view model reads them without
            // checking.
            contentType = intent.getStringExtra("key_content_type") ?: ""
            contentUrl = intent.getStringExtra("key_content_url") ?: ""
            contentId = intent.getStringExtra("key_content_id") ?: ""
            contentTitle = intent.getStringExtra("key_content_title") ?: ""
            contentThumbnailUrl = intent.getStringExtra("key_thumbnail_url") ?: ""
            // Only the fallback transmit gets from "content_report"; a transmit taken from the
            // intent is kept unchanged.
            transmit = BuriedPointTransmitFactory.fromIntent(intent) ?: BuriedPointTransmitFactory.create("unknown").also {
                it.setFrom("content_report")
            }
        }
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.ax, 145)
    }

    companion object Launcher {

        fun start(
            context: Context,
            url: String,
            id: String,
            title: String,
            thumbnailUrl: String,
            contentType: String,
            transmit: IBuriedPointTransmit
        ) {
            val intent = Intent(context, ReportDetailActivity::class.java).apply {
                putExtra("key_content_url", url)
                putExtra("key_content_id", id)
                putExtra("key_content_title", title)
                putExtra("key_thumbnail_url", thumbnailUrl)
                putExtra("key_content_type", contentType)
                // The cast selects the Serializable putExtra overload, and it throws if the
                // transmit implementation is not Serializable.
                putExtra("data_buried_point_params", transmit as Serializable)
            }
            context.startActivity(intent)
        }
    }
}
