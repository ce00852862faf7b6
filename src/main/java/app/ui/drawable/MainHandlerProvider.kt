/*
 * Each call builds a new Handler bound to the main thread's looper.
 */
package app.ui.drawable

import android.os.Handler
import android.os.Looper

internal val MainHandlerProvider = {
    Handler(Looper.getMainLooper())
}
