/*
 * Builds the weather widget setup screen in Compose: a two-page style pager, a page indicator, a
 * title strip, and a scrollable settings panel that ends in a submit widget. CatWeather stacks
 * these from top to bottom. It passes one remembered WeatherCardRenderer and the lazily created
 * default entry to both the pager and the style previews. Each composable gets
 * WeatherSettingViewModel through viewModel(), which returns the same instance within one
 * ViewModelStoreOwner, so all of them share one state object: the pager writes darkMode on it, and
 * the indicator and previews call isDarkMode() on it. Taps on styles and units go to that view
 * model, while submission goes through the onCheck, onInsert and onUpdate callbacks passed in.
 */
package app.ui.weather

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.HorizontalPager as BirthScreenInvoker
import com.google.accompanist.pager.rememberPagerState
import app.compose.components.SubmitWidget
import app.explore.actions.ExploreDataHolder
import common.addSpacer
import modifiers.backgroundRounded
import app.ui.modifier.borderWithRoundedCorners
import app.language.ui.clipToRoundedCorners
import app.ui.theme.BoxColorsLocal
import app.ui.theme.boxTheme
import app.widget.data.WeatherWidgetData
import io.belvinor.android.box.R
import io.belvinor.android.box.data.CatWeatherEntry
import io.belvinor.android.box.data.ExploreItemData
import weather.WeatherCardRenderer

/**
 * Created once on first read and then kept; CatWeather passes this same instance to both the pager
 * and the settings panel, so pages and previews render from one entry.
 */
val defaultWeatherEntry: CatWeatherEntry by lazy { CatWeatherEntry() }


@Composable
fun CatWeatherWidgetName(modifier: Modifier) {
    val name = stringResource(id = R.string.box_weather)
    // Horizontal padding comes before fillMaxWidth, so the rounded background spans the width
    // minus 35dp on each side; the 11dp vertical padding comes after the background, so it sits
    // inside the rounded box around the text.
    val mod = modifier
        .padding(horizontal = 35.dp)
        .padding(bottom = 30.dp)
        .fillMaxWidth()
        .backgroundRounded(12f, boxTheme().background)
        .padding(vertical = 11.dp)
    Text(
        name,
        mod,
        color = boxTheme().textPrimary,
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}

@Composable
fun CatWeather(
    modifier: Modifier,
    weatherWidgetData: WeatherWidgetData,
    index: Int,
    data: ExploreItemData<*>?,
    desc: String,
    onButtonClicked: () -> Unit,
    onCheck: (() -> Unit) -> Unit,
    onInsert: suspend () -> Int,
    onUpdate: suspend () -> Unit
) {
    val context = LocalContext.current
    // Remembered so the renderer is built once when CatWeather first composes, not on every
    // recomposition; the same instance serves the pager pages and the style previews.
    val renderer = remember { WeatherCardRenderer(context) }
    Column(verticalArrangement = Arrangement.Top) {
        CatWeatherPager(
            modifier = Modifier.padding(top = 15.dp),
            defaultWeatherEntry = defaultWeatherEntry,
            weatherWidgetData = weatherWidgetData,
            catWeatherHelper = renderer,
        )
        CatWeatherIndicator(
            modifier = Modifier
                .padding(top = 10.dp)
                .align(Alignment.CenterHorizontally)
        )
        CatWeatherWidgetName(modifier = Modifier.padding(top = 15.dp))
        // weight(1f) gives the settings panel all the height left after the pager, indicator and
        // title, and the panel's own verticalScroll lets its content run past that height.
        CatWeatherSetting(
            modifier = Modifier.weight(1f),
            defaultWeatherEntry = defaultWeatherEntry,
            catWeatherWidgetData = weatherWidgetData,
            catWeatherHelper = renderer,
            desc = desc,
            index = index,
            data = data,
            onButtonClicked = onButtonClicked,
            onCheck = onCheck,
            onInsert = onInsert,
            onUpdate = onUpdate,
        )
    }
}

/**
 * Two 5dp dots 5dp apart: when isDarkMode() is true the first dot takes the highlight color and
 * the second the outline color, and the other way round when it is false.
 */
@Composable
fun CatWeatherIndicator(modifier: Modifier) {
    val viewModel: WeatherSettingViewModel = viewModel()
    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
    ) {
        Spacer(
            Modifier
                .size(5.dp)
                .background(
                    color = if (viewModel.isDarkMode()) BoxColorsLocal.current.highlight else BoxColorsLocal.current.outline,
                    shape = CircleShape
                )
        )
        Spacer(modifier = Modifier.width(5.dp))
        Spacer(
            Modifier
                .size(5.dp)
                .background(
                    color = if (viewModel.isDarkMode()) BoxColorsLocal.current.outline else BoxColorsLocal.current.highlight,
                    shape = CircleShape
                )
        )
    }
}


