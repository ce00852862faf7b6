package app.logging

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaFormat
import android.os.Handler
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridLayoutInfo
import app.charpool.Direction
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import loginexception.LoginException

/**
 * Picks the characters a rolling text cell passes through when its character at [index] changes
 * from the old text to the new one. Subclasses choose the range ([buildRange]) or the whole
 * step ([generate]). The companion holds the app-wide context and handlers and a few small helpers.
 */
abstract class CharGenerator {

    /** The characters shown between the old and the new character at this position. */
    open fun generate(
        sourceText: String,
        targetText: CharSequence,
        index: Int,
        charPool: List<Char>
    ): Pair<List<Char>?, Direction> {
        val start = sourceText.getOrElse(index) { EMPTY }
        val end = targetText.getOrElse(index) { EMPTY }
        return buildRange(start, end, charPool)
    }

    /** By default the cell jumps straight to the new character. */
    open fun buildRange(start: Char, end: Char, charPool: Iterable<Char>?): Pair<List<Char>, Direction> =
        (if (start == end) listOf(end) else listOf(start, end)) to Direction.SCROLL_DOWN

    companion object {
        /** The character of a position that one of the texts does not have. */
        const val EMPTY = 0.toChar()

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var ctx: Context

        @JvmStatic
        var handler: Handler? = null

        @JvmStatic
        var mainHandler: Handler? = null

        @JvmStatic
        var backgroundHandler: Handler? = null

        @JvmStatic
        fun dpToPx(context: Context, dp: Double): Int = (dp * context.resources.displayMetrics.density).roundToInt()

        /** A sign-in failure raised by the platform's login flow, with [cause] when there is one. */
        @JvmStatic
        fun platformError(message: String, cause: Throwable?): LoginException = LoginException(message, cause)

        /** The integer stored under the key, or null when the format has none. */
        @JvmStatic
        fun getIntegerOrNull(format: MediaFormat, key: String): Int? =
            if (format.containsKey(key)) format.getInteger(key) else null

        /**
         * Why this one view hides what it holds: "viewHidden" when it is not VISIBLE,
         * "viewAlphaZero" when fully transparent; null when it shows.
         */
        @JvmStatic
        fun getViewVisibilityReason(view: View): String? = when {
            view.visibility != View.VISIBLE -> "viewHidden"
            view.alpha == 0f -> "viewAlphaZero"
            else -> null
        }

        /**
         * The share (0..1) of the item at [index] that lies inside the viewport along the grid's
         * scroll axis; 0 when the item is not laid out.
         */
        @JvmStatic
        fun itemVisibleFraction(layoutInfo: LazyStaggeredGridLayoutInfo, index: Int): Float {
            val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return 0f
            val vertical = layoutInfo.orientation == Orientation.Vertical
            val start = if (vertical) item.offset.y else item.offset.x
            val size = if (vertical) item.size.height else item.size.width
            if (size <= 0) return 0f
            val visible = min(start + size, layoutInfo.viewportEndOffset) - max(start, layoutInfo.viewportStartOffset)
            return (visible.toFloat() / size).coerceIn(0f, 1f)
        }
    }
}
