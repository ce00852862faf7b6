package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The lyric view's lines (current, next, previous, second next, second previous) and their container. */
class LyricViewBinding(
    private val rootView: View,
    val currentLine: TextView,
    val nextLine: TextView,
    val previousLine: View,
    val secondNextLine: View,
    val secondPreviousLine: View,
    val layContainer: View
) : ViewBinding {
    override fun getRoot(): View = rootView
}
