package bindings

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

// Holders of the views app.charging.ActionLambda reads from each screen (its cases are the only callers).

/** One picked-image slot (ActionLambda 14): the slot, its delete button and its image. */
class ImageItemBinding(
    private val rootView: View,
    val layoutItem: View,
    val ivDelete: ImageView,
    val ivImage: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** The music-mode picker's two exclusive boxes (ActionLambda 1). */
class MusicModeBinding(
    private val rootView: View,
    val musicAppCheck: CheckBox,
    val widgetAppCheck: CheckBox
) : ViewBinding {
    override fun getRoot(): View = rootView
}
