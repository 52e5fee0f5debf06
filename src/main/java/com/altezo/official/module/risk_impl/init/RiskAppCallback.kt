package com.altezo.official.module.risk_impl.init

import android.app.Application
import appcallback.AppCallback
import com.altezo.official.config_impl.init.ConfigInitializer
import com.altezo.official.config_interface.ConfigHolder
import com.altezo.official.module.risk_interface.RiskManager
import org.json.JSONObject

/**
 * The risk module's app callback: the app runs in the risk mode the remote config's "risk"
 * section names ("mode"), read each time that section loads; normal when it names none.
 */
class RiskAppCallback : AppCallback {

    override fun onAppCreated(app: Application) {
        ConfigHolder.Instance.getManager().register("risk", "mode") { _, _ -> apply() }
        apply()
    }

    private fun apply() {
        val mode = ConfigInitializer.getSection("risk")?.let { runCatching { JSONObject(it).optString("mode") }.getOrNull() }
        if (!mode.isNullOrEmpty()) RiskManager.instance.setMode(mode)
    }
}
