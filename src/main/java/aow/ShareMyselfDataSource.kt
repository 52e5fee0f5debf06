package aow

import logging.AppLogger

/** Reports what the Live tab's web page does: pages started and finished, apps opened. */
class ShareMyselfDataSource {
    fun reportPageStart(url: String?) = AppLogger.tag("live_tab").info("start $url")

    fun reportPageFinish(url: String?) = AppLogger.tag("live_tab").info("finish $url")

    fun reportOpenApp(url: String?) = AppLogger.tag("live_tab").info("open app $url")
}
