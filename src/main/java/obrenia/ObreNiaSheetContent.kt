/*
 * Picks the bottom sheet body for the current ObreNiaStage. A RequestPermission stage gets a
 * permission request whose click goes to handlePermissionClick. A PermissionIdle stage gets a view
 * that shows the sheet again in the given scope.
 */
package obrenia

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun ObreNiaSheetContent(
    onAction: (ObreNiaAction) -> Unit,
    sheetContent : ObreNiaStage,
    context: Context,
    onComplete: () -> Unit,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {

    // Any other stage, including Generating, falls through to RecommendedApp.
    when (val stage = sheetContent) {
        is RequestPermission ->{
            RequestPermissionContent(null, stage.granted, onAction) {
                handlePermissionClick(context, stage, onComplete)
            }
        }
        is PermissionIdle ->{
            PermissionIdleContent(null) {
                scope.launch { ShowSheetContinuation(sheetState) }
            }
        }
        else ->{
            RecommendedApp(null)
        }
    }
}
