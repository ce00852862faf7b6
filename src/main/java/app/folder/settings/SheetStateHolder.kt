package app.folder.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Pairs a sheet state with the listener the sheet was opened for.
 */
@OptIn(ExperimentalMaterialApi::class)
class SheetStateHolder(val sheetState: ModalBottomSheetState) {


    internal val typeState: MutableState<FolderMarker?> = mutableStateOf(null)
    val type: FolderMarker?
        get() = typeState.value


    /**
     * Hides first, then clears the listener, so type stays set until the hide call returns.
     */
    suspend fun hideSheet() {
        sheetState.hide()
        typeState.value = null
    }


}
