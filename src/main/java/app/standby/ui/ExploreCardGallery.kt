/*
 * Fills a BoxWithConstraints scope with a full-size horizontal LazyRow whose items are spaced 30dp
 * apart. The row has 50dp of start padding and an end padding computed from the box constraints.
 * The row's content lambda is remembered across recompositions.
 */
package app.standby.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class ExploreCardGallery(
  val density: Density,
  val listState: LazyListState,
  val items: List<Any?>,
  val context: Context,
  val itemContent: Function1<Any?, Any?>,
  val pageIndex: MutableIntState
) {

  @Composable
  operator fun invoke(scope: BoxWithConstraintsScope) {
    val maxHeight = scope.constraints.maxHeight
    val maxWidth = scope.constraints.maxWidth

    val paddingWidth = 50.dp
    // Width left over beside a square of the full height, minus the start padding
    val edgePadding = with(density) {
      (maxWidth - maxHeight).toDp() - paddingWidth
    }
    // A box whose height exceeds its width minus 50dp gives a negative value, which is clamped to
    // zero here.
    val endPadding = if (edgePadding.value < 0f) 0.dp else edgePadding

    // pageIndex is not a key, so the lambda is rebuilt only when items, listState, context or
    // itemContent change.
    remember(items, listState, context, itemContent) {
      WidgetSectionLambda(
        items,
        listState,
        context,
        itemContent,
        pageIndex,
        0
      )
    }.let {
      LazyRow(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
          start = paddingWidth,
          end = endPadding
        ),
        horizontalArrangement = Arrangement.spacedBy(30.dp),
        content = it as LazyListScope.() -> Unit,
      )
    }
  }
}
