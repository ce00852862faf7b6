package app.shortcut

import android.content.Context
import android.widget.Toast

/** Tells the user which permission to grant, as a long toast. */
class ShortcutTip(private val context: Context) {
    fun show(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
