/*
 * Rotates to 90°, snaps to -90°, copies selectionKey into mbtiCode while edge-on, then rotates
 * back to 0°.
 */
package widget.mbti

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun flipAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    state: MbtiSettingHandler
) {
    animatable.animateTo(90f)
    animatable.snapTo(-90f)
    state.mbtiCode.value = state.selectionKey.value as String
    animatable.animateTo(0f)
}
