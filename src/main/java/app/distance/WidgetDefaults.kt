package app.distance

import android.content.Context
import com.iwdael.loading.LoadingView

/**
 * Shared callbacks without captured state, chosen by [kind]:
 * 1 - input filter of the digits dialog: keeps only the digits of the typed text;
 * 2 - AndroidView factory of the loading indicator shown in a loading button.
 */
class WidgetDefaults(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> (value as String).filter { it.isDigit() }
        // The same ball-pulse indicator the other loading views of the app use.
        2 -> LoadingView(value as Context).apply { setIndicator("BallPulseIndicator") }
        else -> throw IllegalArgumentException("WidgetDefaults kind $kind")
    }
}
