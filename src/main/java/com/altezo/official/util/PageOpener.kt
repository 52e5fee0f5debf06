package com.altezo.official.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.altezo.official.base_impl.init.AppInitializer

/** Opens a module's page over the whole screen of the page in front; back closes it. */
object PageOpener {

    fun open(context: Context?, page: Fragment) {
        var base: Context? = context
        while (base is ContextWrapper && base !is Activity) base = base.baseContext
        val activity = base as? FragmentActivity
            ?: AppInitializer.frontActivity() as? FragmentActivity ?: return
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, page)
            .addToBackStack(null)
            .commit()
    }
}

/** Shows a page's rows in this list, one under another; [onEnd] runs when it is scrolled to its end. */
fun RecyclerView.showGroups(onEnd: (() -> Unit)? = null): GroupAdapter<GroupieViewHolder> {
    layoutManager = LinearLayoutManager(context)
    val groups = GroupAdapter<GroupieViewHolder>()
    adapter = groups
    if (onEnd != null) addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            if (!view.canScrollVertically(1)) onEnd()
        }
    })
    return groups
}
