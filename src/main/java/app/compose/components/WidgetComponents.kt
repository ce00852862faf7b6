/*
 * Compose building blocks for widget setup screens: a live widget preview that hosts an Android
 * view sized by widget family, static bitmap previews, and description and name labels. It also
 * offers two full settings screens. Both screens fill the same four slots of
 * WidgetSettingScaffold: a toolbar label, a paged preview header, the description followed by the
 * caller's settings, and a SubmitWidget bar that receives onCheck, onInsert and onUpdate
 * unchanged. The screens keep no state of their own, so the pager state and the flags come from
 * the caller.
 */
package app.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.db.entity.WidgetBackgroundAppearance

import app.widget.data.WidgetAppearance
import modifiers.backgroundRounded
import theme.appColors
import app.compose.host.advancedShadow
import util.DimenUtils

/**
 * Shows a widget preview by embedding a WidgetComposeHostView, which is refreshed with the current
 * type, family, data and appearance on each update pass.
 */
@Composable
@JvmName("remoteViewContainer")
fun RemoteViewContainer(
    widgetType: String,
    widgetFamily: String,
    widgetData: Any?,
    widgetAppearance: WidgetAppearance,
    showPadding: Boolean = true,
) {
    // Size by family: "small" is 155x155 dp, "large" is 329x345 dp, and any other family is
    // 329x155 dp; each is converted to pixels for the hosted view.
    val context = LocalContext.current
    // 小组件宽度，dp 换算为像素
    val width = if (widgetFamily == "small") DimenUtils.dpToPx(context, 155) else DimenUtils.dpToPx(context, 329)
    // 小组件高度，dp 换算为像素
    val height = if (widgetFamily == "small") DimenUtils.dpToPx(context, 155) else if (widgetFamily == "large") DimenUtils.dpToPx(context, 345) else DimenUtils.dpToPx(context, 155)
    // A transparent background gets no shadow, so the preview has no visible outline in that case.
    val modifier =
        if (widgetAppearance.background is WidgetBackgroundAppearance.Transparent) {
            Modifier
        } else {
            Modifier.advancedShadow(
                Color.Black,
                0.1f,
                20.dp,
                20.dp
            )
        }
    // The factory runs only once per view, so width and height are fixed when it is created; later
    // changes reach the view only through update, which calls setData. Side padding is dropped
    // when showPadding is false, but the 20 dp bottom padding is always kept.
    AndroidView(
        factory = { WidgetComposeHostView(it, width, height) },
        modifier = Modifier
            .then(modifier)
            .padding(
                start = if (showPadding) 20.dp else 0.dp,
                end = if (showPadding) 20.dp else 0.dp,
                bottom = 20.dp,
            ),
        update = { view ->
            view.setData(
                context = context,
                widgetType = widgetType,
                widgetFamily = widgetFamily,
                widgetData = widgetData,
                widgetAppearance = widgetAppearance
            )
        }
    )
}

/**
 * Fixes the frame to 155 dp wide for "small" and 329 dp otherwise; the height is always 155 dp,
 * whatever the family.
 */
@Composable
fun SingleImageBitmapPreview(modifier: Modifier, data: ImageBitmap, widgetFamily: String) {
    widgetBitmapPreview(
        modifier = modifier
            .size(width = if (widgetFamily == "small") 155.dp else 329.dp, height = 155.dp)
            .advancedShadow(
                colorResource(id = R.color.C_dark_main_button),
                0.1f,
                12.dp,
                20.dp
            ),
        bitmap = data
    )
}


