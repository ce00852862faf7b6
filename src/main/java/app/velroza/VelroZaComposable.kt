/*
 * Draws a full-screen clickable box with a background colour from resources, showing the material
 * preview with its overlay stacked above it, both given the same label.
 */
package app.velroza

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import io.belvinor.android.box.ui.velroza.VelroZaPreviewActivity

// Full-screen clickable preview of the activity's material with its overlay on top.
class VelroZaComposable(
    private val activity: VelroZaPreviewActivity,
    private val label: String
) {
    @Composable
    operator fun invoke() {
        val background = Modifier.fillMaxSize().background(colorResource(2131099729))
        // The handler is remembered with the activity as key, so recompositions reuse it; each tap
        // runs the selector-4 preview action.
        val onClick = remember(activity) { { VelroZaPreviewAction(activity, 4).invoke(); Unit } }
        Box(background.clickable(onClick = onClick)) {
            activity.MaterialPreview(activity.material, label)
            activity.PreviewOverlay(this, activity.material, label)
        }
    }
}
