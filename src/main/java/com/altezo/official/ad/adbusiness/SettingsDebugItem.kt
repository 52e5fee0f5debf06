package com.altezo.official.ad.adbusiness

import android.app.Application
import android.content.Intent
import appinit.AppCallback
import appinit.AppEventListener
import com.altezo.official.ad.adbusiness.test.OTADTActivity

/** The ad module's entry in the debug settings: it opens the ad test page. */
class SettingsDebugItem(private val app: Application) : AppCallback, AppEventListener {

    val title = "Ad test"

    fun open() = app.startActivity(Intent(app, OTADTActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
