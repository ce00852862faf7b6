/*
 * Wraps a stored lambda in a two-argument function and casts the arguments according to `kind`.
 * Kinds other than 2 treat the arguments as a `Composer` and a changed-flags number.
 */
package app.compose.host

import androidx.compose.runtime.Composer
import app.widget.data.CountDownEventDbData

// Kind 2 forwards (data, index) only when an index is present; the other kinds render a composable content.
class ContentLambda(val content: Any, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) { when (kind) {
        2 -> {
            val data = p1 as CountDownEventDbData
            val index = p2 as Int?
            if (index != null) {
                (content as (CountDownEventDbData, Int) -> Unit).invoke(data, index)
            }
        }

        // Kind 3 and every other kind fall through to the same composable rendering.
        3 -> renderContent(p1 as Composer, (p2 as Number).toInt())
        else -> renderContent(p1 as Composer, (p2 as Number).toInt())
    } }

    private fun renderContent(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of `changed` equal 2 and the composer
        // allows skipping. For example, changed = 2 skips the body, while changed = 0 or 6 runs
        // it. The inner lambda always receives 0 as its flags.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
