package listitems

import androidx.compose.runtime.Composable

/** One list row: the item goes to the row callback. */
@Composable
fun ItemContent(items: List<*>, content: (Any?) -> Any?, index: Int) {
    content(items[index])
}
