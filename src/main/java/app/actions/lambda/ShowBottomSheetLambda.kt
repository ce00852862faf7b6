package app.actions.lambda

import androidx.compose.material.ModalBottomSheetState

/**
 * Shows the holder's bottom sheet, if it has one.
 */
class ShowBottomSheetLambda(
    private val sheetHolder: PathPickerFragment
) {

    /**
     * Does nothing when sheetState is null; otherwise suspends until the show animation finishes.
     */
    suspend fun show() {
        sheetHolder.pathHolder.show()
    }

}
