package app.folder.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Pairs a sheet state with the listener the sheet was opened for.
 */
@OptIn(ExperimentalMaterialApi::class)
class SheetStateHolder(val sheetState: ModalBottomSheetState) {


    internal val typeState: MutableState<FolderMarker?> = mutableStateOf(null)
    val type: FolderMarker?
        get() = typeState.value

    private val navState = MutableStateFlow(SettingNavContext(RootSettingPage.route, emptyList()))

    /** The settings page shown and the pages under it; starts on the root page. */
    val animateContext: StateFlow<SettingNavContext> = navState.asStateFlow()


    /**
     * Hides first, then clears the listener, so type stays set until the hide call returns.
     */
    suspend fun hideSheet() {
        sheetState.hide()
        typeState.value = null
    }

    /** Hides the sheet the settings page is shown in. */
    suspend fun hideSettingPage() {
        hideSheet()
    }

    /** Shows the page with [route] over the current one. */
    fun navForward(route: Int) {
        navState.update { SettingNavContext(route, it.backStack + it.target) }
    }

    fun navForward(page: SettingPage) {
        navForward(page.route)
    }

    /** Back to the page under the current one; on the first page it stays there. */
    fun goBack() {
        navState.update {
            if (it.backStack.isEmpty()) it else SettingNavContext(it.backStack.last(), it.backStack.dropLast(1))
        }
    }


}
