package adutil

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an ad's image (an address, a Uri or a drawable) into a view. */
object ImageLoader {
    @JvmStatic
    fun load(view: ImageView?, image: Any?) {
        if (view == null || image == null) return
        view.visibility = ImageView.VISIBLE
        Glide.with(view.context.applicationContext).load(image).into(view)
    }
}
