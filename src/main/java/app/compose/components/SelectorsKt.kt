/*
 * Jetpack Compose pickers for widget settings: rows, flow-wrapped grids and a bottom sheet of
 * selectable tiles for foreground, background, style and text options. Most tiles go through
 * CommonSelectorItem, which draws a ring and insets the fill only when its tile is selected. The
 * WidgetViewModel overloads collect the model's state flows and pass the current value and a
 * persist callback to stateless overloads. Those overloads build the option lists and hand them to
 * ForegroundSelector or BackgroundSelector. No picker stores a selection of its own, so the caller
 * must feed the new value back before the highlight moves.
 */
@file:JvmName("SelectorsKt")

package app.compose.components

import android.content.Context
import android.graphics.Bitmap

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.flowlayout.FlowRow

import analytics.events.LocalInstrExtension
import app.ui.material.ComposeItemRenderer
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.currentComposer
import app.compose.components.SettingContainer.Companion.SettingSection
import app.ui.theme.BoxTheme
import app.widget3.WidgetViewModel
import io.belvinor.android.box.R

/**
 * Eighteen colour ints wrapped as ColorItem. WidgetForegroundSelector repeats these same values
 * inline after its first two entries instead of reading this list.
 */
val colorPalette = listOf(
    ColorItem(-0x1),
    ColorItem(-14935012),
    ColorItem(-725541),
    ColorItem(-1386282),
    ColorItem(-2236963),
    ColorItem(-3286818),
    ColorItem(-2893112),
    ColorItem(-3624285),
    ColorItem(-3035263),
    ColorItem(-4747913),
    ColorItem(-7039852),
    ColorItem(-7234689),
    ColorItem(-8480379),
    ColorItem(-8679277),
    ColorItem(-10066589),
    ColorItem(-11509398),
    ColorItem(-10393008),
    ColorItem(-9809838),
)

/**
 * Wraps a horizontal lazy row in a foreground-titled SettingSection. The renderer gets the option
 * list and the selected state, and every tap reaches onChanged with true as its flag.
 */
@Composable
fun ForegroundSelector(
    modifier: Modifier,
    uiState: FgSelectorUiState,
    selected: CountDownPageState,
    onChanged: (CountDownPageState, Boolean) -> Unit,
) {
    val context = LocalContext.current
    SettingSection(
        modifier,
        R.string.cpt_common_foreground,
    ) {
        // Each option is drawn by the tree's colour-selector item renderer (ComposeItemRenderer
        // kind 2: default, custom colour, plain colour), which reports (index, option) on a tap.
        val renderer = ComposeItemRenderer(
            uiState.foreground,
            selected,
            { _: Any?, option: Any? -> onChanged(option as CountDownPageState, true) },
            context,
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The item value is ignored because the renderer looks options up by index in the same
            // uiState.foreground list it was built with. The row and the renderer must therefore
            // share that list for indices to line up.
            itemsIndexed(uiState.foreground) { index, _ ->
                renderer.invoke(this, index, currentComposer, 0)
            }
        }
    }
}

/**
 * Emits one SelectorItemWithPermission per option in a SettingSection titled background. An option
 * shows as checked when it equals selected by ==, so two equal options would both appear checked.
 */
@Composable
fun BackgroundSelector(
    modifier: Modifier,
    uiState: BgSelectorUiState,
    selected: ComposeModifier,
    onChanged: (ComposeModifier, Boolean) -> Unit,
) {
    val context = LocalContext.current
    // Taken from the composition, so each tap records a WidgetTapModifyEvent before onChanged
    // runs, whether the new checked state is true or false.
    val eventTracker = LocalInstrExtension.current
    SettingSection(
        modifier,
        R.string.cpt_common_background,
    ) {
        // A plain forEach rather than a lazy list, so every option is composed at once.
        uiState.colorList.forEach { option ->
            SelectorItemWithPermission(
                title = option.getTitle(context),
                checked = option == selected,
                onCheckedChange = { checked ->
                    eventTracker.track(WidgetTapModifyEvent())
                    onChanged(option, checked)
                }
            )
        }
    }
}

/**
 * 背景单个选项
 */
