package app.folder.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Pairs a sheet state with the listener the sheet was opened for.
 */
@OptIn(ExperimentalMaterialApi::class)
class SheetStateHolder(val state: ModalBottomSheetState) {


    private val typeState: MutableState<ClickListener?> = mutableStateOf(null)
    val type: ClickListener?
        get() = typeState.value


    /**
     * Hides first, then clears the listener, so type stays set until the hide call returns.
     */
    suspend fun hideSheet() {
        state.hide()
        typeState.value = null
    }


}
