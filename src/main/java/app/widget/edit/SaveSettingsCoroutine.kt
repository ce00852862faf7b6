package app.widget.edit

import app.explore3.DateFormats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reformats the photo name, then continues on the main dispatcher. */
fun VelroZaWidgetFragment.saveSettings(): suspend CoroutineScope.() -> Unit = {
  photoName = DateFormats.formatName(photoName)
  withContext(Dispatchers.Main) {
    // Runs on the main thread because it touches views after the name changes off the caller's
    // context.
    refreshPhotoName()
  }
}