@Composable
fun widgetBitmapPreview(modifier: Modifier = Modifier, bitmap: ImageBitmap) {
    // FillWidth scales the bitmap to the given width and keeps its aspect ratio; fillMaxWidth here
    // fills only within any size the caller set earlier.
    Image(
        bitmap = bitmap,
        contentDescription = null, // 可以提供描述
        modifier = modifier
            .fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
fun WidgetDescription(modifier: Modifier, description: String) {
    // Puts the text under a section titled by the note string resource, with 6 dp between the
    // title and the text.
    SettingContainer.SettingSection(
        modifier = modifier,
        title = R.string.explore_dialog_widget_note_title
    ) {
        Text(
            text = description,
            color = appColors().textSecondary,
            fontSize = 14.sp,
            modifier = Modifier
                .padding(top = 6.dp)
        )
    }
}

/**
 * 以 ExploreItemData 为数据源的小组件设置页
 */
@Composable
fun widgetSettingPager(
    modifier: Modifier = Modifier,
    widgetData: ExploreItemData<*>,
    pagerState: PagerState,
    data: List<*>,
    isSelected: Boolean,
    isExpanded: Boolean,
    previewContent: @Composable (item: Any?) -> Unit, // 预览器内容
    settingContent: @Composable ColumnScope.() -> Unit,
    onCheck: (() -> Unit) -> Unit = remember { { it() } },
    onInsert: suspend () -> Int,
    onUpdate: suspend () -> Unit,
) {
    // Passes isExpanded as isUpdate and isSelected as requireVip; widgetSettingPanel maps these
    // two flags the other way round. A missing config gives an empty description. By default,
    // onCheck is remembered and runs the submitted action at once, with no check.
    val context = LocalContext.current
    // The name sits under the toolbar, the paged previews below it; the sheet holds the
    // description and the settings, and the bottom bar the actions that call onCheck, onInsert
    // and onUpdate.
    WidgetSettingScaffold(
        modifier = modifier,
        toolbarActions = {
            WidgetNameLabel(widgetData).invoke()
        },
        header = {
            WidgetSettingContent(context, widgetData, pagerState, data, previewContent).invoke()
        },
        content = {
            WidgetDescription(Modifier, widgetData.config?.description ?: "")
            settingContent()
        },
        bottomBar = {
            SubmitWidget(
                widgetData = widgetData,
                isUpdate = isExpanded,
                requireVip = isSelected,
                onCheck = onCheck,
                onInsert = onInsert,
                onUpdate = onUpdate,
            )
        }
    )
}

@Composable
fun WidgetName(modifier: Modifier, name: String) {
    // The rounded card background is applied before the padding, so it also covers the 11 dp
    // vertical space around the centered text.
    Text(
        text = name,
        color = appColors().textPrimary,
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
        modifier = modifier
            .fillMaxWidth()
            .backgroundRounded(
                12,
                appColors().card
            )
            .padding(vertical = 11.dp)
    )
}

/**
 * 以小组件尺寸、名称和描述为数据源的设置页
 */
@Composable
fun widgetSettingPanel(
    modifier: Modifier,
    widgetFamily: String,
    pagerState: PagerState,
    widgetName: String,
    description: String,
    data: List<*>,
    isSelected: Boolean,
    isEnabled: Boolean,
    isExpanded: Boolean,
    previewContent: @Composable (index: Int) -> Unit, // 预览器内容
    settingContent: @Composable ColumnScope.() -> Unit,
    widgetData: ExploreItemData<*>,
    onCheck: (() -> Unit) -> Unit,
    onInsert: suspend () -> Int,
    onUpdate: suspend () -> Unit,
) {
    // Takes the name, description and family directly instead of reading them from widgetData, and
    // its previews are looked up by page index.
    val context = LocalContext.current
    // Sends isSelected to SubmitWidget as isUpdate and isExpanded as requireVip.
    WidgetSettingScaffold(
        modifier = modifier,
        toolbarActions = {
            DescriptionText(widgetName).invoke()
        },
        header = {
            PagerWidgetContent(context, widgetFamily, pagerState, data, previewContent).invoke()
        },
        content = {
            WidgetDescription(Modifier, description)
            settingContent()
        },
        bottomBar = {
            SubmitWidget(
                widgetData = widgetData,
                isUpdate = isSelected,
                requireVip = isExpanded,
                onCheck = onCheck,
                onInsert = onInsert,
                onUpdate = onUpdate,
            )
        }
    )
}
