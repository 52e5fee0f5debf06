package header

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.tornero.altezo.official.R

/**
 * Shows a list page's header in its views (page_back, page_title, page_menu): the navigation icon
 * closes the page with [onBack]; the menu, shown while the page gives it an icon, does what the
 * page says.
 */
fun View.bindPageHeader(owner: LifecycleOwner, ui: PlaylistHeaderUi, onBack: () -> Unit) {
    val back = findViewById<ImageView>(R.id.page_back)
    val menu = findViewById<ImageView>(R.id.page_menu)
    back.setOnClickListener { onBack() }
    ui.getNavigationIcon().observe(owner) { back.setImageResource(context.themeDrawable(it)) }
    ui.getTitle().observe(owner) { findViewById<TextView>(R.id.page_title).text = it }
    ui.getMenuIcon().observe(owner) { attr ->
        menu.visibility = if (attr == 0) View.GONE else View.VISIBLE
        if (attr != 0) menu.setImageResource(context.themeDrawable(attr))
    }
    menu.setOnClickListener { ui.getMenuClick().value?.invoke(it) }
}

/** The drawable the theme gives [attr], or 0. */
fun android.content.Context.themeDrawable(attr: Int): Int {
    val value = TypedValue()
    return if (attr != 0 && theme.resolveAttribute(attr, value, true)) value.resourceId else 0
}

/** The colour the theme gives [attr]. */
fun android.content.Context.themeColor(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) androidx.core.content.ContextCompat.getColor(this, value.resourceId) else value.data
}
