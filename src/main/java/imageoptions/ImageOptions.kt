package imageoptions

import com.bumptech.glide.request.RequestOptions

/** How a picture is loaded: Glide's request options, a circle crop for an avatar. */
class ImageOptions(val circle: Boolean = true) {
    fun toRequestOptions(): RequestOptions = if (circle) RequestOptions.circleCropTransform() else RequestOptions()
}
