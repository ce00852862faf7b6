package app.folder.settings

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.cache.DrawableIcon
import app.chart.dispatch.ApplicationSelector
import app.chart.dispatch.rememberAppSelectorState
import app.compose.components.FlowTextSelector
import app.compose.components.SettingContainer
import app.compose.components.WidgetBackgroundSelector
import app.explore3.DialogFactory
import app.folder.coroutine.FolderWidgetViewModel
import app.ui.theme.BoxColorsLocal
import app.util4.ResultKt
import app.widget3.WidgetViewModel
import image.loadImage
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.folder.model.ShortcutData
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The pieces FolderSettingPage is built from: its view models' setting calls, the setting items
// (on the folder components in this package) and the two app pages it navigates to.

/** The sheet holder FolderSettingPage navigates with: the folder sheet's state, opening fully. */
@Composable
fun rememberSheetStateHolder(): SheetStateHolder = rememberFolderSheetState()

// ---- FolderWidgetViewModel: what the settings change ----

/** Makes the shortcut at [index] the one the settings edit. */
fun FolderWidgetViewModel.selectShortcut(index: Int) {
    updateIndex.value = index
}

/** The folder's icon count (the grid geometry follows it through sizeFlow). */
fun FolderWidgetViewModel.updateColumns(count: Int) {
    columns.value = count
}

/** The icons' corner radius level. */
fun FolderWidgetViewModel.changeRadiusLevel(level: Int) {
    rows.value = level
}

/** The folder's name. */
fun FolderWidgetViewModel.updateTitle(title: String) {
    widgetTitle.value = title
}

/** Puts [shortcutData] in the place of the selected shortcut. */
fun FolderWidgetViewModel.changeSelectedApp(shortcutData: ShortcutData) {
    viewModelScope.launch { updateShortcut { shortcutData } }
}

/** Takes [shortcutData] out of the folder; the selection stays inside the shorter list. */
fun FolderWidgetViewModel.removeShortcut(shortcutData: ShortcutData) {
    shortcuts.update { it - shortcutData }
    val last = shortcuts.value.size - 1
    if (updateIndex.value > last) {
        updateIndex.value = maxOf(last, 0)
    }
}

/**
 * Gives the selected shortcut its app's own icon back (in place of a picked image). An app that
 * is no longer installed keeps the icon it has.
 */
suspend fun FolderWidgetViewModel.resetFromOriginal(context: Context) {
    val selected = combinedShortcuts.value ?: return
    val icon = try {
        context.packageManager.getApplicationIcon(selected.appPackage)
    } catch (e: PackageManager.NameNotFoundException) {
        return
    }
    updateShortcut { it.copy(icon = DrawableIcon(icon)) }
}

/** Stores the folder as a new widget; the new widget's id. */
suspend fun FolderWidgetViewModel.buildNew(): Int = saveWidget() as Int

/** Stores the folder over the widget it edits; that widget's id. */
suspend fun FolderWidgetViewModel.buildUpdate(): Int {
    update()
    return widgetId
}

/** Stores the chosen appearance for the widget with [widgetId] (FolderCountJob/FolderUpdateJob's step); the id. */
suspend fun WidgetViewModel.submitData(widgetId: Int): Int {
    persistSize(widgetId)
    return widgetId
}

// ---- purchase and dialogs ----

/** Whether the signed-in user is a VIP (the folder name is edited only then). */
internal val Context.purchased: Boolean
    get() = ResultKt.isVip(this)

/** Asks for the folder's name in the app's input dialog, starting from [title]. */
internal fun Context.showFolderNameDialog(title: String?, onConfirm: (String) -> Unit) {
    DialogFactory.showInputDialog(
        this,
        getString(R.string.usage_ranking_folder_name),
        "",
        title ?: "",
    ) { text, _ ->
        onConfirm(text as String)
        Unit
    }
}

/**
 * The submit button's purchase step (SubmitWidget's onCheck). The VIP wall itself stands in the
 * submit handling it runs (handleSubmitClick with requireVip), so this step goes straight on.
 */
object BoxPreferences {
    fun purchaseAll(onChecked: () -> Unit) {
        onChecked()
    }
}

// ---- setting items ----

/** The folder's icon count, chosen among [options]. */
@Composable
internal fun FolderCountSelector(count: Int, options: IntProgression, onCountChanged: (Int) -> Unit) {
    val items = remember(options) { options.toList() }
    val formatter = remember { { value: Int -> value.toString() } }
    FlowTextSelector(Modifier.fillMaxWidth(), items, count, formatter, onCountChanged)
}

/** The icons' corner radius, one step per level of [sizeTable]. */
@Composable
internal fun RadiusSlider(
    modifier: Modifier,
    sizeTable: IntProgression,
    level: Int,
    onLevelChanged: (Int) -> Unit
) {
    FolderRadiusSelector(modifier, sizeTable.first..sizeTable.last, level, onLevelChanged)
}

/** The selected shortcut's card: pick another app for it, or restore its own icon. */
@Composable
internal fun ActionItem(
    modifier: Modifier,
    target: ShortcutData,
    onEditClick: () -> Unit,
    onRestoreClick: () -> Unit
) {
    SettingContainer.SettingSection(
        modifier = modifier,
        title = R.string.folder_settings_shortcut_action_section_title
    ) {
        ShortcutActionSelectorLambda(target, onEditClick, onRestoreClick)
    }
}

/** The folder's background, chosen like every widget's. */
@Composable
internal fun WallpaperSetting(viewModel: WidgetViewModel) {
    WidgetBackgroundSelector(viewModel = viewModel)
}

// ---- the app pages ----

/**
 * The folder's apps, one row each; a tap selects that shortcut and asks for the app picker.
 * The settings sheet is hidden while this page shows ([onShowAllApps]).
 */
@Composable
internal fun folderAppListSheetContent(
    widget: FolderWidgetViewModel,
    onShowAllApps: () -> Any?,
    onRequestAppSelectChange: () -> Unit
) {
    LaunchedEffect(Unit) { onShowAllApps() }
    val shortcuts by widget.shortcuts.collectAsState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        itemsIndexed(shortcuts) { index, shortcut ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clickable {
                        widget.selectShortcut(index)
                        onRequestAppSelectChange()
                    }
                    .padding(horizontal = 15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val iconModifier = Modifier.size(24.dp)
                loadImage(
                    shortcut.icon.image,
                    if (shortcut.icon.clipToShape) iconModifier.clip(RoundedCornerShape(4.dp)) else iconModifier,
                    null,
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(10.dp))
                Text(
                    text = shortcut.name,
                    style = TextStyle(color = BoxColorsLocal.current.titleColor, fontSize = 14.sp)
                )
            }
        }
    }
}

/**
 * The app picker: the picked app takes the selected shortcut's place, then [onSaveChanged].
 * The settings sheet is hidden while this page shows ([onShowAllApps]).
 */
@Composable
internal fun appSelectSheetContent(
    widget: FolderWidgetViewModel,
    onShowAllApps: () -> Any?,
    onSaveChanged: () -> Unit
) {
    LaunchedEffect(Unit) { onShowAllApps() }
    val appState = rememberAppSelectorState()
    ApplicationSelector(
        viewModel = appState,
        onSave = { app ->
            widget.changeSelectedApp(ShortcutData(app))
            onSaveChanged()
        }
    )
}
