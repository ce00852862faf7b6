/*
 * Gives a Transition segment a keyframes spec, using a remembered SettingsLambda(9) as its
 * builder.
 */
package app.ads

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.list.SettingsLambda

@Composable
inline fun Transition.Segment<*>.iconSpec() = remember { SettingsLambda(9) }.let { keyframes(it) }
