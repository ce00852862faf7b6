package app.ui.helpers2

import android.content.Context
import app.web.ActionSheetDialog
import app.web.PopupState
import io.belvinor.android.box.R

// DialogHelper's list sheets (ActionSheetDialog is not in the normal build yet, so they stand here
// as extensions of the DialogHelper object the callers name). Reading from the callers: a bottom
// sheet listing [items] under [title] with the cancel row, [heightRatio] of the screen height
// (0 = natural size); [onItemSelected] gets the clicked item. The trailing [mask] is the Kotlin
// default-argument mask the decompiled callers still pass; it carries nothing.

fun DialogHelper.showListDialog(
    context: Context,
    items: List<String>,
    title: String,
    heightRatio: Float = 0f,
    onItemSelected: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") mask: Int = 0,
): ActionSheetDialog {
    val state = PopupState()
    state.title = title
    state.items = ArrayList(items)
    state.alpha = heightRatio
    state.cancelable = true
    state.message = context.getString(R.string.cancel)
    state.itemClickAction = onItemSelected
    return ActionSheetDialog(context, state).also { it.show() }
}

/** The same sheet under the name ThemeInstallActivity's wallpaper options and the audio-photo page's audio sheet use. */
fun DialogHelper.showActionSheet(
    context: Context,
    items: List<String>,
    title: String,
    heightRatio: Float = 0f,
    onItemSelected: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") mask: Int = 0,
): ActionSheetDialog = showListDialog(context, items, title, heightRatio, onItemSelected)
