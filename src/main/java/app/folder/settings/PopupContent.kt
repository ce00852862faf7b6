package app.folder.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.box.compose.StateSetterAction
import app.charging.ui.ChargingCallback
import app.upload2.WallpaperViewModel
import app.wallpaper.MaterialActionHandler
import app.wallpaper.WallpaperPopupMenu
import io.belvinor.android.box.data.MaterialData

/**
 * The wallpaper detail's "more" menu (WallpaperDetailContent), as ComposeLambda's case 1 draws it:
 * the popup menu for the wallpaper's publisher, where delete asks before deleting
 * (MaterialActionHandler 1), report opens the report dialog once logged in (ChargingCallback 8)
 * and dismissing closes the menu ([openMenu], StateSetterAction 15).
 */
@Composable
internal fun PopupContent(
    materialData: MaterialData,
    context: Context,
    viewModel: WallpaperViewModel,
    openMenu: MutableState<Boolean>,
) {
    val onDelete = remember(context, viewModel, materialData) {
        MaterialActionHandler(context, viewModel, materialData, 1)
    }
    val onReport = remember(context, viewModel) { ChargingCallback(8, context, viewModel) }
    val onDismiss = remember { StateSetterAction(openMenu, 15) }
    WallpaperPopupMenu(Modifier, materialData.user, onDelete, { onReport() }, { onDismiss.invoke() })
}
