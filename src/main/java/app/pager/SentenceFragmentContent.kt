package app.pager

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.widget.edit.PhotoActionLambda

class SentenceFragmentContent(
    val fragment: SentenceFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val i2 = changed
        // The low two bits of changed equal 2 only when the caller marked nothing as changed;
        // then, if the composer is skipping, the whole body is skipped.
        if ((i2 and 3) != 2 ||
            !composer.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1196581741, i2, -1, "io.belvinor.android.box.ui.sentence.SentenceFragment.setupView.<anonymous>.<anonymous>.<anonymous> (SentenceFragment.kt:36)"
                )
            }
            // A Box (top-start, no propagated min constraints): the sentence list, then the
            // fragment's mask view drawn on top of it.
            val box: @Composable () -> Unit = {
                Box(Modifier) {
                    SentenceList()
                    // Rebuilds the view factory only when the fragment instance changes, so
                    // AndroidView keeps the same factory and does not recreate the mask view.
                    val action = remember(fragment) { SentenceFragmentAction(fragment, 2) }
                    // The update lambda depends on no input, so it is remembered once.
                    val update = remember { PhotoActionLambda(14) }
                    AndroidView(action as (Context) -> View, Modifier.fillMaxSize(), update as (View) -> Unit)
                }
            }
            (box as (Composer, Int) -> Unit).invoke(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
