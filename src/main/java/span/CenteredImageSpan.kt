package span

import android.content.Context
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

/** A picture in a text, centred on its line. */
class CenteredImageSpan(context: Context, drawableRes: Int) : ImageSpan(context, drawableRes, DynamicDrawableSpan.ALIGN_CENTER)
