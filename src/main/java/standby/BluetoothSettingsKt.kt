/*
 * Renders one banner page. The pager index selects an item from the list, wrapping around, and
 * each item is a pair of a drawable resource id and a path. The image is cropped to fill a 2.3
 * width-to-height box, and tapping it invokes a DebugActionFunction built from the context, the
 * path and 3.
 */
package standby

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.debug.DebugActionFunction

/**
 * Banner 单页图片
 */
class BluetoothSettingsKt(
    private val items: List<*>,
    private val context: Context,
) {

    @Composable
    operator fun invoke(
        scope: Any,
        index: Int,
    ) {
        // The index wraps with modulo, so index 5 over 3 items uses item 2; an empty list throws
        // on division by zero.
        val item = items[index % items.size] as Pair<*, *>
        val resId = (item.first as Number).toInt()
        val path = item.second as String
        val pagerModifier = Modifier
            .fillMaxSize()
            .aspectRatio(2.3f, false)
        // Remembered per context and path, so recompositions reuse the same handler until either
        // one changes.
        val onClick = remember(context, path) { DebugActionFunction(context, path, 3) }
        val clickable = pagerModifier.clickable(onClick = onClick.let { a -> fun() { a.invoke() } })
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = clickable,
            contentScale = ContentScale.Crop,
        )
    }
}
