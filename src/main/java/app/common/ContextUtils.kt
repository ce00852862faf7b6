package app.common

import android.content.Context
import androidx.core.content.ContextCompat

/** Context lookups for the login screens. */
object ContextUtils {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    /** Runs [block] on the main thread (the login page's resume check, SignatureChecker). */
    @JvmStatic
    fun execute(block: () -> Any?) = helpers.executeOnMain(block)
}
