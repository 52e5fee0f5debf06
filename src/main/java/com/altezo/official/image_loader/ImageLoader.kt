package com.altezo.official.image_loader

import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.tornero.altezo.official.R

/** Loads pictures into views with Glide. */
object ImageLoader {
    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)
}

/** Ties the pictures of a page's views to the page: its views are not recycled ones. */
object ImageLoaderBinder {
    @JvmStatic
    fun bind(view: View, owner: Fragment) = view.setTag(R.id.image_loader_recycled, false)
}
