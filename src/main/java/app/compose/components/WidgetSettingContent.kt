/*
 * Lays out a full-width centred column with a horizontal pager of banner items above a page
 * indicator. The pager draws banner pages with the supplied content lambda and also gets a widget
 * preview built from the explore item and a tiny bitmap. remember keeps that bitmap across
 * recompositions. The caller's PagerState is shared, so the indicator follows the pager's current
 * page.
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
import app.language.ui.UiHelpers
import io.belvinor.android.box.data.ExploreItemData

class WidgetSettingContent(
    val context: Context,
    val exploreItem: ExploreItemData<*>,
    val pagerState: PagerState,
    val bannerItems: List<*>,
    val content: @Composable (Any?) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // 1x1 bitmap drawn from a view that only carries the background colour
        val widgetPreviewBitmap = remember {
            View(context).apply {
                setBackgroundResource(2131100884)
                measure(
                    View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY),
                )
                // layout must follow measure so that width and height take the measured 1x1.
                // Without it both stay 0 and Bitmap.createBitmap throws for a zero size.
                layout(0, 0, measuredWidth, measuredHeight)
            }.let { view ->
                Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_4444).also {
                    view.draw(Canvas(it))
                }
            }.asImageBitmap()
        }
        val modifier = Modifier.fillMaxWidth()
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When widgetFamily is exactly "small" the side padding is 110dp. Any other value,
            // including null, gets 23dp.
            val contentPadding = PaddingValues(horizontal = if (exploreItem.widgetFamily == "small") 110.dp else 23.dp)
            HorizontalPager(
                Modifier, contentPadding, pagerState, 0.dp, bannerItems,
                content,
                { WidgetPreviewImage2(exploreItem, widgetPreviewBitmap).invoke() }
            )
            UiHelpers.addSpacer(15, Modifier)
            CommonIndicatorGroup(
                currentPosition = pagerState.currentPage,
                count = if (bannerItems.size < 1) 1 else bannerItems.size,
                modifier = Modifier.height(5.dp)
            )
        }
    }
}
