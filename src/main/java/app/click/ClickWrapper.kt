package app.click

import android.view.View

/** A view click that runs a no-argument [action] (the app bar title's save action). */
class ClickWrapper(private val action: () -> Any?) : (View) -> Unit {
    override fun invoke(view: View) {
        action()
    }
}
