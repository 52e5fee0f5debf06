package uploader

import addata.BaseAdItem
import adserver.AdServer

/** The ad cards the feedback menu offers: the ad layer's "more apps" house ads. */
class PicUploader {

    companion object {
        fun adItems(): List<BaseAdItem> =
            AdServer.request(mapOf("unitid" to "house_more_apps")).map { BaseAdItem(it.title.orEmpty(), it.desc.orEmpty(), it.link) }
    }
}
