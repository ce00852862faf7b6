package musicmode

import android.content.Context
import android.view.View
import app.widget.data.ClickActionType

// Reading: the music-mode picker (ActionLambda 1 is its box switch): the view it is anchored to and
// the click mode chosen in it (MUSIC_APP or WIDGET_APP).
class MusicModeDialog(val anchor: View) {
    var mode: ClickActionType? = null

    fun anchorContext(): Context = anchor.context
}
