package bindings

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

// Holders of the views app.charging.ActionLambda reads from each screen (its cases are the only callers).

/** The music-mode picker's two exclusive boxes (ActionLambda 1). */
class MusicModeBinding(
    private val rootView: View,
    val musicAppCheck: CheckBox,
    val widgetAppCheck: CheckBox
) : ViewBinding {
    override fun getRoot(): View = rootView
}
