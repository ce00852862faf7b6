/*
 * Applies a colour theme to the music player views on whatever thread runs it, using the theme
 * colour held in a shared IntRef and the dominant colour, then sets the cover bitmap and posts a
 * follow-up MultiTask with the same colours.
 */
package app.music.ui

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import app.common.ResourceHelper
import app.explore3.ImageHelper
import app.home.MultiTask
import app.viewbinding.MusicPlayerBinding
import kotlin.jvm.internal.Ref

class ThemeApplyTask(
    @JvmField val views: MusicPlayerBinding,
    @JvmField val theme: Ref.IntRef,
    @JvmField val dominantColor: Int,
    @JvmField val fragment: FilmMusicFragment,
    @JvmField val bitmap: Bitmap?
) : Runnable {
    override fun run() {
        // Top-to-bottom gradient from the theme colour to the dominant colour.
        views.lyricsLayout.background = ImageHelper.createGradientDrawableWithColors(
            0.0f,
            0.0f,
            intArrayOf(theme.element, dominantColor),
            GradientDrawable.Orientation.TOP_BOTTOM,
            51
        )
        views.iconLike.imageTintList = ColorStateList.valueOf(dominantColor)
        // The overlay fades from the dominant colour to what withAlpha returns for alpha 0.0f.
        views.overlay.background = ImageHelper.createGradientDrawableWithColors(
            0.0f,
            0.0f,
            intArrayOf(
                dominantColor,
                ResourceHelper.withAlpha(0.0f, dominantColor)
            ),
            GradientDrawable.Orientation.TOP_BOTTOM,
            51
        )
        views.clock.setTextColor(theme.element)
        // bitmap must be non-null here; a null throws before the follow-up task is posted.
        fragment.setCoverBitmap(fragment.binding, bitmap!!)
        ResourceHelper.postTask(
            null,
            MultiTask(dominantColor, theme, 9)
        )
    }
}
