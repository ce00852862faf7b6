package shortcut

import android.content.Context
import android.widget.Toast

// Reading: ActionLambda 8 shows the shortcut tip text through it: a short toast in the context.
class ShortcutCreator(private val context: Context) {
    fun showTip(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
