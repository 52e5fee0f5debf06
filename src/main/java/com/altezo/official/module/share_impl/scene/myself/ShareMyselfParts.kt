package com.altezo.official.module.share_impl.scene.myself

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import aur.AppHolder
import com.altezo.official.buried_point_interface.transmit.IBuriedPointTransmit
import com.tornero.altezo.official.R
import java.io.File
import sharedata.ShareConfig
import sharedata.ShareSource

/** What the app's share sheet shows and does, beside its spec and banner. */
interface ShareMyselfContract {
    val loadingState: MutableLiveData<Boolean>
    val dismissState: MutableLiveData<Boolean>
    /** The state the sheet's visibility follows. */
    var visibilityState: MutableLiveData<Boolean>
    /** The titles of the sheet's pages. */
    val shareItems: MutableLiveData<List<String>>
    val shareConfig: ShareConfig
    val title: String
    val shareUri: Uri
    val shareSource: ShareSource
    val buriedPointTransmit: IBuriedPointTransmit?
}

/** The app's share sheet's data: its pages' titles, and its banner as a picture file. */
class ShareMyselfDataSource {

    fun buildItems(): List<String> = AppHolder.getContext().let { listOf(it.getString(R.string.share_tab_link), it.getString(R.string.share_tab_apk)) }

    /** Draws [banner] into a PNG in the app's cache and gives its address. */
    fun buildUri(banner: View): Uri {
        val bitmap = Bitmap.createBitmap(banner.width.coerceAtLeast(1), banner.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        banner.draw(Canvas(bitmap))
        val file = File(File(AppHolder.getContext().cacheDir, "share").apply { mkdirs() }, "banner.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}