@Composable
fun CatWeatherPager(
    modifier: Modifier,
    defaultWeatherEntry: CatWeatherEntry,
    weatherWidgetData: WeatherWidgetData,
    catWeatherHelper: WeatherCardRenderer,
) {
    val viewModel: WeatherSettingViewModel = viewModel()
    // initialPage is used only when the pager state is first created, so a dark flag set
    // beforehand opens the pager on page 1; later changes to the flag do not move the pager.
    val pagerState = rememberPagerState(initialPage = if (viewModel.isDarkMode()) 1 else 0)
    // Page 1 of the pager is the dark style.
    viewModel.darkMode.value = pagerState.currentPage != 0
    // Two pages; the 23dp side content padding together with 10dp item spacing lets part of the
    // neighbouring page show at the edges, and the page content comes from CatWeatherPageContent
    // built with the shared view model and renderer.
    BirthScreenInvoker(
        count = 2,
        modifier = modifier.fillMaxWidth(),
        state = pagerState,
        itemSpacing = 10.dp,
        contentPadding = PaddingValues(horizontal = 23.dp),
        content = CatWeatherPageContent(viewModel, catWeatherHelper, defaultWeatherEntry, weatherWidgetData),
    )
}


@Composable
fun CatWeatherSetting(
    modifier: Modifier,
    defaultWeatherEntry: CatWeatherEntry,
    catWeatherWidgetData: WeatherWidgetData,
    catWeatherHelper: WeatherCardRenderer,
    desc: String,
    index: Int,
    data: ExploreItemData<*>?,
    onButtonClicked: () -> Unit,
    onCheck: (() -> Unit) -> Unit,
    onInsert: suspend () -> Int,
    onUpdate: suspend () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(0.dp)
            .verticalScroll(rememberScrollState())
            .backgroundRounded(20f, Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        // Sections are laid out in a fixed order, each with 15dp below it: description,
        // temperature unit, display style, then a 35dp gap before the submit widget.
        CatWeatherSettingDescribe(
            modifier = Modifier.padding(bottom = 15.dp),
            desc = desc
        )
        CatWeatherSettingUnit(modifier = Modifier.padding(bottom = 15.dp))
        CatWeatherSettingStyle(
            modifier = Modifier.padding(bottom = 15.dp),
            defaultWeatherEntry = defaultWeatherEntry,
            weatherWidgetData = catWeatherWidgetData,
            catWeatherHelper = catWeatherHelper
        )
        // When the caller passes no item data, a default weather item with size "medium" is made
        // through the factory, so the submit widget has an item to show.
        val itemData = data ?: ExploreDataHolder.WidgetDataFactory.create().createItem("weather", "medium", "")
        Spacer(modifier = Modifier.height(35.dp))
        // isUpdate is true for any index of 0 or more, so index 2 edits an existing widget while
        // -1 adds a new one; requireVip is false when config is null or needVip is not true.
        SubmitWidget(
            widgetData = itemData!!,
            requireVip = itemData.config?.needVip == true,
            onCheck = onCheck,
            isUpdate = index > -1,
            onInsert = onInsert,
            onUpdate = onUpdate,
        )
    }
}

