/*
 * Shows the material flow for kind 0; any other kind sets the fragment's host content to a kind-0
 * handler, so both paths end in the same flow.
 */
package app.ui.material

import androidx.compose.runtime.Composable
import app.compose.host.ActivityContentHost
import app.ui.material.RecommendMaterialFragment2 as MaterialTypeFragment

class DragStartHandler(private val fragment: MaterialTypeFragment, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> MaterialTypeFlow(fragment, fragment.viewModel, fragment.type, fragment.category)
            else ->  ActivityContentHost.setContent(fragment) {
                DragStartHandler(fragment, 0)()
            }
        }
    }
}
