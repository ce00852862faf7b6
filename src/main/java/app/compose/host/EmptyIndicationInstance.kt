@file:Suppress("DEPRECATION_ERROR")

package app.compose.host

import androidx.compose.foundation.IndicationInstance
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// Draws the content only, without any press or focus indication.
object EmptyIndicationInstance : IndicationInstance {
    /**
     * Only drawContent is called, so nothing is drawn over the content.
     */
    override fun ContentDrawScope.drawIndication() {
        drawContent()
    }
}
