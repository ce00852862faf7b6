/*
 * Builds the Compose settings UI for a folder widget. A modal bottom sheet holds the settings
 * screen, and the main content animates between a root settings page, an app list and an app
 * picker, keyed by the route held in a sheet-state holder. Each screen reads state from
 * FolderWidgetViewModel and the appearance view model by collecting their StateFlows. User choices
 * come back as FolderSettingAction values, or as direct callbacks into the view models. Navigation
 * goes through the holder's navForward and goBack.
 */
package app.folder.settings

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import io.belvinor.android.box.R
import app.widget3.WidgetViewModel as AppearanceViewModel
import app.folder.coroutine.FolderWidgetViewModel
import app.cache.ImageSizeTable
import app.widget.setting.SettingDivider
import app.compose.components.WidgetSettingScaffold as SettingScaffold
import app.compose.components.SettingContainer.Companion.SettingSection
import app.widget.setting.SubmitWidget
import app.explore3.ActivityLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts the sheet and the page stack. The sheet and the root page handle FolderSettingAction the
 * same way: view-model mutations for save and remove, and route pushes for opening pages. A
 * shortcut selection first updates the view model and then pushes the page named by the action.
 */
@ExperimentalMaterialApi
@Composable
fun FolderSettingPage(
    folderViewModel: FolderWidgetViewModel,
    appearanceViewModel: AppearanceViewModel
) {
    val widget = folderViewModel
    val settingSession = appearanceViewModel
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberSheetStateHolder()

    // Back presses are intercepted only while the sheet is visible, and then they hide it. When
    // the sheet is hidden, back falls through to the next handler.
    BackHandler(enabled = sheetState.sheetState.isVisible) {
        coroutineScope.launch {
            sheetState.hideSettingPage()
        }
    }

    ModalBottomSheetLayout(
        sheetState = sheetState.sheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        sheetBackgroundColor = Color.White,
        sheetContent = {
            FolderSettingScreen(
                widget,
                settingSession,
                onAction = { action ->
                    when (action) {
                        is FolderSettingAction.SelectShortcut -> {
                            widget.selectShortcut(action.index)
                            sheetState.navForward(action.settingPage.route)
                        }
                        is FolderSettingAction.OpenPage -> {
                            sheetState.navForward(action.settingPage.route)
                        }
                        is FolderSettingAction.SaveChange -> {
                            widget.changeSelectedApp(action.shortcutData)
                        }
                        is FolderSettingAction.RemoveShortcut -> {
                            widget.removeShortcut(action.shortcutData)
                        }
                        is FolderSettingAction.ShowAllApps -> {
                            sheetState.navForward(FolderAppsPage)
                        }
                    }
                }
            )
        },
        content = {
            val onShowAllApps = {
                coroutineScope.launch { sheetState.hideSettingPage() }
            }

            val animationContext = sheetState.animateContext.collectAsState()
            animationContext.value?.let { context ->
                val popExit = remember { fadeOut() + slideOutHorizontally() }
                // Nothing in the main content renders until animateContext emits a non-null value.
                // A target that compares greater than the previous one counts as forward
                // navigation. The new page slides in from a full width to the right with a spring
                // fade, while the old page leaves through the remembered popExit. Otherwise the
                // new page enters from a third of a width to the left (a 300 px wide page starts
                // at x = -100), and the old page slides out to the right. SizeTransform(clip =
                // false) lets both pages draw outside the animating bounds.
                AnimatedContent(
                    targetState = context.target,
                    modifier = Modifier.statusBarsPadding(),
                    transitionSpec = {
                        if (targetState > initialState) {
                            (slideInHorizontally { it } + fadeIn(spring()))
                                .togetherWith(popExit)
                        } else {
                            (slideInHorizontally { -it / 3 } + fadeIn())
                                .togetherWith(fadeOut() + slideOutHorizontally { it })
                        }.using(SizeTransform(clip = false))
                    }
                ) { currentTarget ->
                    when (currentTarget) {
                        // The root route shows the same settings screen that the sheet uses, with
                        // an identical action mapping. A change to one mapping has to be repeated
                        // in the other.
                        RootSettingPage.route -> FolderSettingScreen(widget, settingSession, onAction = {
                            when (it) {
                                is FolderSettingAction.SelectShortcut -> {
                                    widget.selectShortcut(it.index)
                                    sheetState.navForward(it.settingPage.route)
                                }
                                is FolderSettingAction.OpenPage -> {
                                    sheetState.navForward(it.settingPage.route)
                                }
                                is FolderSettingAction.SaveChange -> {
                                    widget.changeSelectedApp(it.shortcutData)
                                }
                                is FolderSettingAction.RemoveShortcut -> {
                                    widget.removeShortcut(it.shortcutData)
                                }
                                is FolderSettingAction.ShowAllApps -> {
                                    sheetState.navForward(FolderAppsPage)
                                }
                            }
                        })
                        // Both the app list and the app picker receive onShowAllApps, which
                        // launches a coroutine that hides the sheet. Asking to change an app from
                        // the list pushes the picker route.
                        FolderAppsPage.route -> folderAppListSheetContent(
                            widget,
                            onShowAllApps,
                            onRequestAppSelectChange = {
                                sheetState.navForward(ChangeAppPage.route)
                            }
                        )
                        // After the picker saves, it pops back one step instead of pushing a new
                        // route.
                        ChangeAppPage.route -> {
                            appSelectSheetContent(
                                widget, onShowAllApps,
                                onSaveChanged = { sheetState.goBack() }
                            )
                        }
                        else -> throw IllegalArgumentException()
                    }
                }
            }
        }
    )
}

