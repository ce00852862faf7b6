/*
 * Builds a composable, called like a function, that shows a horizontal pager over the given pages,
 * then a spacer and a page indicator. A one-pixel bitmap is drawn once and handed to the
 * placeholder preview. The pager's current page drives the indicator, and sizeName picks the side
 * padding and preview variant.
 */
package app.compose.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import common.addSpacer

class PagerWidgetContent(
    val context: Context,
    val sizeName: String,
    val pagerState: PagerState,
    val pages: List<*>,
    val content: @Composable (Int) -> Unit,
    ) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Renders a 1x1 view with the background resource into a bitmap
        val bitmap = remember {
            val view = View(context)
            view.setBackgroundResource(2131100884)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY)
            )
            // layout sets width and height from the measured 1x1 size; createBitmap below reads
            // those values, not the measured ones.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            var resultBitmap = Bitmap.createBitmap(
                view.width, view.height, Bitmap.Config.ARGB_4444
            )
            var bitmapHolder = Canvas(resultBitmap)
            view.draw(bitmapHolder)
            resultBitmap.asImageBitmap()
        }
        Column (
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the exact value "small" gives 110 dp of side padding; any other name, including
            // other casing, gives 23 dp.
            val pageSize = if (sizeName == "small") 110.dp else 23.dp
            // Each page is drawn by content with its page index; with no pages the preview image shows.
            HorizontalPager(
                contentPadding = PaddingValues(horizontal = pageSize), pagerState = pagerState, data = pages.indices.toList(), render = { page -> content(page as Int) }, placeholder = { WidgetPreviewImage(sizeName, bitmap)() }
            )
            addSpacer(15, Modifier)
            // maxOf keeps the count passed at least 1, so an empty pages list still reports one
            // page alongside the placeholder.
            CommonIndicatorGroup(Modifier.height(5.dp), pagerState.currentPage, maxOf(pages.size, 1))
        }
    }
}
