package app.explore3

import android.view.View
import androidx.core.content.ContextCompat

/** The colour of the resource [colorRes], resolved against the view's context and theme. */
fun getThemeColorAttr(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

/** The colour of the resource [colorRes], resolved against this view's context and theme. */
@JvmName("getViewThemeColorAttr")
fun View.getThemeColorAttr(colorRes: Int): Int = getThemeColorAttr(this, colorRes)