/**
 * Fills the scaffold's four slots in order: preview, divider, the settings column and the submit
 * button. The column stacks, in this order, the selected shortcut's actions, the radius slider,
 * the name editor, the column count and the wallpaper setting.
 */
@Composable
@JvmName("folderSettingScreen") fun FolderSettingScreen(
    widget: FolderWidgetViewModel,
    settingSession: AppearanceViewModel,
    onAction: (FolderSettingAction) -> Unit
) {
    SettingScaffold(
        Modifier.fillMaxSize(),
        { FolderPreview(widget, settingSession) },
        { SettingDivider() },
        {
            FolderSelectActionSetting(widget, onAction)
            FolderSelectRadiusSetting(widget)
            FolderNameSetting(widget, onAction)
            FolderCountSetting(widget)
            WallpaperSetting(settingSession)
        },
        { FolderSubmitButton(widget, settingSession) }
    )
}

@Composable
@JvmName("folderCountSetting") fun FolderCountSetting(
    widget: FolderWidgetViewModel
) {
    // The selected count comes from the columns flow, and changes are written back through
    // updateColumns. Small widgets are offered the presetSmall choices and all others presetLarge.
    val columns by widget.columns.collectAsState()
    SettingSection(title = R.string.folder_count_tip) {
        FolderCountSelector(
            count = columns,
            options = if (widget.widgetData.isSmallWidget()) ImageSizeTable.presetSmall else ImageSizeTable.presetLarge,
            onCountChanged = widget::updateColumns
        )
    }
}

@Composable
@JvmName("folderNameSetting") fun FolderNameSetting(
    widget: FolderWidgetViewModel,
    onAction: (FolderSettingAction) -> Unit
) {
    val title by widget.widgetTitle.collectAsState()
    val context = LocalContext.current
    // The click handler is keyed on title, onAction, context and widget. This keeps the dialog
    // opening with the current title instead of one captured in an earlier composition.
    FolderNameEditor(modifier = Modifier, folderName = title, onRequestEdit = remember(title, onAction, context, widget) {
        {
            // Renaming is offered directly only when purchased; otherwise the purchase page opens
            // instead of the dialog.
            if (context.purchased) {
                context.showFolderNameDialog(title) { widget.updateTitle(it) }
            } else {
                ActivityLauncher.openVip(context, null)
            }
        }
    })
}

