package imagedata

import com.bumptech.glide.request.RequestOptions
import imageoptions.ImageOptions

/** A picture a view loads: its kind, its address and its options; kept on the view. */
class ImageLoadData(val type: Int, val url: String?, val placeholder: Any?, val error: Any?, val imageOptions: ImageOptions) {
    val options: RequestOptions? get() = imageOptions.toRequestOptions()

    fun requestOptions(): RequestOptions? = options
}
