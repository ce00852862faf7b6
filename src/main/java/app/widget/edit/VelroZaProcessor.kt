/*
 * Rewrites the fragment's photoName through DateFormats.format, then runs WidgetRenderContext on
 * the main dispatcher.
 */
package app.widget.edit

import app.explore3.DateFormats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VelroZaProcessor(private val fragment: VelroZaWidgetFragment) {
    suspend fun run() {
        val fragment = fragment
         fragment.photoName = DateFormats.format(fragment.photoName)
        withContext(Dispatchers.Main, WidgetRenderContext(fragment, null))
    }
}