@Composable
@JvmName("folderSelectRadiusSetting") fun FolderSelectRadiusSetting(
    widget: FolderWidgetViewModel
) {
    val target by widget.combinedShortcuts.collectAsState()
    val level by widget.rows.collectAsState()
    val targetValue = target
    // The slider appears only once a combined shortcut exists and its icon reports isLoaded. Until
    // then, this section takes no space.
    if (targetValue != null && targetValue.icon?.isLoaded == true) {
        // Small widgets use the presetMedium size table and others presetDefault. Level changes go
        // straight to changeRadiusLevel through a method reference that is remembered per widget.
        RadiusSlider(
            modifier = Modifier.fillMaxWidth(),
            sizeTable = if (widget.widgetData.isSmallWidget()) ImageSizeTable.presetMedium else ImageSizeTable.presetDefault,
            level = level,
            onLevelChanged = remember(widget) { widget::changeRadiusLevel }
        )
    }
}

@Composable
@JvmName("folderSelectActionSetting") fun FolderSelectActionSetting(
    widget: FolderWidgetViewModel,
    onAction: (FolderSettingAction) -> Unit
) {
    val target by widget.combinedShortcuts.collectAsState()
    val targetValue = target
    // Shows the action row only while combinedShortcuts holds a non-null value. A null value
    // leaves the section empty.
    if (targetValue != null) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        ActionItem(
            modifier = Modifier.fillMaxWidth(),
            target = targetValue,
            onEditClick = remember(onAction) {
                {
                    // Edit does not navigate directly. It sends an OpenPage action, so the
                    // caller's mapping decides how the picker route is pushed.
                    onAction(FolderSettingAction.OpenPage(ChangeAppPage))
                }
            },
            onRestoreClick = remember(context, scope, widget) {
                {
                    // The reset runs on Dispatchers.IO inside the composition-bound scope. If this
                    // row leaves composition, the scope is cancelled and the reset stops with it.
                    scope.launch {
                        withContext(Dispatchers.IO) {
                            widget.resetFromOriginal(context)
                        }
                    }
                }
            }
        )
    }
}

@Composable
@JvmName("folderPreview") fun FolderPreview(
    widget: FolderWidgetViewModel,
    settingSession: AppearanceViewModel
) {
    val shortcutList by widget.shortcuts.collectAsState()
    val imageSizeTable by widget.sizeFlow.collectAsState()
    val selectedIndex by widget.updateIndex.collectAsState()
    val theme by settingSession.backgroundStateFlow.collectAsState()
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The preview combines the shortcut list, size table, selected index and theme background
        // from both view models. Tapping a slot calls selectShortcut, which feeds updateIndex back
        // into this preview.
        SquareFolder(shortcutList, imageSizeTable, selectedIndex, theme, onSelect = remember(widget) { widget::selectShortcut })
    }
}

@Composable
@JvmName("folderSubmitButton") fun FolderSubmitButton(
    widget: FolderWidgetViewModel,
    settingSession: AppearanceViewModel,
) {
    val appearanceNeedsVip by settingSession.widgetStateFlow.collectAsState()
    // An added widget has an id of 0 or more and is updated; a new one (-1) is inserted.
    val enabled = widget.widgetId >= 0
    // Purchase is required when the chosen appearance needs it or when the widget's config is
    // flagged needVip; a null config counts as not requiring it.
    val requirePurchased = appearanceNeedsVip ||
        widget.widgetData.config?.needVip == true
    // Both callbacks are suspend lambdas remembered per view-model pair. onCreate submits the
    // result of buildNew, and onConfirm submits the result of buildUpdate, both through the
    // appearance view model. isUpdate comes from the widget id, so for -1 the button is set up to
    // insert.
    SubmitWidget(
        source = widget.widgetData,
        isUpdate = enabled,
        requirePurchased = requirePurchased,
        onRequireVipPurchase = remember { BoxPreferences::purchaseAll },
        onCreate = remember(widget, settingSession) {
            suspend {
                settingSession.submitData(widget.buildNew())
            }
        },
        onConfirm = remember(widget, settingSession) {
            suspend {
                settingSession.submitData(widget.buildUpdate())
            }
        }
    )
}
