/*
 * Shows a full-screen white surface whose content follows the permission view model's stage flow,
 * cross-fading through a transition keyed on each stage's class and drawing each stage with a
 * lambda built from that view model.
 */
package obrenia

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import app.actions.lambda.ComposeBlockLambda

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ObreNiaScreen() {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {

    // viewModel() returns the instance scoped to the current owner, so recomposition keeps the
    // same stage state.
    val viewModel: PermissionViewModel = viewModel()

    // Each newly emitted stage recomposes the screen and becomes the transition's target.
    val stage by viewModel.permissionState.collectAsState()
    val transition = updateTransition(stage, label = "StageTransition")

    // 按阶段类型切换内容，同类阶段之间不做淡入淡出
    transition.Crossfade(
        modifier = Modifier.fillMaxSize(),
        contentKey = { it!!::class },
        // The stage content is ObreNiaActivity's lambda-1 (ComposeBlockLambda 1: preparation or result).
        content = ComposeBlockLambda(viewModel, 1) as @Composable (Any?) -> Unit,
    )
    }
}
