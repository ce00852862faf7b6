package folder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.cache.ImageSizeTable
import app.compose.components.SettingContainer
import app.folder.coroutine.FolderWidgetViewModel
import app.folder.settings.ActionFactory
import app.folder.settings.ActionItem
import app.folder.settings.FolderCountSelector
import app.folder.settings.FolderNameEditor
import app.folder.settings.RadiusSlider
import app.folder.settings.UnitValue
import app.folder.settings.changeRadiusLevel
import app.folder.settings.resetFromOriginal
import app.folder.settings.updateColumns
import io.belvinor.android.box.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The folder settings items of the sheet version of the folder setting screen: the name and the
// app of a shortcut are edited in the folder sheet (FolderSheetLayout), opened through [openSheet]
// with what it should show (ActionFactory: the name editor, UnitValue: the app picker).

/** The folder's name; a tap opens the name editor sheet. */
@Composable
fun folderNameSetting(viewModel: FolderWidgetViewModel, openSheet: (Any?) -> Unit) {
    val title by viewModel.widgetTitle.collectAsState()
    FolderNameEditor(Modifier, title) { openSheet(ActionFactory(title)) }
}

/** The selected shortcut: pick another app for it (app picker sheet) or restore its own icon. */
@Composable
fun folderSelectActionSetting(viewModel: FolderWidgetViewModel, openSheet: (Any?) -> Unit) {
    val target by viewModel.combinedShortcuts.collectAsState()
    val shortcut = target ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    ActionItem(
        modifier = Modifier.fillMaxWidth(),
        target = shortcut,
        onEditClick = { openSheet(UnitValue.INSTANCE) },
        onRestoreClick = {
            scope.launch { withContext(Dispatchers.IO) { viewModel.resetFromOriginal(context) } }
        }
    )
}

/** The folder's icon count. */
@Composable
fun folderCountSetting(viewModel: FolderWidgetViewModel) {
    val columns by viewModel.columns.collectAsState()
    SettingContainer.SettingSection(title = R.string.folder_count_tip) {
        FolderCountSelector(
            count = columns,
            options = if (viewModel.widgetData.isSmallWidget()) ImageSizeTable.presetSmall else ImageSizeTable.presetLarge,
            onCountChanged = remember(viewModel) { viewModel::updateColumns }
        )
    }
}

/** The icons' corner radius, once the selected shortcut's icon is loaded. */
@Composable
fun folderSelectRadiusSetting(viewModel: FolderWidgetViewModel) {
    val target by viewModel.combinedShortcuts.collectAsState()
    val level by viewModel.rows.collectAsState()
    if (target?.icon?.isLoaded == true) {
        RadiusSlider(
            modifier = Modifier.fillMaxWidth(),
            sizeTable = if (viewModel.widgetData.isSmallWidget()) ImageSizeTable.presetMedium else ImageSizeTable.presetDefault,
            level = level,
            onLevelChanged = remember(viewModel) { viewModel::changeRadiusLevel }
        )
    }
}
