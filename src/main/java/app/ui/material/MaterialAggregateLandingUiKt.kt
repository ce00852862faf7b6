/*
 * Builds the Compose screens for an aggregate recommendation landing page. aggregateLandingScreen
 * asks the view model to load and then draws the page. aggregateLandingContent reads the view
 * model's loading, query, group and item flows to choose a spinner, the banner and grid, or an
 * empty view with retry. The page background and the banner gradient both take their color from
 * the query's backgroundColor through aggRecommendBgColor, so the banner fades into the page. The
 * remaining composables draw single widget cards, rows of grouped cards and a title block.
 */
package app.ui.material

import android.graphics.Color
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import io.belvinor.android.box.R
import io.belvinor.android.box.data.AggRecommendData
import io.belvinor.android.box.data.ExploreItemData
import analytics.events.WidgetTrackable
import app.standby.ui.WidgetSectionLambda
import common.ScreenMetrics
import dimen.DimenUtils
import app.compose.host.dpTextUnit
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Turns the hex string in backgroundColor into a Compose color. It falls back to the dark grey
 * default when data or its color is null, and also when parseColor throws on a malformed string
 * such as "blue-ish".
 */
@Composable
fun aggRecommendBgColor(data: io.belvinor.android.box.data.AggRecommendData?): ComposeColor {
    val color = data?.backgroundColor ?: "#3B3B3B"
    return try { ComposeColor(Color.parseColor(color)) } catch (_: Throwable) { ComposeColor(Color.parseColor("#3B3B3B")) }
}

/**
 * Draws a rounded panel holding a row of grouped widget cards, with each card one third of the
 * screen width less 68dp.
 */
@Composable
fun analytics.events.WidgetTrackable.aggregateWidgetGroupItem(
    modifier: Modifier,
    data: List<io.belvinor.android.box.data.ExploreItemData<*>>
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Width of one of three items per row, after 68dp are taken off the screen width
    val width = (ScreenMetrics.screenWidth() - DimenUtils.dpToPx(context, 68)) / 3
    // With a 1080px screen and 68dp equal to 204px at density 3, width is about (1080 - 204) / 3 =
    // 292px, or about 97dp here.
    val itemWidth = with(density) { width.toDp() }
    Box(
        modifier = modifier.fillMaxWidth()
            .background(
                color = colorResource(R.color.jpush_notif_progress_progress_bg),
                shape = RoundedCornerShape(12.dp)
            )
    ) {
        BoxWithConstraints {
            // Passes the receiver so LandingWidgetGroupItem works with the same WidgetTrackable as
            // the caller.
            LandingWidgetGroupItem(data, itemWidth, this@aggregateWidgetGroupItem, context).Content()
        }
    }
}

/**
 * Draws one widget card: the preview image, then its name on a single centered line that is cut
 * off with an ellipsis.
 */
@Composable
fun aggregateWidgetItem(
        modifier: Modifier,
        itemWidth: Dp,
        data: ExploreItemData<*>
    ) {
        val context = LocalContext.current

        // Calculate aspect ratio based on widget family
        val aspectRatio = when (data.widgetFamily) {
            "small" -> 1f
            "large" -> 0.9536232f
            else -> 2.1225805f
        }

        // Gives Coil a fixed decode size that depends on the widget's size class. Small widgets
        // get 465x465, medium ones 987x465, and any other widget 987x1035.
        val request = ImageRequest.Builder(context)
            .data(data.config?.previewImg)
            .apply {
                // The size here is chosen through isSmallWidget and isMediumWidget, while the
                // aspect ratio above is chosen from the widgetFamily string. The two checks are
                // made separately.
                when (data.isSmallWidget()) {
                    true -> {
                        size(465, 465)
                    }
                    false -> {
                        if (data.isMediumWidget()) {
                            size(987, 465)
                        } else {
                            size(987, 1035)
                        }
                    }
                }
            }
            .build()

        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The height is fixed to itemWidth and the width follows from the aspect ratio. With
            // itemWidth at 97dp, a widget that is neither small nor large is about 97 × 2.12 ≈
            // 206dp wide. FillBounds stretches the image to that box.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .height(itemWidth)
                    .aspectRatio(aspectRatio)
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.FillBounds
            )

            Spacer(modifier = Modifier.height(6.dp))
            // A null name shows as an empty line, so the card keeps its height.
            val name = data.name ?: ""
            Text(
                text = name,
                color = colorResource(R.color.colorWhite),
                fontSize = 11.dpTextUnit,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                textAlign = TextAlign.Center
            )
        }
    }

/**
 * Full-screen fallback with an image, a title, a message and a pill-shaped retry button that calls
 * onRetry.
 */
