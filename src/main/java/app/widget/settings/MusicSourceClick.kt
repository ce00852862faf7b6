package app.widget.settings

import android.view.View

/**
 * A click on one of the two source rows of a music widget's settings: kind 0 the widget box
 * (contentLayout), 1 the music app (headerLayout); [choose] is the screen's source choice.
 */
internal class MusicSourceClick(
    private val choose: (Boolean) -> Unit,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        choose(kind == 1)
    }
}
