package app.widget7

import app.widget.data.DigitalClockWidgetDbData
import kotlinx.coroutines.CoroutineScope

// Reads the stored clock settings for the given widget and publishes its theme to the owner's state.
internal fun loadClockTheme(
    owner: DigitalClockWidgetHandler,
    index: Int
): suspend CoroutineScope.() -> Unit = {
    (owner.store.query(index) as DigitalClockWidgetDbData?)
        ?.let { owner.counter.intValue = it.theme }
}
