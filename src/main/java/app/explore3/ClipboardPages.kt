package app.explore3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Takes the text on the clipboard (ClipboardProductLookup reads a copied product link this way):
 * the first item's text, or "" when the clipboard holds none; a text taken is cleared from the
 * clipboard so the same link is not looked up again.
 */
fun takeClipboardText(context: Context): String {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = clipboard.primaryClip
    val text = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).coerceToText(context)?.toString().orEmpty() else ""
    if (text.isNotEmpty()) {
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
    }
    return text
}

/** Opens [url] in the app's web page (ActivityLauncher.openWeb). */
fun startH5Activity(context: Context, url: String) {
    ActivityLauncher.openWeb(context, url)
}
