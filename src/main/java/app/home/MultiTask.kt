package app.home

import androidx.compose.foundation.lazy.LazyListState
import app.widget.edit.WidgetSelectionViewModel
import kotlin.jvm.internal.Ref

/**
 * Small tasks of several screens, told apart by [kind]:
 * - 3: whether the list item with key [second] is on screen in the list state [first]
 *   (the derived state of standby's LazyListVisibilityModifier);
 * - 9: the log line of the music player's theme pass: the dominant colour [first] and the theme
 *   colour the shared IntRef [second] holds when the line is written;
 * - 10: a style tile of the wealth-god image page was tapped: the selection view model [first]
 *   takes the tile index [second] as its selected style;
 * - 13: the APK download's progress report (app/coroutine4/ApkDownloader.kt kind 0): the progress
 *   callback [first] gets the downloaded percent [second].
 */
class MultiTask(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        3 -> (first as LazyListState).layoutInfo.visibleItemsInfo.any { it.key == second }
        9 -> "theme applied: dominant color ${Integer.toHexString(first as Int)}, theme color " +
            Integer.toHexString((second as Ref.IntRef).element)
        10 -> {
            (first as WidgetSelectionViewModel).widgetIdFlow.value = second as Int
            Unit
        }
        13 -> {
            @Suppress("UNCHECKED_CAST")
            (first as (Int) -> Unit)(second as Int)
        }
        else -> throw IllegalArgumentException("MultiTask has no case $kind")
    }
}
