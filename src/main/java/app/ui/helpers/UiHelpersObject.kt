package app.ui.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The shared helpers the code calls as UiHelpers.*: string building and resource lookups. (The
 * file UiHelpers.kt beside it holds more helpers as top-level functions.)
 */
object UiHelpers {
    /** Appends value, then suffix, and returns the whole text (the number comes last in the arguments). */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, suffix: String, value: Int): String = builder.append(value).append(suffix).toString()

    /** Appends value, then suffix, and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: String?, suffix: String): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun getColorRes(colorRes: Int, fragment: Fragment): Int = fragment.requireContext().getColor(colorRes)

    @JvmStatic
    fun getDimensionPx(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable = ContextCompat.getDrawable(context, id)!!
}
