/*
 * Builds a composable that takes a loading flag and centres either a native ProgressBar or the
 * given content in a full-size box. The flag picks exactly one of the two, so switching it removes
 * the other from composition.
 */
package app.theme2

import android.widget.ProgressBar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

// Shows a progress bar while loading, otherwise the given content
fun VelroZaSettingViewModel(content: @Composable () -> Unit): @Composable (Boolean) -> Unit = { p1 ->
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (p1) {
            val context = LocalContext.current
            // factory creates the ProgressBar once. update applies the padding on first
            // composition and again on later updates.
            AndroidView(
                modifier = Modifier.size(40.dp, 30.dp),
                factory = { ProgressBar(it) },
                update = {
                    val padding = (4 * context.resources.displayMetrics.density).toInt()
                    it.setPadding(padding, padding, padding, padding)
                })
        } else {
            // content is composed only while the flag is false.
            content()
        }
    }
}
