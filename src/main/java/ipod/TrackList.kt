package ipod

import android.content.Context
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

/** The track list's lazy keys: kind 0 keys a row by its index, kind 1 gives its content type (the item's class). */
class TrackListKeys(val kind: Int, val items: List<*>) : (Int) -> Any {
    constructor(items: List<*>) : this(0, items)

    override fun invoke(index: Int): Any =
        if (kind == 0) index else (items[index]?.javaClass?.name ?: "")
}

/** One row of the track list: the track's text (reading: the list holds what each row shows). */
@Composable
fun TrackItemContent(items: List<*>, context: Context, index: Int) {
    BasicText(items[index]?.toString() ?: "")
}