@Composable
fun CatWeatherSettingStyle(
    modifier: Modifier,
    defaultWeatherEntry: CatWeatherEntry,
    weatherWidgetData: WeatherWidgetData,
    catWeatherHelper: WeatherCardRenderer
) {
    // The 23dp start inset lines the heading up with the 23dp spacer placed before the first
    // preview card.
    val modifier1 = Modifier
        .padding(start = 23.dp)
    val viewModel: WeatherSettingViewModel = viewModel()
    Column(verticalArrangement = Arrangement.Top) {
        Text(
            stringResource(R.string.box_weather_show_data),
            modifier = modifier1,
            color = boxTheme().textSecondary,
            fontSize = 16.sp
        )
        Modifier.addSpacer(10f)
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start
        ) {
            // Both bitmaps are rendered again on every recomposition from the shared default entry
            // and widget data, using the current unit and dark flag, so changing page or unit
            // redraws both previews.
            val bm1 = catWeatherHelper.renderSimpleCardInApp(
                defaultWeatherEntry,
                weatherWidgetData,
                viewModel.isCelsius(),
                viewModel.isDarkMode()
            ).asImageBitmap()
            val bm2 = catWeatherHelper.renderDetailedCardInApp(
                defaultWeatherEntry,
                weatherWidgetData,
                viewModel.isCelsius(),
                viewModel.isDarkMode()
            ).asImageBitmap()
            val base = Modifier.size(174.dp, 90.dp)
            // The card whose type matches gets a 3dp textSecondary border and 8dp inner padding
            // before cardModifier is applied: type "forecast" outlines the first (simple) card,
            // "live" outlines the second (detailed) card, and any other value outlines neither.
            val mod1: Modifier =
                if (viewModel.type() == "forecast")
                    base.run {
                        cardModifier(
                            this.borderWithRoundedCorners(
                                radius = 12f,
                                strokeWidth = 3.dp,
                                borderColor = boxTheme().textSecondary,
                            ).padding(8.dp),
                            boxTheme().background,
                            viewModel.isDarkMode()
                        )
                    }
                else
                    base.run {
                        cardModifier(
                            this,
                            boxTheme().background,
                            viewModel.isDarkMode()
                        )
                    }
            val mod2: Modifier =
                if (viewModel.type() == "live")
                    base.run {
                        cardModifier(
                            this.borderWithRoundedCorners(
                                radius = 12f,
                                strokeWidth = 3.dp,
                                borderColor = boxTheme().textSecondary,
                            ).padding(8.dp),
                            boxTheme().background,
                            viewModel.isDarkMode()
                        )
                    }
                else
                    base.run {
                        cardModifier(
                            this,
                            boxTheme().background,
                            viewModel.isDarkMode()
                        )
                    }
            Spacer(modifier = Modifier.width(23.dp))
            // .run { mod1 } turns the empty Modifier into mod1, so clickable is added after size,
            // border and clipping; remember(viewModel) keeps one click lambda for as long as the
            // view model instance stays the same.
            Image(
                bitmap = bm1,
                contentDescription = null,
                modifier = Modifier
                    .run { mod1 }
                    .clickable(onClick = remember(viewModel) { { viewModel.showDetails(0) } }),
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Same setup as the first card, except that a tap passes 1 to showDetails instead of
            // 0.
            Image(
                bitmap = bm2,
                contentDescription = null,
                modifier = Modifier
                    .run { mod2 }
                    .clickable(onClick = remember(viewModel) { { viewModel.showDetails(1) } }),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}


@Composable
fun CatWeatherSettingDescribe(modifier: Modifier, desc: String) {
    // Heading with a 20dp top inset, then the caller's desc text 10dp below it; both are indented
    // 23dp to line up with the other sections.
    val modifier1 = Modifier
        .padding(start = 23.dp, top = 20.dp)

    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        Text(
            stringResource(R.string.box_weather_describe),
            modifier = modifier1,
            color = boxTheme().textSecondary,
            fontSize = 16.sp
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            desc,
            modifier = Modifier
                .padding(start = 23.dp),
            color = boxTheme().textPrimary,
            fontSize = 14.sp
        )
    }
}

/**
 * Only the else branch carries the border call. When selected is true the result is clipping at
 * radius 12 alone; when it is false it is the same clipping plus a 1dp border in the given color.
 * Callers pass isDarkMode() as selected and the theme background as the color.
 */
fun cardModifier(modifier: Modifier, textColor: Color, selected: Boolean): Modifier = modifier.run {
    if (selected) this.clipToRoundedCorners(12f) else this.clipToRoundedCorners(12f)
        .borderWithRoundedCorners(
            radius = 12f,
            strokeWidth = 1.dp,
            borderColor = textColor
        )
}

@Composable
fun CatWeatherSettingUnit(modifier: Modifier) {
    val viewModel: WeatherSettingViewModel = viewModel()
    val modifier1 = Modifier
        .padding(start = 23.dp)
    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        Text(
            stringResource(R.string.box_weather_temb_unit),
            modifier = modifier1,
            color = boxTheme().textSecondary,
            fontSize = 16.sp
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .padding(start = 23.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            // Only the chosen unit gets a 2dp outline with 12dp rounded corners: isCelsius() true
            // outlines ℃, and false outlines ℉.
            val tempC = Modifier.run {
                if (viewModel.isCelsius())
                    this.border(2.dp, boxTheme().outline, RoundedCornerShape(12.dp))
                else
                    this
            }
            val tempF = Modifier.run {
                if (viewModel.isCelsius())
                    this
                else
                    this.border(2.dp, boxTheme().outline, RoundedCornerShape(12.dp))
            }
            // The border comes before clickable and padding, so the outline and the tap area both
            // enclose the 15dp by 6dp padding around the symbol.
            Text(
                "℃",
                modifier = tempC
                    .clickable(onClick = remember(viewModel) { { viewModel.showDetails.value = true } })
                    .padding(horizontal = 15.dp, vertical = 6.dp),
                color = boxTheme().textSecondary,
                fontSize = 14.sp
            )
            // Same layout as the ℃ option; its tap writes false to showDetails, where the ℃ tap
            // writes true.
            Text(
                "℉",
                modifier = tempF
                    .clickable(onClick = remember(viewModel) { { viewModel.showDetails.value = false } })
                    .padding(horizontal = 15.dp, vertical = 6.dp),
                color = boxTheme().textSecondary,
                fontSize = 14.sp
            )
        }
    }
}
