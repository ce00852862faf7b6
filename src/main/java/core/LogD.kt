package core

import android.util.Log

/** Debug log; [message] is called to build the line. A null [tag] uses the app's default tag. */
fun logD(tag: String? = null, message: () -> Any?) {
    Log.d(tag ?: "Box", message().toString())
}