@Composable
fun BackgroundSelectorItem(
    modifier: Modifier,
    iconRes: Int,
    @StringRes titleRes: Int,
    isSelected: Boolean,
) {
    // Only the icon tile sits inside VipFeature; the 5dp spacer and the title are outside it. This
    // item has no click handling of its own, so any tap handling must come in through modifier.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VipFeature(vipOnly = true) {
            CommonSelectorItem(
                modifier = modifier,
                isSelected = isSelected,
            ) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                )
            }
        }
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = stringResource(titleRes),
            color = BoxTheme.colors.text,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Draws a 32dp circle with a transparent base. When selected, a 3dp ring and 5dp padding shrink
 * the colour disc to 22dp (32 - 2 × 5), leaving a 2dp gap inside the ring.
 */
@Composable
@JvmName("CircleColorSelectorItem")
fun CircleColorSelectorItem(
    modifier: Modifier,
    selectColor: Color,
    color: Color,
    isSelected: Boolean,
) {
    CommonSelectorItem(
        modifier = modifier.size(32.dp),
        isSelected = isSelected,
        backgroundColor = Color.Transparent,
        indicatorColor = selectColor,
        shape = CircleShape,
        innerShape = CircleShape
    ) {
        // Fills whatever space is left after the selection padding; the parent's clip to
        // innerShape makes the fill round.
        Box(modifier = Modifier.fillMaxSize().background(color))
    }
}

/**
 * Uses the same circular frame as CircleColorSelectorItem, but always shows one fixed drawable
 * resource id regardless of its parameters.
 */
@Composable
@JvmName("CircleDrawableSelectorItem")
fun CircleDrawableSelectorItem(
    modifier: Modifier,
    selectColor: Color,
    isSelected: Boolean,
) {
    CommonSelectorItem(
        modifier = modifier.size(32.dp),
        isSelected = isSelected,
        backgroundColor = Color.Transparent,
        indicatorColor = selectColor,
        shape = CircleShape,
        innerShape = CircleShape
    ) {
        Image(
            painter = painterResource(2131231454),
            contentDescription = "",
        )
    }
}

/**
 * 通用选项
 */
@Composable
@JvmName("CommonSelectorItem")
fun CommonSelectorItem(
    modifier: Modifier,
    isSelected: Boolean,
    backgroundColor: Color = BoxTheme.colors.primary,
    indicatorColor: Color = BoxTheme.colors.text,
    shape: RoundedCornerShape = RoundedCornerShape(12.dp),
    innerShape: RoundedCornerShape = RoundedCornerShape(8.dp),
    content: @Composable BoxScope.() -> Unit,
) {
    // Modifier order decides the look. The caller's modifier (size, clickable) comes first, so the
    // touch area is the full tile. When selected, border, clip and padding follow. Background and
    // innerShape clip come after the padding, so the fill shrinks inward and the tile keeps its
    // size. Example with a 44dp tile: unselected, the fill covers 44dp; selected, it covers 34dp.
    Box(
        modifier = modifier
            .let {
                // The border is drawn on the outer shape before padding. Because the 5dp padding
                // is wider than the 3dp stroke, the ring never overlaps the fill.
                if (isSelected) {
                    it
                        .border(3.dp, indicatorColor, shape)
                        .clip(shape)
                        .padding(5.dp)
                } else {
                    it
                }
            }
            .background(backgroundColor, innerShape)
            .clip(innerShape)
    ) {
        // Runs in BoxScope, so the children can call align, as the text items do to centre their
        // labels.
        content()
    }
}

/**
 * A 32dp circle showing a fixed 12sp string resource. Unlike the other circle items, it keeps the
 * default theme-primary fill rather than a transparent one.
 */
