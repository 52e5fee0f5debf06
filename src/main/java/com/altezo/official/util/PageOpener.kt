package com.altezo.official.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.altezo.official.base_impl.init.AppInitializer

/** Opens a module's page over the whole screen of the page in front; back closes it. */
object PageOpener {

    fun open(context: Context?, page: Fragment) {
        var base: Context? = context
        while (base is ContextWrapper && base !is Activity) base = base.baseContext
        val activity = (base ?: AppInitializer.frontActivity()) as? FragmentActivity ?: return
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, page)
            .addToBackStack(null)
            .commit()
    }
}
