/*
 * Renders one slot of a pager or lazy list, and kind picks the layout. 0 draws a paged
 * ShareMusicData item, 1 draws a date header or a row group from paged ComposeNodeRef entries, and
 * any other value draws a themed text label from a string list. Each branch casts the untyped
 * scope, index, composer and change flags, then calls its composable content straight into the
 * given composer. The two non-pager branches can skip all work when the flags show an unchanged
 * index and the composer is skipping.
 */
package app.sharemusic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import app.compose.components.SelectorState
import app.ui.theme.BoxColors
import app.ui.theme.BoxColorsLocal
import io.belvinor.android.box.data.ShareMusicData

/**
 * items must suit kind: LazyPagingItems for 0 and 1, List<String> otherwise. A mismatch throws
 * ClassCastException at render time.
 */
class SlotRenderer(
  val items: Any?,
  val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
  @OptIn(InternalComposeApi::class)
  override fun invoke(
    scope: Any?,
    position: Any?,
    composerArg: Any?,
    changedArg: Any?,
  ) {
    // kind selects which list and item layout is rendered
    when (kind) {
      0 -> {
        // The cast only checks the scope's type and throws on a mismatch; the scope value is not
        // used afterwards.
        scope as PagerScope
        val index = (position as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Start and end are both guarded by the same check, so tracing costs nothing when no trace
        // is running.
        if (isTraceInProgress()) {
          traceEventStart(
            1772501504,
            changed,
            -1,
            "io.belvinor.android.box" +
              ".ui.sharemusic" +
              ".ShareMusicFlowPage.<anonymous>" +
              ".<anonymous> (ShareMusicFlow" +
              ".kt:90)",
          )
        }
        // Indexing LazyPagingItems yields null for an entry not yet loaded, and then nothing is
        // drawn for this slot.
        val item = (items as LazyPagingItems<ShareMusicData>)[index]
        if (item != null) {
          // The flow page's item (ShareMusicFlowKt.showItem), run in this composer.
          val content: @Composable () -> Unit = { showItem(item) }
          (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
      1 -> {
        scope as LazyItemScope
        val index = (position as Number).toInt()
        val composer = composerArg as Composer
        var localChanged = (changedArg as Number).toInt()
        // When the caller left bits 0x30 unset, the composer compares the index with the last
        // composition and records 32 if it changed or 16 if it did not.
        if (localChanged and 0x30 == 0) {
          localChanged = localChanged or (if (composer.changed(index)) 32 else 16)
        }
        // The code skips only when the bits in 0x91 read exactly 144. For example, a caller value
        // of 128 with an unchanged index becomes 144 and skips, while 0 becomes 16 and renders.
        if (localChanged and 0x91 == 144 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
              -1104760738,
              localChanged,
              -1,
              "io.belvinor.android.box" +
                ".ui.sharemusic" +
                ".ShareMusicPersonalFlow.<anonymous>" +
                ".<anonymous>.<anonymous>" +
                ".<anonymous> (ShareMusicPersonal" +
                ".kt:166)",
            )
          }
          // A null entry is not a date, so it falls through to the row branch.
          val page = (items as LazyPagingItems<ComposeNodeRef>)[index]
          if (page != null && page.isDate) {
            // The date and row layouts use distinct group keys, so an entry that switches between
            // them has its composed content replaced rather than reused.
            composer.startReplaceableGroup(271662978)
            val dateContent: @Composable () -> Unit = { ShareMusicDateItem(page.date) }
            (dateContent as (Composer, Int) -> Unit).invoke(composer, 0)
            composer.endReplaceableGroup()
          } else {
            composer.startReplaceableGroup(271745810)
            // A missing entry still renders a row item, with an empty list.
            val rows = if (page != null) page.rows else emptyList()
            // No modifier is passed, so the row takes the plain Modifier.
            val rowContent: @Composable () -> Unit = { ShareMusicRowItem(Modifier, rows) }
            (rowContent as (Composer, Int) -> Unit).invoke(composer, 0)
            composer.endReplaceableGroup()
          }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      else -> {
        scope as SelectorState
        val index = (position as Number).toInt()
        val composer = composerArg as Composer
        var localChanged2 = (changedArg as Number).toInt()
        if (localChanged2 and 0x30 == 0) {
          localChanged2 = localChanged2 or (if (composer.changed(index)) 32 else 16)
        }
        if (localChanged2 and 0x91 == 144 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
              271883178,
              localChanged2,
              -1,
              "io.belvinor.android.box" +
                ".ui.compose" +
                ".components.ReportDialog" +
                ".<anonymous>.<anonymous>" +
                ".<anonymous>.<anonymous>" +
                ".<anonymous> (Dialogs.kt:271)",
            )
          }
          // index must lie within the string list, or the lookup throws IndexOutOfBoundsException.
          val label = (items as List<String>)[index]
          val fontSize = 16.sp
          composer.startReplaceableGroup(-943207085)
          if (isTraceInProgress()) {
            traceEventStart(
              -943207085,
              6,
              -1,
              "io.belvinor.android.box.ui.theme.BoxTheme.<get-colors> (Theme.kt:59)",
            )
          }
          // Reads the theme colours from the LocalColors composition local inside its own
          // replaceable group. The cast fails if the provided value is not BoxColors.
          val colors = composer.consume(BoxColorsLocal.LocalColors) as BoxColors
          if (isTraceInProgress()) {
            traceEventEnd()
          }
          composer.endReplaceableGroup()
          // The label uses the theme's text colour at a fixed 16 sp size.
          val labelContent: @Composable () -> Unit = {
            Text(
              text = label,
              color = colors.textColor(),
              fontSize = fontSize,
            )
          }
          (labelContent as (Composer, Int) -> Unit).invoke(composer, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
    }
  }
}
