/*
 * Builds a horizontally paged widget preview with a page indicator. WidgetPagerPreview creates the
 * pager state, keeps it on initialPage and reports page changes, then hands the data to
 * PagerPreview. PagerPreview renders each item through the supplied content, under a shared
 * placeholder bitmap. HorizontalPager shows a placeholder instead of the pager when the list is
 * empty.
 */
package app.compose.components

import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.TabDescriptionProvider
import app.widget.data.WidgetAppearance
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope

@Composable
fun PagerPreview(
    widgetFamily: String,
    pagerState: PagerState,
    data: List<Any?>,
    previewContent: @Composable (Any?) -> Unit
) {
    val context = LocalContext.current
    // Remembered without keys, so the bitmap is built once for this composition and is not redrawn
    // on recomposition.
    val placeholder: ImageBitmap = remember {
        // 生成占位图
        View(context).apply {
            // background resource of the placeholder
            setBackgroundResource(2131100884)
        }.run {
            // Exact 1 by 1 measure specs force the view to 1x1 pixels whatever the background
            // drawable's own size, so the bitmap below is 1x1.
            measure(
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY)
            )
            // Layout copies the measured size into width and height; without it both stay 0 and
            // createBitmap throws.
            layout(0, 0, measuredWidth, measuredHeight)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
            draw(android.graphics.Canvas(bitmap))
            bitmap.asImageBitmap()
        }
    }
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Small widgets get 110dp of side padding and other families 23dp, which sets how much of
        // the neighbouring pages stays visible.
        HorizontalPager(
            contentPadding = PaddingValues(horizontal = if (widgetFamily == "small") 110.dp else 23.dp),
            pagerState = pagerState,
            data = data,
            render = { item -> previewContent(item) }
        ) {
            PagerPreviewImage(widgetFamily, placeholder)()
        }
        Spacer(Modifier.height(15.dp))
        // With max, an empty list (shown as the placeholder) still gets one indicator dot instead
        // of zero.
        CommonIndicatorGroup(
            Modifier.height(5.dp),
            pagerState.currentPage,
            max(data.size, 1)
        )
    }
}

@Composable
fun WidgetPagerPreview(
    widgetType: String,
    widgetFamily: String,
    widgetAppearance: WidgetAppearance,
    data: List<Any?>,
    initialPage: Int,
    onThemeChanged: (Int) -> Unit
) {
    // Rebuilt only when data changes; the pager calls it through the pageCount lambda whenever it
    // needs the count.
    val pageCount =
        remember(data) { TabDescriptionProvider(data, 12) }
    val pageState =
        rememberPagerState(initialPage = initialPage, pageCount = { pageCount() as Int })

    // 记录切换标签页
    LaunchedEffect(initialPage) {
        // Jumps without animation, and reruns each time the caller passes a different initialPage.
        pageState.scrollToPage(initialPage)
    }

    // 监听页切换
    LaunchedEffect(pageState.currentPage) {
        (PagerPageChangeEffect(pageState, initialPage, onThemeChanged, null) as suspend (CoroutineScope) -> Any?).invoke(this)
    }

    PagerPreview(
        widgetFamily,
        pageState,
        data,
        { item -> RemoteViewContainer(widgetType, widgetFamily, item, widgetAppearance) }
    )
}

@Composable
fun HorizontalPager(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    pagerState: PagerState,
    pageSpacing: Dp = 10.dp,
    data: List<Any?>,
    render: @Composable (Any?) -> Unit,
    placeholder: @Composable () -> Unit
) {
    // Page indices come from pagerState, so its page count must not exceed data.size, or
    // data[page] goes out of range.
    if (data.isEmpty()) {
        placeholder()
    } else {
        androidx.compose.foundation.pager.HorizontalPager(
            state = pagerState,
            modifier = modifier.fillMaxWidth(),
            contentPadding = contentPadding,
            pageSpacing = pageSpacing
        ) { page ->
            render(data[page])
        }
    }
}
