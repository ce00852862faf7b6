package explore

import android.view.View

/** A view click that hands its source index to the shared handler (AccountCenter 6). */
class ClickAction(private val handler: (Int) -> Any?, private val source: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        handler(source)
    }
}
