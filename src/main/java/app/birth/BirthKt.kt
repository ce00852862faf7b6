/*
 * Builds the birthday widget's settings page and the small pieces it shows. BirthSettingPage
 * collects state flows from two view models. It uses width to pick one inner list of data, which
 * sets both the pager's page count and the theme entries. It writes each settled page back through
 * setHeight. BirthWidgetSetting passes all of this, along with insert and update handlers, to the
 * shared settings panel. The file also holds clickable style thumbnails, a fixed-size loading
 * view, and text styles for titles and descriptions.
 */
@file:JvmName("BirthKt")

package app.birth

import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import io.belvinor.android.box.data.ExploreItemData
import app.ui.theme.BoxTheme

import app.widget3.WidgetViewModel as AppearanceViewModel

import app.birthday.WidgetViewModel

import app.compose.components.widgetSettingPanel as BirthDialogComposables2
// The setting page's loading mark (an AndroidView like UiActionFunction's kinds 22/23).
import com.iwdael.loading.LoadingView

@ExperimentalFoundationApi
@Composable
fun BirthSettingPage(
    viewModel: WidgetViewModel,
    appearanceViewModel: AppearanceViewModel,
    name: String,
    description: String,
    widgetFamily: String,
    data: List<List<Any>>
) {
    val boughtWidget by appearanceViewModel.widgetStateFlow.collectAsState()
    // The width's mapped Boolean flow of the birthday view model (reading: the "prepared" label).
    val prepared by viewModel.sampleDataFlow.collectAsState()
    // 已购买或当前样式可用
    val boughtWidgetOrPrepared = boughtWidget || prepared
    // width is used as the index of the inner list of data, and the same value is passed on as
    // colorIndex.
    val width by viewModel.widthFlow.collectAsState()
    val height by viewModel.heightFlow.collectAsState()
    val visible by viewModel.visibleFlow.collectAsState()
    // height supplies the starting page, but rememberPagerState reads its initial page only when
    // the state is first created, so later changes to height do not move the pager.
    val selectedIndex = height.toInt()

    // The page count lambda is read again on recomposition, so a new width changes the count. For
    // example, with data [[a,b,c],[d,e,f,g,h]] and width 1, the pager has 5 pages; with empty data
    // it has 0.
    val pagerState = rememberPagerState(selectedIndex) {
        if (data.isEmpty()) 0 else data[width].size
    }
    val widgetSize by appearanceViewModel.sizeState.collectAsState()
    // 翻页时同步当前页
    LaunchedEffect(pagerState) {
        snapshotFlow {
            pagerState.currentPage
        }.collect {
            viewModel.setHeight(it)
        }
    }
    // This uses the same empty-data guard as the page count, so themeData and the number of pages
    // come from the same list.
    val currentColors = if (data.isEmpty()) emptyList() else data[width]

    BirthWidgetSetting(
        appearanceViewModel = appearanceViewModel,
        widgetFamily = widgetFamily,
        pagerState = pagerState,
        name = name,
        description = description,
        themeData = currentColors,
        colorIndex = width,
        widgetSize = widgetSize,
        visible = visible,
        prepared = boughtWidgetOrPrepared,
        onStyleChanged = viewModel::setWidth,
        widgetData = viewModel.widgetData,
        onInsert = { saveWidgetAndPersist(viewModel, appearanceViewModel) },
        onUpdate = { updateAndPersistWidget(viewModel, appearanceViewModel) }
    )
}

/**
 * Draws the given drawable with a fixed foreground drawable layered over it. Both are FillBounds,
 * so the caller's modifier sets their shared size, and the whole box takes the click.
 */
@Composable
fun WidgetStyleWithForeground(
    modifier: Modifier,
    @DrawableRes
    imageId: Int,
    onClicked: () -> Unit
) {
    Row {
        Box(
            modifier.clickable(onClick = onClicked)
        ) {
            Image(
                painterResource(id = imageId),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
            // 固定的前景图
            Image(
                painterResource(id = 2131232882),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
    }
}

/**
 * Here the click is on the image itself. Every style thumbnail ends with a 10 dp spacer as a gap
 * before the next one.
 */
@Composable
fun WidgetStyle(
    modifier: Modifier,
    @DrawableRes
    imageId: Int,
    onClicked: () -> Unit
) {
    Row {
        Image(
            painterResource(id = imageId),
            contentDescription = null,
            modifier = modifier.clickable(onClick = onClicked),
            contentScale = ContentScale.FillBounds
        )
        Spacer(modifier = Modifier.width(10.dp))
    }
}

/**
 * The caller draws the thumbnail content inside a clickable Box, with its BoxScope as the
 * receiver.
 */
@Composable
fun WidgetStyleCustomize(
    modifier: Modifier,
    customize: @Composable BoxScope.() -> Unit,
    onClicked: () -> Unit
) {
    Row {
        Box(
            modifier
                .clickable(onClick = onClicked)

        ) {
            customize()
        }
        Spacer(modifier = Modifier.width(10.dp))
    }
}

@Composable
fun WidgetStyle(
    modifier: Modifier,
    imageBitmap: ImageBitmap,
    onClicked: () -> Unit
) {
    Row {
        Image(
            imageBitmap,
            contentDescription = null,
            modifier = modifier
                .clickable(onClick = onClicked),
            contentScale = ContentScale.FillBounds
        )
        Spacer(modifier = Modifier.width(10.dp))
    }
}

/**
 * The factory creates the LoadingView once, and the update block is empty, so nothing is pushed to
 * it afterwards. The fixed 40×30 dp size comes after the caller's modifier.
 */
@Composable
internal fun Loading(modifier: Modifier) = AndroidView(
    factory = { context ->
        LoadingView(context)
    }
        ,
    modifier = modifier
        .size(40.dp, 30.dp),
    update = {}
)

@Composable
fun BirthWidgetSetting(
    appearanceViewModel: AppearanceViewModel,
    widgetFamily: String,
    pagerState: PagerState,
    name: String,
    description: String,
    themeData: List<Any>,
    colorIndex: Int,
    widgetSize: Boolean,
    visible: Boolean,
    prepared: Boolean,
    onStyleChanged: (Int) -> Unit,
    widgetData: ExploreItemData<*>,
    onInsert: suspend () -> Int,
    onUpdate: suspend () -> Unit,
) {
    // All arguments are positional, so their order must match the panel function's parameter list.
    BirthDialogComposables2(
        Modifier,
        widgetFamily,
        pagerState,
        name,
        description,
        themeData,
        widgetSize,
        visible,
        prepared,
        { Loading(Modifier) },
        {
            // The panel's receiver is kept as scope because inside with, this becomes the object
            // returned by BirthWidgetSettingContent. scope.invoke() then calls that object's
            // invoke with the panel's receiver.
            val scope = this
            with(
                BirthWidgetSettingContent(
                    appearanceViewModel,
                    widgetFamily,
                    colorIndex,
                    onStyleChanged
                )
            ) { scope.invoke() }
        },
        widgetData,
        // Nothing to check first: the submit goes on.
        { it() },
        onInsert,
        onUpdate
    )
}

/**
 * A 16 sp title in the theme's primary text colour.
 */
@Composable
fun Title(modifier: Modifier, title: String) {
    Text(
        text = title,
        modifier = modifier,
        fontSize = 16.sp,
        color = BoxTheme.colors.primaryText
    )
}

/**
 * A 14 sp description in the theme's secondary text colour.
 */
@Composable
fun Description(modifier: Modifier, content: String) {
    Text(
        text = content,
        modifier = modifier,
        fontSize = 14.sp,
        color = BoxTheme.colors.secondaryText
    )
}