@Composable
@JvmName("CircleTextSelectorItem")
fun CircleTextSelectorItem(
    modifier: Modifier,
    selectColor: Color,
    isSelected: Boolean,
) {
    CommonSelectorItem(
        modifier = modifier.size(32.dp),
        isSelected = isSelected,
        indicatorColor = selectColor,
        shape = CircleShape,
        innerShape = CircleShape
    ) {
        Text(
            text = stringResource(2131887987),
            fontSize = 12.sp,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

/**
 * Wraps the options onto as many lines as needed, with 15dp gaps both ways. Only the item whose
 * index equals selectedIndex is highlighted, so an out-of-range value such as -1 highlights none.
 */
@Composable
fun FlowTextSelector(
    modifier: Modifier = Modifier,
    data: List<String>,
    selectedIndex: Int,
    onChanged: (Int, String) -> Unit,
) {
    FlowRow(
        modifier = modifier,
        mainAxisSpacing = 15.dp,
        crossAxisSpacing = 15.dp,
    ) {
        data.forEachIndexed { index, it ->
            TextSelectorItem(
                modifier = Modifier.clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                ) {
                    onChanged(index, it)
                },
                text = it,
                isSelected = index == selectedIndex
            )
        }
    }
}

/**
 * 富格式flow选项
 */
@Composable
fun FlowTextSelector(
    modifier: Modifier,
    data: List<Int>,
    selectedItem: Int?,
    formatter: (Int) -> String,
    onChanged: (Int) -> Unit,
) {
    // Recomputed only when data or formatter changes identity. A formatter lambda recreated on
    // every recomposition therefore reformats every time.
    val strings = remember(data, formatter) {
        data.map { formatter(it) }
    }
    // indexOf returns -1 for a null or missing selectedItem, and that is clamped to 0. For
    // example, data [5, 10, 15] with selectedItem 7 highlights 5. With duplicate values, the first
    // occurrence wins.
    val selectedIndex = remember(data, selectedItem) {
        data.indexOf(selectedItem).let {
            if (it < 0) 0 else it
        }
    }
    FlowTextSelector(
        modifier = modifier,
        data = strings,
        selectedIndex = selectedIndex,
        onChanged = { index, _ ->
            onChanged(data[index])
        }
    )
}

/**
 * 底部简单弹出的选项卡
 */
@Composable
fun SimpleSheetSelector(
    modifier: Modifier = Modifier,
    items: List<String>,
    onItemListener: (String) -> Unit,
) {
    // navigationBarsPadding is applied before background, so the white top-rounded sheet stops
    // above the navigation bar inset. The header uses a fixed escaped string and a fixed colour
    // resource id.
    Column(
        modifier = modifier
            .navigationBarsPadding()
            .fillMaxWidth()
            .background(
                Color.White,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "\u8bf7\u9009\u62e9",
            modifier = Modifier.padding(16.dp),
            color = colorResource(2131100603),
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
        )
        LazyColumn {
            // onItemListener receives the string itself, so two identical strings cannot be told
            // apart by the caller.
            items(items) { item ->
                Text(
                    text = item,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemListener(item) }
                        .padding(16.dp),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
fun TextSelectorItem(
    modifier: Modifier,
    text: String,
    isSelected: Boolean,
) {
    // Height is fixed at 44dp while width starts at 44dp and grows with the text, so short labels
    // give square tiles.
    CommonSelectorItem(
        modifier = modifier
            .widthIn(min = 44.dp)
            .height(44.dp),
        isSelected = isSelected,
    ) {
        Text(
            text = text,
            color = BoxTheme.colors.text,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

/**
 * 颜色Item
 */
@Composable
@JvmName("SquareColorSelectorItem")
fun SquareColorSelectorItem(
    modifier: Modifier,
    color: Color,
    isSelected: Boolean,
) {
    // These shapes equal CommonSelectorItem's defaults. When selected, the 44dp square's colour
    // area shrinks to 34dp.
    CommonSelectorItem(
        modifier = modifier.size(44.dp),
        isSelected = isSelected,
        shape = RoundedCornerShape(12.dp),
        innerShape = RoundedCornerShape(8.dp),
    ) {
        Box(
            modifier = Modifier.fillMaxSize().background(color)
        )
    }
}

@Composable
fun WidgetBackgroundSelector(
    modifier: Modifier = Modifier,
    viewModel: WidgetViewModel,
    selectableList: List<ComposeModifier> = emptyList(),
) {
    // Both flows are collected here, so any new emission of the background or the title recomposes
    // the picker. The title is passed on as widgetFamily.
    val currentBackground by viewModel.backgroundStateFlow.collectAsState()
    val currentTitle by viewModel.titleState.collectAsState()
    WidgetBackgroundSelector(
        modifier,
        currentTitle,
        currentBackground,
        { viewModel.persistBackground(it) },
        selectableList,
    )
}

@Composable
fun WidgetBackgroundSelector(
    modifier: Modifier,
    widgetFamily: String,
    selected: ComposeModifier,
    onChanged: (ComposeModifier) -> Unit,
    selectableList: List<ComposeModifier>,
) {
    // keeps the image path of the currently selected custom background, if any
    val familySelected = WidgetFamilySelected((selected as? WidgetFamilySelected)?.path)
    // Order matters for display: the caller's options come first, then the default, the
    // custom-image entry and the none entry. The custom-image entry carries the current path when
    // selected is a WidgetFamilySelected, and a null path otherwise.
    val colorList = selectableList.plus(
        listOf(DefaultWidget.DEFAULT, familySelected, NoneOption.DEFAULT)
    )
    BackgroundSelector(
        modifier = modifier,
        uiState = BgSelectorUiState(widgetFamily, colorList),
        selected = selected,
        onChanged = { item, _ ->
            onChanged(item)
        },
    )
}

@Composable
fun WidgetForegroundSelector(
    modifier: Modifier = Modifier,
    viewModel: WidgetViewModel,
    @StringRes titleRes: Int = R.string.cpt_common_foreground,
) {
    // Only the foreground flow is collected; each tap is persisted through persistForeground.
    val current by viewModel.foregroundStateFlow.collectAsState()
    WidgetForegroundSelector(
        modifier,
        current,
        { viewModel.persistForeground(it) },
    )
}

@Composable
fun WidgetForegroundSelector(
    modifier: Modifier,
    selected: CountDownPageState,
    onChanged: (CountDownPageState) -> Unit,
) {
    // Positions matter because the renderer addresses options by index. The list opens with
    // DefaultItem.NONE, then a ColorAppItem made from black's ARGB int, then eighteen ColorItems.
    val colorList = listOf(
        DefaultItem.NONE,
        ColorAppItem(Color.Black.toArgb()),
        ColorItem(-1),
        ColorItem(-14935012),
        ColorItem(-725541),
        ColorItem(-1386282),
        ColorItem(-2236963),
        ColorItem(-3286818),
        ColorItem(-2893112),
        ColorItem(-3624285),
        ColorItem(-3035263),
        ColorItem(-4747913),
        ColorItem(-7039852),
        ColorItem(-7234689),
        ColorItem(-8480379),
        ColorItem(-8679277),
        ColorItem(-10066589),
        ColorItem(-11509398),
        ColorItem(-10393008),
        ColorItem(-9809838),
    )
    ForegroundSelector(
        modifier,
        FgSelectorUiState(colorList),
        selected,
        { item, _ ->
            onChanged(item)
        }
    )
}

fun loadImage(context: Context, size: Float, onSuccess: (String) -> Any?) {
    // One still image from the gallery, cropped to the width/height ratio size; onSuccess gets
    // the cropped file's path.
    ImageLoadCallback(context, size) { onSuccess(it) }.invoke()
}

@Composable
fun WidgetStyleSelector(
    modifier: Modifier = Modifier,
    styleRes: List<Int>,
    selectedStyle: Int,
    onChanged: (Int) -> Unit,
) {
    // The 90dp tile size is remembered once and never changes.
    val size = remember {
        DpSize(90.dp, 90.dp)
    }
    SettingSection(
        modifier,
        R.string.cpt_common_style,
    ) {
        // A Row that does not scroll, so every style must fit the width; three tiles already need
        // 270dp before spacing. onChanged receives the position, not the drawable id.
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            styleRes.forEachIndexed { index, id ->
                CommonSelectorItem(
                    modifier = Modifier
                        .size(size)
                        .clickable {
                            onChanged(index)
                        },
                    isSelected = index == selectedStyle,
                ) {
                    Image(
                        painter = painterResource(id),
                        contentDescription = "",
                    )
                }
            }
        }
    }
}

/**
 * The widget style row: each style's preview in a scrolling row, the chosen position outlined and
 * the styles marked isEnable drawn on the selected surface; onClick gets the tapped position.
 */
@Composable
fun widgetStyleSelector(
    modifier: Modifier? = null,
    styles: List<SelectorStyle>,
    selectedStyle: Int,
    onClick: (Int) -> Unit,
) {
    val itemSize = remember { DpSize(90.dp, 90.dp) }
    // A null modifier falls back to a plain Modifier.
    SettingSection(modifier ?: Modifier, R.string.cpt_common_style) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Items are addressed by count with no keys, so an item's identity is its position. A
            // content object is created for each item on every composition.
            items(styles.size) { index ->
                with(ItemsIndexedSelectorContent(styles, itemSize, onClick, selectedStyle)) { invoke(index) }
            }
        }
    }
}
