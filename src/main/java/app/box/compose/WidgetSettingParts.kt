package app.box.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.components.SubmitWidget
import app.compose.components.WidgetDescription
import app.compose.components.WidgetNameLabel
import io.belvinor.android.box.data.ExploreItemData

// The pieces app.widget.util.FileUtils' WidgetSetting page is built from, laid out on the
// components the other widget setting pages use (app.compose.components.WidgetSetting).

/** The setting page frame: the preview on top, the title in the toolbar, the settings, the bar. */
@Composable
fun WidgetSettingScaffold(
    previewContent: @Composable () -> Unit,
    title: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    bottomBar: @Composable () -> Unit
) {
    app.compose.components.WidgetSettingScaffold(
        toolbarActions = title,
        header = previewContent,
        content = content,
        bottomBar = bottomBar
    )
}

/** The widget's name, as the ExploreItemData setting page shows it. */
@Composable
fun WidgetSettingTitle(widgetData: ExploreItemData<*>) {
    WidgetNameLabel(widgetData).invoke()
}

/** The widget's description above the page's own settings. */
@Composable
fun WidgetSettingContent(widgetData: ExploreItemData<*>, settingContent: @Composable () -> Unit) {
    WidgetDescription(Modifier, widgetData.config?.description ?: "")
    settingContent()
}

/**
 * The add/update action: an added widget is updated, a new one inserted. The bar holds the one
 * action button, so isEdited and onRemove are not read here.
 */
@Composable
fun WidgetSettingBottomBar(
    widgetData: ExploreItemData<*>,
    isEdited: Boolean,
    isAdded: Boolean,
    onRemove: ((ExploreItemData<*>) -> Unit)?,
    onInsert: (ExploreItemData<*>) -> Unit,
    onUpdate: (ExploreItemData<*>) -> Unit
) {
    SubmitWidget(
        Modifier,
        widgetData,
        false,
        isAdded,
        widgetData.config?.needVip == true,
        false,
        { it() },
        { if (isAdded) onUpdate(widgetData) else onInsert(widgetData) }
    )
}
