package obrenia

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The bottom of the annual summary's prepare page for one stage (PrepareObreNia's crossfade):
 * RequestPermission, the storage consent box ([onSummaryClick] gets its new state, the view
 * model's togglePermissionState) and the row going on ([contentBuilder], the view model's
 * explore); PermissionIdle, the pick-an-app button, which opens the app list sheet ([sheetState]
 * in [headerBuilder]) whose pick starts the generation; Generating, the generating message. The
 * result stage is drawn by GeneratedObreNia instead, so it has no bottom here.
 */
@Composable
internal fun PrepareStageContent(
    stage: ObreNiaStage,
    onSummaryClick: (Any?) -> Unit,
    context: Context,
    contentBuilder: () -> Unit,
    headerBuilder: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    when (stage) {
        is RequestPermission -> RequestPermissionStageBottom(
            storagePermissionGranted = stage.granted,
            onChange = { onSummaryClick(it) },
            onExplore = contentBuilder,
        )
        is PermissionIdle -> RecommendAppStageBottom(
            onSelect = { headerBuilder.launch { sheetState.show() } },
        )
        is Generating -> GeneratingStageBottom()
        else -> Unit
    }
}
