/*
 * Returns a composable that wraps the given content in a modal bottom sheet with 20 dp rounded top
 * corners, driven by the SheetStateHolder read from LocalDefaultValue. While the sheet is visible,
 * back presses go to a BackHandlerAction built from the scope and holder. The sheet body comes
 * from a ComposeLambdaHost given the folder handler, view model and holder.
 */
package app.folder.preview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.folder.settings.SheetStateHolder
import app.widget3.WidgetViewModel
import app.box.compose.ComposeLambdaHost
import app.zentenix.BackHandlerAction

/**
 * Nothing runs until the returned lambda is composed. The back action is remembered per scope and
 * holder, but the host is rebuilt on each recomposition.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun FolderBottomSheetContainer(
    pickerHandler: CoroutineScope,
    content: @Composable () -> Unit,
    folder: CircleFolderSettingHandler,
    sheetScope: WidgetViewModel
): @Composable () -> Unit = {

    val sheetState: SheetStateHolder = LocalDefaultValue.current

    val state = sheetState.sheetState

    // Handle back button when sheet is open
    BackHandler(
        enabled = state.isVisible,
        onBack = remember(pickerHandler, sheetState) { BackHandlerAction(pickerHandler, sheetState, 5) }
    )

    val composeLambdaHost = ComposeLambdaHost(folder, sheetScope, 7, sheetState)
    ModalBottomSheetLayout(
        sheetContent = { composeLambdaHost.invoke(this, currentComposer, 0) },
        sheetState = state,
        sheetShape = RoundedCornerShape(
            topStart = 20.dp,
            topEnd = 20.dp
        ),
        sheetBackgroundColor = Color.White,
        content = content
    )
}
