package prefs

import app.sentry.AppContextHolder
import java.io.File

/**
 * Where the current value of CurrentValues is kept between runs (AccountCenter 17 writes its JSON
 * there, or deletes it when the value is gone).
 */
object PrefsStore {
    @JvmStatic
    val valueFile: ValueFile by lazy { ValueFile(File(AppContextHolder.context.filesDir, "prefs_current_value.json")) }

    /** A text file that is written whole or deleted. */
    class ValueFile(val file: File) {
        fun write(text: String) = file.writeText(text)

        fun delete(): Boolean = file.delete()
    }
}