@Composable
fun emptyUi(onRetry: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(R.drawable.topic_empty),
                contentDescription = null,
                modifier = Modifier.width(113.dp).height(104.dp)
            )
            Spacer(modifier = Modifier.height(50.dp))
            Text(
                text = stringResource(R.string.profile_blocked_title),
                style = TextStyle(
                    color = ComposeColor.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(R.string.profile_blocked_msg),
                style = TextStyle(
                    color = ComposeColor.White,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The border comes before clickable and padding, so the outline and the tap area both
            // cover the padded pill. RoundedCornerShape(50) rounds the corners by 50 percent,
            // which gives fully round ends.
            Text(
                text = stringResource(R.string.topic_landing_retry),
                modifier = Modifier
                    .border(1.dp, ComposeColor.White, RoundedCornerShape(50))
                    .clickable(onClick = onRetry)
                    .padding(horizontal = 25.dp, vertical = 10.dp),
                style = TextStyle(
                    color = ComposeColor.White,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )
        }
    }
}

@Composable
fun aggregateLoadingView() {
    // Loads the Lottie asset from the app's assets folder and loops it forever, centered, at
    // 150dp.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("festival-loading.json"))
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LottieAnimation(composition = composition, modifier = Modifier.size(150.dp).align(Alignment.Center), iterations = LottieConstants.IterateForever)
    }
}

/**
 * The when checks loading first, so the spinner shows even if earlier data is still held. The
 * content appears only when query data is non-null and at least one of groups or widgets is
 * non-empty. Every other state shows emptyUi, whose retry button calls loadIfIdle again.
 */
@Composable
fun aggregateLandingContent(widget: analytics.events.WidgetTrackable, viewModel: SearchViewModel2) {
    val context = LocalContext.current
    val loading by viewModel.loading.collectAsState()
    // The State holders are kept as well as their delegated values because WidgetSectionLambda
    // receives the holders themselves.
    val groupsState = viewModel.loaded.collectAsState()
    val groups by groupsState
    val widgetsState = viewModel.items.collectAsState()
    val widgets by widgetsState
    val dataState = viewModel.query.collectAsState()
    val data by dataState

    when {
        loading -> aggregateLoadingView()
        data != null && (groups.isNotEmpty() || widgets.isNotEmpty()) -> Box {
            // The banner and the gradient overlay use the same 24:12.8 ratio, about 1.875:1, so
            // they cover the same area. The gradient runs from transparent to the background color
            // at 60% alpha and then to full color, so the banner's bottom edge blends into the
            // page.
            val banner = data?.banner?.picUrl
            AsyncImage(model = banner, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxWidth().aspectRatio(24f / 12.8f))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(24f / 12.8f)
                    .background(brush = Brush.verticalGradient(colors = listOf(
                        ComposeColor.Transparent,
                        aggRecommendBgColor(data).copy(alpha = 0.6f),
                        aggRecommendBgColor(data)
                    )))
            )

            // The grid is declared last inside the Box, so it draws over the banner. It uses two
            // fixed columns with 9dp between them and 12dp side padding.
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Fixed(2),
                modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(9.dp),
            ) {
                WidgetSectionLambda(dataState, widgetsState, widget, groupsState, context, 4).invoke(this)
            }
        }
        else -> emptyUi(onRetry = { viewModel.loadIfIdle() })
    }
}

/**
 * Starts loading and draws the page background, the content and a back button that floats on top.
 */
@Composable
fun analytics.events.WidgetTrackable.aggregateLandingScreen(viewModel: SearchViewModel2) {
    val activity = LocalOnBackPressedDispatcherOwner.current
    val background by viewModel.query.collectAsState()

    // Keyed on viewModel, this effect runs once for each view model instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.loadIfIdle() }

    // The background follows the query flow, so it shows the default grey until data with a
    // backgroundColor arrives.
    Box(modifier = Modifier.fillMaxSize().background(color = aggRecommendBgColor(background))) {
        aggregateLandingContent(widget = this@aggregateLandingScreen, viewModel = viewModel)

        val backIcon = painterResource(R.drawable.ic_click_areas_arrow)

        // The icon is drawn after the content, so it stays on top of the grid. Because clickable
        // comes before padding, the tap area includes the 15dp by 10dp padding around the 38dp
        // icon. When no dispatcher owner is present, the tap does nothing.
        Image(
            painter = backIcon,
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding()
                .clickable(onClick = { activity?.onBackPressedDispatcher?.onBackPressed() })
                .padding(horizontal = 15.dp, vertical = 10.dp)
                .size(38.dp)
        )
    }

}

/**
 * Draws a centered title and description, each shown as empty text when null, below an empty box.
 */
@Composable
fun aggregateLandingTop(aggRecommendData: io.belvinor.android.box.data.AggRecommendData?) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp, bottom = 20.dp), verticalArrangement = Arrangement.Top
    ){
        val ratio = 24f / 12.8f
        // This empty box takes the same 24:12.8 height as the banner in aggregateLandingContent,
        // so the title starts below that height.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(ratio))
        Text(text = aggRecommendData?.title ?: "", modifier = Modifier.fillMaxWidth(), style = TextStyle(color = ComposeColor(0xFFFFFFFF), fontSize = 24.sp, fontWeight = FontWeight.W600, textAlign = TextAlign.Center))
        Spacer(modifier = Modifier.height(20.dp))
        Text(text = aggRecommendData?.description ?: "", modifier = Modifier.fillMaxWidth(), style = TextStyle(
            color = ComposeColor(0xFFFFFFFF), fontSize = 14.sp,
            fontWeight = FontWeight.W400, textAlign = TextAlign.Center))
    }
}
